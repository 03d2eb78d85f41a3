/*
 * Abstract message binding that keeps an image view, an HtmlTextView for formatted text and the
 * bound AssistantMessageModel for a concrete subclass to fill. Its constructor passes root and
 * local field count to ViewDataBinding and stores the image and text views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantBotMessageViewModel extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final org.sufficientlysecure.htmltextview.HtmlTextView htmlText;
    // variables
    @Nullable
    public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

    public AssistantBotMessageViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cardImage, org.sufficientlysecure.htmltextview.HtmlTextView htmlText
        , androidx.constraintlayout.widget.Guideline centerGuideline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.htmlText = htmlText;
    }
}
