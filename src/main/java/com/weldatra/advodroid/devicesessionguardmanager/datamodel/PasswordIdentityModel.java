/*
 * Keeps the observable state of the password screen: error text, help text, the typed password and
 * whether the login button shows. A binding adapter styles that button. Each setter stores its
 * field and raises its own binding id, and PasswordLoginIdentityFragment reads the getters before
 * it calls the authentication service.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

public class PasswordIdentityModel extends BaseObservable
{
    @Bindable
    public String mErrorText;

    @Bindable
    public boolean mDisplayButton;

    @Bindable
    public String mHelpText;

    @Bindable
    public String mPasswordText;

    public void setDisplayButton(boolean displayButton) {
        mDisplayButton = displayButton;
        // Toggled by the fragment as the keyboard opens and closes.
        notifyPropertyChanged(120);
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        notifyPropertyChanged(167);
    }

    public void setPasswordText(String passwordText) {
        mPasswordText = passwordText;
        notifyPropertyChanged(117);
    }

    public String getErrorText() {
        return mErrorText;
    }

    public String getHelpText() {
        return mHelpText;
    }

    public String getPasswordText() {
        return mPasswordText;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        // Set to an empty string before each login request, so an old error disappears while the
        // new attempt runs.
        notifyPropertyChanged(179);
    }

    public boolean isDisplayButton() {
        return mDisplayButton;
    }

    /**
     * Uses a freshly fetched arrow_right drawable tinted white as the end drawable, white text,
     * and the program tint colour as the background.
     */
    @BindingAdapter({"app:swipe_arrow_tint"})
    public static void styleButton(Button loginButton, PasswordIdentityModel model) {
        // set swipe arrow
        Drawable arrowDrawable = ContextCompat.getDrawable(loginButton.getContext(), R.drawable.arrow_right);
        Drawable arrow = arrowDrawable.mutate();
        UIUtil.tintDrawable(arrow, Color.WHITE);
        loginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);

        // set text color
        loginButton.setTextColor(Color.WHITE);

        // set background color
        loginButton.setBackgroundColor(AssetManager.getProgramTintColor(loginButton.getContext()));
    }
}
