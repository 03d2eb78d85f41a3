/*
 * Observable view state for a login notification step: title, description, up to two buttons with
 * texts, and one or two inputs with help and error texts and password and hidden flags.
 * LoginNotificationModelInitializer writes many public fields directly as well as through setters.
 * Direct writes raise no change notification, so they must be in place before bound views read
 * them. The static helpers style views from AssetManager's program colors and login landing
 * drawable.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;

public class LoginNotificationDataModel extends BaseObservable {
    public String mTitle;
    public String mDescription;
    public ApiButtonModel mButton1;
    public String mButton1Text;
    public ApiButtonModel mButton2;
    public String mButton2Text;
    public boolean mButtonEnable;
    public String mErrorText;
    public String mHelpText;
    public String mInputText;
    public String mInput2Text;
    public String mStage;
    public AuthenticationFlowResponse.Input mInput;
    public AuthenticationFlowResponse.Input mInput2;
    public boolean mIsInputPassword;
    public boolean mIsInputHidden;

    /**
     * Raised as a property change so a bound button's enabled state follows it; the initializer
     * sets it true for every model it builds.
     */
    public void setButtonEnable(boolean buttonEnable) {
        mButtonEnable = buttonEnable;
        //notify buttonEnable
        notifyPropertyChanged(11);
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        //notify helpText
        notifyPropertyChanged(167);
    }

    /**
     * Unlike the neighbouring setters, this one raises no change notification, so bound views are
     * not told of the new value.
     */
    public void setInputText(String inputText) {
        mInputText = inputText;
    }

    public String getButton1Text() {
        return mButton1Text;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    public String getButton2Text() {
        return mButton2Text;
    }

    public boolean isButtonEnable() {
        return mButtonEnable;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setDescription(String description) {
        mDescription = description;
        //notify mDescription
        notifyPropertyChanged(151);
    }

    public void setTitle(String title) {
        mTitle = title;
        //notify mTitle
        notifyPropertyChanged(153);
    }

    public String getHelpText() {
        return mHelpText;
    }

    public String getInput2Text() {
        return mInput2Text;
    }

    public String getInputText() {
        return mInputText;
    }

    public String getStage() {
        return mStage;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(179);
    }

    public static void applyDefaultBackgroundColor(View view, LoginNotificationDataModel dataModel){
        view.setBackgroundColor(AssetManager.getPrimaryColor(view.getContext()));
    }

    /**
     * Prefers the login landing drawable for the current program id and falls back to the
     * secondary color when none exists.
     */
    public static void applyBackgroundDrawable(View view, LoginNotificationDataModel loginNotificationDataModel) {
        Drawable drawable = AssetManager.getLoginLandingDrawable(view.getContext(), AppStateManger.getProgramId());
        if (drawable != null){
            view.setBackground(drawable);
        } else {
            view.setBackgroundColor(AssetManager.getSecondaryColor(view.getContext()));
        }
    }

    public static void applyButtonTextColor(Button button, LoginNotificationDataModel loginNotificationDataModel){
        button.setTextColor(AssetManager.getPrimaryColor(button.getContext()));
    }

    /**
     * Gives a filled look: a primary background with secondary text, whereas applyButtonTextColor
     * colors only the text, in primary.
     */
    public static void applyButtonStyle(Button button, LoginNotificationDataModel dataModel) {
        button.setBackgroundColor(AssetManager.getPrimaryColor(button.getContext()));
        button.setTextColor(AssetManager.getSecondaryColor(button.getContext()));
    }
}
