/*
 * Declares the binding for a layout whose LinearLayout root contains an included short-list card;
 * it holds both, plus a click handler and a ShortListCardModel that the implementing class
 * forwards to the card.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class SubmissionStatsShortlistCardViewModel extends ViewDataBinding {



    public final ShortlistCardBinding shortListCardItem;
    public final android.widget.LinearLayout root;
    public ShortListCardModelClickHandler mCardClickHandler;
    public ShortListCardModel mData;

    public SubmissionStatsShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , ShortlistCardBinding ShortListCardItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.root = root;
        this.shortListCardItem = ShortListCardItem;
        // Makes the card binding a child of this one so that its rebinding is driven from here.
        setContainedBinding(this.shortListCardItem);
    }
}
