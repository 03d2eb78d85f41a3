/*
 * Declares the binding for a card that wraps an included short list card, holding the card model,
 * the click handler, the root LinearLayout and the included ShortlistCardBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ProfileShortlistCardViewModel extends ViewDataBinding {

    public ShortListCardModel mData;
    public UserProfileClickHandler mProfileClickHandler;
    public final LinearLayout root;
    public final ShortlistCardBinding shortListCardItem;

    public ProfileShortlistCardViewModel(Object bindingComponent, View root_, int localFieldCount
        , LinearLayout root, ShortlistCardBinding shortListCardItem
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.shortListCardItem = shortListCardItem;
        // Marks the included binding as contained, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.shortListCardItem);
    }
}
