/*
 * Declares the abstract binding for the password login layout. It holds the body, the sign-in
 * button, the error and help text, the password field and its wrappers, plus the click handler
 * fragment and identity model a subclass binds. The guideline2 parameter is accepted, but no field
 * keeps it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class PasswordLoginViewModel extends androidx.databinding.ViewDataBinding {
    public final CoordinatorLayout body;
    public final Button emailSignInButton;
    public final TextView errorText;
    public final TextView helpText;
    public final EditText password;
    public final LinearLayout passwordbackground;
    public final LinearLayout passwordblur;
    public final com.google.android.material.textfield.TextInputLayout passwordlayout;
    /**
     * This class never assigns the field; it is set only through an implementation of the abstract
     * setLoginButtonHandler.
     */
    public com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment mLoginButtonHandler;
    public com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel mData;

    public PasswordLoginViewModel(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout body
        , Button emailSignInButton
        , TextView errorText
        , androidx.constraintlayout.widget.Guideline guideline2
        , TextView helpText
        , EditText password
        , LinearLayout passwordbackground
        , LinearLayout passwordblur
        , com.google.android.material.textfield.TextInputLayout passwordlayout
    ) {
        // localFieldCount sets how many observable slots the base binding tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.body = body;
        this.emailSignInButton = emailSignInButton;
        this.errorText = errorText;
        this.helpText = helpText;
        this.password = password;
        this.passwordbackground = passwordbackground;
        this.passwordblur = passwordblur;
        this.passwordlayout = passwordlayout;
    }
    public abstract void setLoginButtonHandler(com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment LoginButtonHandler);

    public abstract void setData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel Data);


    /**
     * Returns mData as last stored; it stays null until an implementation of setData assigns it,
     * since nothing in this class does.
     */
    public com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel getData() {
        return mData;
    }
}
