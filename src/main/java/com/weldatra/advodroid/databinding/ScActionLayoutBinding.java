/*
 * Declares the binding for a bottom action bar. It holds the bar's button, icons, counters and
 * container as final view references, and two variables, the bar data and its click handler, which
 * subclasses assign through the abstract setters. The constructor passes the root and the observed
 * field count to ViewDataBinding and stores the views in matching fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class ScActionLayoutBinding extends ViewDataBinding {
    public final AppCompatButton acknowledgeButton;
    public final ImageView bookmarkIcon;

    public final PercentRelativeLayout bottom;

    public final TextView commentCount;

    public final ImageView commentIcon;

    public final TextView likeCount;

    public final LikeButton likeIcon;

    public final ImageView overflowIcon;

    public final ImageView shareIcon;

    public final ImageView translate;
    /**
     * Current bar data and button handler, held for subclasses that assign them through the
     * setters below.
     */
    public ScBottomActionBar mBottomBarData;
    public SCActionClickHandler mBottomBarButtonHandler;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    public ScActionLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatButton acknowledgeButton, ImageView bookmarkIcon,

                                 PercentRelativeLayout bottom,

                                 TextView commentCount, ImageView commentIcon,

                                 TextView likeCount, LinearLayout likeContainer,

                                 LikeButton likeIcon,

                                 ImageView overflowIcon,

                                 ImageView shareIcon,

                                 ImageView translate) {
        super(bindingComponent, root, localFieldCount);
        this.acknowledgeButton = acknowledgeButton;
        this.bookmarkIcon = bookmarkIcon;

        this.bottom = bottom;

        this.commentCount = commentCount;

        this.commentIcon = commentIcon;

        this.likeCount = likeCount;


        this.likeIcon = likeIcon;

        this.overflowIcon = overflowIcon;

        this.shareIcon = shareIcon;

        this.translate = translate;
    }

    /**
     * Implementations replace the bar data that drives the views.
     */
    public abstract void setBottomBarData(ScBottomActionBar BottomBarData);

    public abstract void setBottomBarButtonHandler(SCActionClickHandler clickHandler);
}
