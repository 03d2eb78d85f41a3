/*
 * Holds the title, description, typed text, error text, buttons, input and stage for the
 * multitenant login screen as an observable data-binding model. The text and sign-in visibility
 * setters call notifyPropertyChanged so bound views refresh, while the stage, text blob, buttons
 * and input are plain assignments. Two static binding adapters style the input field by stage and
 * fade a button in when it becomes visible.
 */
package com.weldatra.advodroid.login.multitenant.datamodels;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Dataclass to hold all resources to create the registration page
 */

public class MultitenantLoginRegistrationDataModel extends BaseObservable {

    /**
     * Fields are public, so code that writes them directly bypasses the change notification the
     * setters send.
     */
    public String mDescription;
    public String mTitle;
    public String mUserNameText;
    public String mButton1Text;
    public String mButton2Text;
    public String mErrorText;
    public boolean mDisplaySigninButton;
    public ApiButtonModel mButton2;
    public ApiButtonModel mButton1;
    public String mStage;
    public String mTextBlob;
    public AuthenticationFlowResponse.Input mInput1;


    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        // Each notifying setter passes its own fixed property id, and bindings only refresh
        // expressions tied to that id, so a wrong id would leave the view showing old text.
        notifyPropertyChanged(93);
    }

    public void setButton2Text(String button2Text) {
        mButton2Text = button2Text;
        notifyPropertyChanged(16);
    }

    public void setErrorText(String text) {
        mErrorText = text;
        notifyPropertyChanged(179);
    }

    public String getButton1Text() {
        return mButton1Text;
    }

    public void refreshState(String state) {
        // Stores nothing and only sends a change notification for a fixed id, so views bound to
        // that id re-read their current values.
        notifyPropertyChanged(61);
    }

    public void setUserNameText(String userNameText) {
        mUserNameText = userNameText;
        notifyPropertyChanged(127);
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    public String getButton2Text() {
        return mButton2Text;
    }

    public boolean isDisplaySigninButton() {
        return mDisplaySigninButton;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(151);
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(153);
    }

    public AuthenticationFlowResponse.Input getInput1() {
        return mInput1;
    }

    public String getStage() {
        return mStage;
    }

    public String getUserNameText() {
        return mUserNameText;
    }

    /**
     * Stage drives applyInputStyle and the fragment's validation, but setting it here raises no
     * change notification.
     */
    public void setStage(String stage) {
        this.mStage = stage;
    }

    public String getTextBlob() {
        return mTextBlob;
    }

    public void setTextBlob(String textBlob) {
        this.mTextBlob = textBlob;
    }

    public void setButton1(ApiButtonModel button1) {
        this.mButton1 = button1;
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public void setInput1(AuthenticationFlowResponse.Input inpt1) {
        this.mInput1 = inpt1;
    }

    public void setButton2(ApiButtonModel button2) {
        this.mButton2 = button2;
    }

    public void setDisplaySigninButton(boolean displaySigninButton) {
        mDisplaySigninButton = displaySigninButton;
        notifyPropertyChanged(114);
    }


    /*
     Custom binding to apply correct styles to input
     */
    @BindingAdapter({"divideruserbackgroundadapter", "loginInputStyle"})
    public static void applyInputStyle(EditText mEditText,
                                       LinearLayout mDivider,
                                       MultitenantLoginRegistrationDataModel dataModel) {

        // mutate() gives this view its own copy of the drawable state before tinting; without it
        // the tint would also reach other users of the same drawable resource.
        Drawable dividerDrawable = ContextCompat.getDrawable(mDivider.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(dividerDrawable.mutate(),
                ContextCompat.getColor(mEditText.getContext(), R.color.black_20_fade));
        mDivider.setBackground(dividerDrawable);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The email icon and email input type are the default, and only the org_lookup stage swaps
        // in the org icon and plain text input.
        Drawable NormalBackground = ContextCompat.getDrawable(mDivider.getContext(), R.drawable.login_email_editor);
        mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // StringUtils.equals is null-safe, so a null stage keeps the email style instead of
        // throwing.
        if (StringUtils.equals(dataModel.getStage(), "org_lookup")) {
            NormalBackground = ContextCompat.getDrawable(mDivider.getContext(), R.drawable.login_org_editor);
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        UIUtil.tintDrawable(NormalBackground.mutate(),
                ContextCompat.getColor(mEditText.getContext(), R.color.black_30_fade));
        mEditText.setCompoundDrawablesWithIntrinsicBounds(NormalBackground, null, null, null);
        mEditText.setHintTextColor(ContextCompat.getColor(mEditText.getContext(), R.color.black_30_fade));

    }

    /*
        Custom binding for animating input buttons
     */
    @BindingAdapter("loginVisibleAnimated")
    public static void setButtonVisibleAnimated(Button button, boolean active) {
        if (!active) {
            // Hiding is immediate, with no fade-out.
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            // Alpha is reset to zero first so the 250 ms fade always starts from invisible, even
            // if the button was already showing.
            button.setAlpha(0.0f);
            button.animate().alpha(1.0f).setDuration(250).start();
        }
    }

}
