/*
 * Declares the background image view and two variables, a click handler and the row's data model,
 * which the concrete row binding reads when it binds views and dispatches clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UploadingShortListRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView background;
    public com.weldatra.advodroid.submitcontent.UploadVideoClickHandler mCardClickHandler;
    public com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel mData;

    public UploadingShortListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView background
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
    }
}
