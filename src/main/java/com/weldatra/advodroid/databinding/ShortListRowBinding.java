/*
 * Base binding for a short-list row. It holds the row's background and locked-content image views
 * together with the card model, the click handler and the position, and it declares no setters for
 * these fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;

public abstract class ShortListRowBinding extends ViewDataBinding {


    public final ImageView background;
    public final ImageView lockedContent;
    public ShortListCardDataModel mData;
    public BaseArticleCardClickHandler mButtonHandler;
    /**
     * A primitive int, so it reads 0 until assigned.
     */
    public int mPosition;

    public ShortListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView background, ImageView lockedContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.lockedContent = lockedContent;
    }

}
