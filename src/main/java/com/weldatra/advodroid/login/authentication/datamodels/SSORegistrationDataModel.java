/*
 * Holds the observable data for the SSO registration step: a text blob that may contain links, one
 * button model with its label, and the flow stage. Its adapters render the blob with its links in
 * the login tint. They colour a button's text with the login tint and its background with the
 * default tint.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.util.Util;

public class SSORegistrationDataModel extends BaseObservable {

    public String mTextBlob;
    public String mButton1Text;
    public ApiButtonModel mButton1;
    public String mStage;

    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        notifyPropertyChanged(93);
    }

    @Bindable
    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getButton1Text() {
        return mButton1Text;
    }

    @Bindable
    public String getTextBlob() {
        return mTextBlob;
    }

    /**
     * Unlike the text setters, setButton1 and setStage raise no property change.
     */
    public void setButton1(ApiButtonModel button1) {
        mButton1 = button1;
    }

    public void setStage(String stage) {
        this.mStage = stage;
    }

    public String getStage() {
        return mStage;
    }

    public void ignore(String text) {

    }

    /**
     * model must be non-null. The text and its links both take the login tint.
     */
    @BindingAdapter("bindTextBlob")
    public static void bindTextBlob(TextView textView, SSORegistrationDataModel model) {
        Util.setTextWithLinks(textView, model.getTextBlob());
        textView.setTextColor(AssetManager.getLoginTintColor(textView.getContext()));
        textView.setLinkTextColor(AssetManager.getLoginTintColor(textView.getContext()));
    }

    /**
     * The model argument is not read, so every button bound here gets the same two colours.
     */
    @BindingAdapter("buttonStyleWithModel")
    public static void styleButton(Button button, SSORegistrationDataModel model) {
        button.setTextColor(AssetManager.getLoginTintColor(button.getContext()));
        button.setBackgroundColor(AssetManager.getDefaultTintColor(button.getContext()));
    }

}
