/*
 * Observable view state for registration screens, plus the static styling helpers their layouts
 * call. The initializers fill it through setters. Text setters raise data binding property changes
 * so views update, while button, input, stage and rules setters only store. Every styling color is
 * derived from the program's secondary color at fixed alpha levels. updateSigninVisibility
 * switches between a fading-in sign-in button and the secondary button with the footer text.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class LoginRegistrationDataModel extends BaseObservable {

    public String mTextBlob;
    public String mPasswordRulesText;
    public ApiButtonModel mButton1;
    public String mButton1Text;
    public ApiButtonModel mButton2;
    public String mButton2Text;
    public ApiButtonModel mButton3;
    public String mButton3Text;
    public String mUserNameText;
    public String mPasswordText;
    public String mErrorText;
    public AuthenticationFlowResponse.Input mInput1;
    public AuthenticationFlowResponse.Input mInput2;
    public String mStage;
    public boolean mDisplaySigninButton;

    public String getTextBlob() {
        return mTextBlob;
    }

    public String getUserNameText() {
        return mUserNameText;
    }

    public void setButton1Text(String button1Text) {
        this.mButton1Text = button1Text;
        //notify mButton1
        notifyPropertyChanged(93);
    }

    public void setButton2Text(String button2Text) {
        mButton2Text = button2Text;
        //notify mButton2
        notifyPropertyChanged(16);
    }

    public void setButton3Text(String button3Text) {
        mButton3Text = button3Text;
        //notify mButton3
        notifyPropertyChanged(122);
    }

    public String getButton1Text() {
        return mButton1Text;
    }
    /**
     * Raises no change notification, so the rules text must be set before bound views read it.
     */
    public void setPasswordRulesText(String passwordRulesText){
        this.mPasswordRulesText = passwordRulesText;
    }

    public void setPasswordText(String passwordText) {
        mPasswordText = passwordText;
        //notify mPasswordText
        notifyPropertyChanged(117);
    }
    /**
     * Stored without notification, like the button and input models below.
     */
    public void setStage(String stage){
        this.mStage = stage;
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    public void setUserNameText(String userNameText) {
        mUserNameText = userNameText;
        //notify mUserNameText
        notifyPropertyChanged(127);
    }

    public String getButton2Text() {
        return mButton2Text;
    }

    public ApiButtonModel getButton3() {
        return mButton3;
    }

    public String getButton3Text() {
        return mButton3Text;
    }

    public void setDescription(String description) {
        //notify mDescription
        notifyPropertyChanged(151);
    }

    public void setTitle(String title) {
        //notify mTitle
        notifyPropertyChanged(153);
    }

    public boolean isDisplaySigninButton() {
        return mDisplaySigninButton;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public AuthenticationFlowResponse.Input getInput1() {
        return mInput1;
    }

    public AuthenticationFlowResponse.Input getInput2() {
        return mInput2;
    }

    public String getPasswordRulesText() {
        return mPasswordRulesText;
    }

    public String getPasswordText() {
        return mPasswordText;
    }
    public String getStage(){
        return mStage;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(179);
    }

    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        //notify mTextBlob
        notifyPropertyChanged(61);
    }

    /**
     * Stores only the API button; the text shown for it comes separately from setButton1Text.
     */
    public void setButton1(ApiButtonModel mButton1) {
        this.mButton1 = mButton1;
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public void setButton3(ApiButtonModel button3) {
        mButton3 = button3;
    }

    public void setInput1(AuthenticationFlowResponse.Input registrationInput) {
        this.mInput1 = registrationInput;
    }

    public void setButton2(ApiButtonModel button2) {
        this.mButton2 = button2;
    }

    public void setDisplaySigninButton(boolean displaySigninButton) {
        mDisplaySigninButton = displaySigninButton;
        //notify mDisplaySigninButton
        notifyPropertyChanged(114);
    }
    public void setInput2(AuthenticationFlowResponse.Input inputPassword) {
        this.mInput2 = inputPassword;
    }

    /**
     * Renders the footer with links through Util.setTextWithLinks. Body and link text both use the
     * secondary color, so links match the surrounding text.
     */
    public static void bindTextBlob(TextView textView, LoginRegistrationDataModel dataModel) {
        Util.setTextWithLinks(textView,dataModel.getTextBlob());
        textView.setTextColor(AssetManager.getSecondaryColor(textView.getContext()));
        textView.setLinkTextColor(AssetManager.getSecondaryColor(textView.getContext()));
    }

    public static void applyButtonTint(Button imageButton, LoginRegistrationDataModel dataModel) {
        // An alpha of 114 of 255 is about 45 percent opacity; a secondary color of 0xFFFFFFFF
        // becomes 0x72FFFFFF.
        imageButton.setTextColor(ColorUtils.setAlphaComponent(AssetManager.getSecondaryColor(imageButton.getContext()),114));
    }

    /**
     * mUserText picks the leading icon. "email" in any letter case gives the email icon; anything
     * else, including null, gives the user icon, since compareIgnoreCase then returns non-zero.
     */
    public static void applyEmailInputStyle(EditText editText, View emailHolder, View line, ImageButton imageButton, String mUserText) {
        //setup the background drawable colors
        int pColor = AssetManager.getSecondaryColor(editText.getContext());
        // The holder background is tinted at alpha 51, about 20 percent. mutate gives this
        // drawable its own state, so the tint does not spread to other uses of the same resource.
        Drawable bg = ContextCompat.getDrawable(emailHolder.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(bg.mutate(), ColorUtils.setAlphaComponent(pColor, 51));
        emailHolder.setBackground(bg);

        editText.setTextColor(AssetManager.getSecondaryColor(editText.getContext()));
        Drawable drawable = null;
        if(StringUtils.compareIgnoreCase("email", mUserText) == 0) {
            drawable = ContextCompat.getDrawable(emailHolder.getContext(), R.drawable.login_email_editor);
        } else {
            drawable = ContextCompat.getDrawable(emailHolder.getContext(), R.drawable.login_user_editor);
        }
        // The icon and hint use alpha 127, about half opacity, and the divider uses 0.3 through
        // adjustAlpha.
        UIUtil.tintDrawable(drawable.mutate(), ColorUtils.setAlphaComponent(pColor, 127));
        editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        editText.setHintTextColor(ColorUtils.setAlphaComponent(pColor, 127));

        line.setBackgroundColor(UtilColor.adjustAlpha(pColor, .3f));

        // The eye button's current drawable is re-tinted at alpha 76, about 30 percent, and set
        // back.
        Drawable dEye = imageButton.getDrawable();
        UIUtil.tintDrawable(dEye.mutate(), ColorUtils.setAlphaComponent(pColor, 76));
        imageButton.setImageDrawable(dEye);
    }
    /**
     * Uses the same palette as applyEmailInputStyle, but the eye icon comes from the
     * TextInputLayout's password visibility toggle.
     */
    public static void applyPasswordInputStyle(final EditText editText, LinearLayout passWordHolder, TextInputLayout textInputLayout, LinearLayout line) {
        int pColor = AssetManager.getSecondaryColor(editText.getContext());

        Drawable bg = ContextCompat.getDrawable(passWordHolder.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(bg.mutate(), ColorUtils.setAlphaComponent(pColor, 51));
        passWordHolder.setBackground(bg);

        Drawable lock = ContextCompat.getDrawable(passWordHolder.getContext(), R.drawable.login_password_editor);
        UIUtil.tintDrawable(lock, ColorUtils.setAlphaComponent(pColor, 127));
        editText.setTextColor(AssetManager.getSecondaryColor(editText.getContext()));
        // The relative variant puts the lock at the start edge, which is the right edge in
        // right-to-left layouts.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(lock, null, null, null);
        editText.setHintTextColor(ColorUtils.setAlphaComponent(pColor, 127));
        Drawable dEye = textInputLayout.getPasswordVisibilityToggleDrawable();
        UIUtil.tintDrawable(dEye.mutate(), ColorUtils.setAlphaComponent(pColor, 76));
        textInputLayout.setPasswordVisibilityToggleDrawable(dEye);

        line.setBackgroundColor(UtilColor.adjustAlpha(pColor, .3f));
    }

    /**
     * Shows either the sign-in button or the secondary button with the footer text, never both.
     */
    public static void updateSigninVisibility(final Button signUpButton, boolean displaySignInButton, Button button13, TextView textBlob) {
        // button13 gets the secondary text color in both branches.
        button13.setTextColor(AssetManager.getSecondaryColor(signUpButton.getContext()));
        //setup the sign in button with arrow
        if (displaySignInButton){
            Drawable d2 = ContextCompat.getDrawable(signUpButton.getContext(), R.drawable.arrow_right);
            UIUtil.tintDrawable(d2.mutate(), Color.WHITE);
            signUpButton.setCompoundDrawablesWithIntrinsicBounds(null, null, d2, null);
            signUpButton.setTextColor(Color.WHITE);
            signUpButton.setBackground(UIUtil.createStateDrawable(AssetManager.getPrimaryColor(signUpButton.getContext())));

            // The button fades to full opacity over 500 ms with deceleration. It becomes visible
            // when the fade starts but clickable only when it ends, so a tap mid-fade does
            // nothing.
            signUpButton.animate().alpha(1.0f).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    signUpButton.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    signUpButton.setAlpha(1.0f);
                    signUpButton.setClickable(true);
                }
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            }).setInterpolator(new DecelerateInterpolator());

            // INVISIBLE keeps these views' layout space, so the screen does not shift when the
            // sign-in button appears.
            button13.setVisibility(View.INVISIBLE);
            textBlob.setVisibility(View.INVISIBLE);

        } else {
            button13.setVisibility(View.VISIBLE);
            textBlob.setVisibility(View.VISIBLE);
            // Clearing clickable undoes the shown state; only a finished fade-in makes the button
            // clickable again.
            signUpButton.setVisibility(View.INVISIBLE);
            signUpButton.setClickable(false);
        }
    }

    public static void applyTextColor(TextView textView, LoginRegistrationDataModel dataModel) {
        textView.setTextColor(AssetManager.getSecondaryColor(textView.getContext()));
    }
}
