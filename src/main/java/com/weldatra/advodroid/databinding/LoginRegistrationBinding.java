/*
 * Declares the views and variables for a login registration layout binding. The constructor stores
 * each view that a subclass passes in, and mData and mLoginButtonHandler hold the bound model and
 * click handler. Subclasses provide setData and setLoginButtonHandler, and getData returns
 * whatever mData holds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;

/**
 * Subclasses fill the view fields through the constructor and must implement the two abstract
 * setters.
 */
public abstract class LoginRegistrationBinding extends ViewDataBinding {

    public final android.widget.ImageButton clearEmail;
    public final android.widget.EditText email;
    public final android.widget.Button emailSignInButton;
    public final android.widget.LinearLayout emailbackground;
    public final androidx.constraintlayout.widget.ConstraintLayout emailblur;
    public final android.widget.TextView errorText;
    public final android.widget.Button forgotPassword;
    public final android.widget.RelativeLayout layoutContainer;
    public final android.widget.Button newuser;
    public final android.widget.EditText password;
    public final android.widget.TextView passwordRules;
    public final android.widget.LinearLayout passwordbackground;
    public final android.widget.LinearLayout passwordblur;
    public final com.google.android.material.textfield.TextInputLayout passwordlayout;
    public final android.widget.TextView textblob;
    /**
     * Stays null until a subclass stores a model here; getData reads this field.
     */
    public LoginRegistrationDataModel mData;
    /**
     * Holds the fragment that receives this layout's button events once a subclass sets it.
     */
    public LoginRegistrationFragment mLoginButtonHandler;

    /**
     * Each view argument arrives in a fixed order that the subclass must match to its view lookup.
     * The passed views are assigned to final fields once and never replaced.
     */
    public LoginRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton clearEmail
        , android.widget.EditText email
        , android.widget.Button emailSignInButton
        , android.widget.LinearLayout emailbackground
        , androidx.constraintlayout.widget.ConstraintLayout emailblur
        , com.google.android.material.textfield.TextInputLayout layout
        , android.widget.TextView errorText
        , android.widget.Button forgotPassword
        , android.widget.RelativeLayout layoutContainer
        , android.widget.Button newuser
        , android.widget.EditText password
        , android.widget.TextView passwordRules
        , android.widget.LinearLayout passwordbackground
        , android.widget.LinearLayout passwordblur
        , com.google.android.material.textfield.TextInputLayout passwordlayout
        , android.widget.TextView textblob
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearEmail = clearEmail;
        this.email = email;
        this.emailSignInButton = emailSignInButton;
        this.emailbackground = emailbackground;
        this.emailblur = emailblur;
        this.errorText = errorText;
        this.forgotPassword = forgotPassword;
        this.layoutContainer = layoutContainer;
        this.newuser = newuser;
        this.password = password;
        this.passwordRules = passwordRules;
        this.passwordbackground = passwordbackground;
        this.passwordblur = passwordblur;
        this.passwordlayout = passwordlayout;
        this.textblob = textblob;
    }

    public abstract void setData(com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data);
    /**
     * Returns null until a model has been stored in mData.
     */
    public com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel getData() {
        return mData;
    }

    public abstract void setLoginButtonHandler(com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment LoginButtonHandler);

}
