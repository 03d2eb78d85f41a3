/*
 * Declares the holder for an e-mail sign-in form with a sign-in button, an org-code button, an
 * error text and a hint block. The constructor receives the form's views and stores a set of them
 * in public final fields, while the two variables, a MultitenantLoginRegistrationFragment handler
 * and a MultitenantLoginRegistrationDataModel, sit in mutable fields that the abstract setters
 * fill. MultitenantRegistrationBindingImpl reads these fields when it copies model values into the
 * views and routes clicks to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;

public abstract class MultitenantRegistrationBinding extends ViewDataBinding {
    public final TextView description;

    public final EditText email;

    public final Button emailSignInButton;

    public final LinearLayout emailblur;

    public final TextView errorText;

    public final LinearLayout hintLayout;

    public final RelativeLayout layoutContainer;

    public final Button orgCode;

    public final View orgTopspace;

    public final TextView title;

    public final View topspace;

    /**
     * Set through setLoginButtonHandler; the Impl reads it when it installs the e-mail editor
     * listener and when a button is clicked, and does nothing for a click while it is null.
     */
    public MultitenantLoginRegistrationFragment mLoginButtonHandler;

    /**
     * Replaced through setData, which in the Impl also moves change observation from the old model
     * to the new one.
     */
    public MultitenantLoginRegistrationDataModel mData;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots; the
     * Impl passes 1, the slot its setData registers the model in.
     */
    public MultitenantRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView bulletinboard, TextView bulletinboardDescription, TextView coworker
            , TextView coworkerDescription, TextView description, EditText email, Button emailSignInButton
            , LinearLayout emailblur, TextInputLayout emaillayout, TextView errorText
            , RelativeLayout hint, TextView hintDescription, TextView hintEmail
            , TextView hintEmailDescription, LinearLayout hintLayout, TextView hintTitle
            , RelativeLayout layoutContainer, Button orgCode, View orgTopspace, ScrollView scrollView
            , TextView title, View topspace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.email = email;
        this.emailSignInButton = emailSignInButton;
        this.emailblur = emailblur;
        this.errorText = errorText;
        this.hintLayout = hintLayout;
        this.layoutContainer = layoutContainer;
        this.orgCode = orgCode;
        this.orgTopspace = orgTopspace;
        this.title = title;
        this.topspace = topspace;
    }

    public abstract void setLoginButtonHandler(MultitenantLoginRegistrationFragment loginButtonHandler);

    public abstract void setData(MultitenantLoginRegistrationDataModel data);

    /**
     * Returns the model stored by the last setData call, or null if none has been set.
     */
    public MultitenantLoginRegistrationDataModel getData() {
        return mData;
    }
}
