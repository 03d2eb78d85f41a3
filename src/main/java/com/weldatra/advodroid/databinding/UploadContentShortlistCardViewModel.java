/*
 * Declares the views and the data variable of a card whose root LinearLayout includes the
 * short-list card binding; the concrete subclass fills these fields from the mapped views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UploadContentShortlistCardViewModel extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final com.weldatra.advodroid.databinding.UploadContentShortListBinding shortListCardItem;
    public com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel mData;

    public UploadContentShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , com.weldatra.advodroid.databinding.UploadContentShortListBinding shortListCardItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.shortListCardItem = shortListCardItem;
        // Marks the included binding as contained by this one, so it is handled as part of this
        // binding.
        setContainedBinding(this.shortListCardItem);
    }
}
