/*
 * Abstract binding for a note layout. It exposes the back button, the note card with its title and
 * content text views, and the included bottom action bar binding. It declares three variables: the
 * Feed shown, the bar's click handler and the bar's ScBottomActionBar model. The constructor
 * stores the views and registers the included bar binding as contained; it receives the divider
 * without keeping it. The setters are left to the subclass, which must fill the m-prefixed fields
 * the getters return.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class ActivityNoteBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final ScActionLayoutBinding bottomactionbar;
    public final CardView noteCard;
    public final AppCompatTextView noteContent;
    public final AppCompatTextView noteContentTitle;
    public Feed mData;
    public SCActionClickHandler mBottomBarButtonHandler;
    public ScBottomActionBar mBottomBarData;

    public ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, ScActionLayoutBinding bottomactionbar, View divider,
            CardView noteCard, AppCompatTextView noteContent, AppCompatTextView noteContentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.noteCard = noteCard;
        this.noteContent = noteContent;
        this.noteContentTitle = noteContentTitle;
    }

    public abstract void setData(Feed data);

    public abstract void setBottomBarButtonHandler(
            SCActionClickHandler bottomBarButtonHandler);

    public abstract void setBottomBarData(ScBottomActionBar bottomBarData);

    public Feed getData() {
        return mData;
    }

    public SCActionClickHandler getBottomBarButtonHandler() {
        return mBottomBarButtonHandler;
    }

    public ScBottomActionBar getBottomBarData() {
        return mBottomBarData;
    }
}
