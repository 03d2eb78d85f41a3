/*
 * Abstract binding for the SSO login layout: it holds the sign-in button and text blob views plus
 * the handler and model that LoginSSOBindingImpl connects to them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;

public abstract class LoginSSOBinding extends ViewDataBinding {
    public final Button sso;
    public final TextView textblob;

    /**
     * The handler is read when a click arrives, and the model on rebinds and clicks.
     */
    public SSORegistrationFragment mLoginButtonHandler;
    public SSORegistrationDataModel mData;

    public LoginSSOBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button sso
        , TextView textblob
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sso = sso;
        this.textblob = textblob;
    }
    public abstract void setLoginButtonHandler(SSORegistrationFragment LoginButtonHandler);
    public abstract void setData(SSORegistrationDataModel Data);
}
