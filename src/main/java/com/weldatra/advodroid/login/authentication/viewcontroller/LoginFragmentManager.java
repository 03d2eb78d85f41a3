/*
 * Creates a new fragment instance for each view type on every call.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;

public class LoginFragmentManager {


    /**
     * Register and login share LoginRegistrationFragment, which picks its model by flow stage.
     * Landing, error and any unlisted type return null, so callers must handle a missing fragment.
     */
    public Fragment createFragment(LoginViewController.LoginViewType t) {

        BaseFragment fragment = null;

        switch (t) {
            case TEMPLATE_LANDING:
                break;
            case TEMPLATE_REGISTER:
            case TEMPLATE_LOGIN:

                fragment = new LoginRegistrationFragment();
                break;
            case TEMPLATE_NOTIFICATION:
                fragment = new LoginNotificationFragment();
                break;
            case TEMPLATE_SSO:
                fragment = new SSORegistrationFragment();
                break;
            case TEMPLATE_MULTITENANT_LANDING:
                fragment = new MultitenantLoginRegistrationFragment();
                break;
            case TEMPLATE_ERROR:
            default:
                break;
        }

        return fragment;
    }

}
