/*
 * Declares the abstract binding for the overflow menu layout: it keeps the views a subclass binds,
 * plus the current button handler and data model. The constructor receives more views than it
 * stores: controlsRoot, drawableArchive, feedInfo, feedStatsLabel and lockIcon are accepted, but
 * no field keeps them. The setters are abstract, so the implementing class decides how a new
 * handler or model triggers a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class OverFlowMenuViewModel extends androidx.databinding.ViewDataBinding {
    public final TextView articleArchive;
    public final TextView articleEdit;
    public final com.weldatra.advodroid.chips.ChipGroup channelList;
    public final android.widget.HorizontalScrollView channellistcontainer;
    public final TextView channellisttext;
    public final LinearLayout contentList;
    public final com.weldatra.advodroid.customviews.SCMultiStateView contentListMultistate;
    public final ImageView emptyImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout feedStats;
    public final LinearLayout feedStatsContainer;
    public final TextView itemSource;
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final com.weldatra.advodroid.customviews.SCMultiStateView statsListMultistate;
    /**
     * Read by the subclass when binding channels and on edit or archive clicks.
     */
    public com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu mButtonHandler;
    /**
     * Holds the model last stored by setData; getData returns it unchanged.
     */
    public com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel mData;

    public OverFlowMenuViewModel(Object bindingComponent, View root, int localFieldCount
        , TextView articleArchive
        , TextView articleEdit
        , com.weldatra.advodroid.chips.ChipGroup channelList
        , android.widget.HorizontalScrollView channellistcontainer
        , TextView channellisttext
        , LinearLayout contentList
        , com.weldatra.advodroid.customviews.SCMultiStateView contentListMultistate
        , LinearLayout controlsRoot
        , ImageView drawableArchive
        , ImageView emptyImageView
        , LinearLayout feedInfo
        , androidx.constraintlayout.widget.ConstraintLayout feedStats
        , LinearLayout feedStatsContainer
        , TextView feedStatsLabel
        , TextView itemSource
        , ImageView lockIcon
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , com.weldatra.advodroid.customviews.SCMultiStateView statsListMultistate
    ) {
        // localFieldCount sets how many observable slots the base binding tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.articleArchive = articleArchive;
        this.articleEdit = articleEdit;
        this.channelList = channelList;
        this.channellistcontainer = channellistcontainer;
        this.channellisttext = channellisttext;
        this.contentList = contentList;
        this.contentListMultistate = contentListMultistate;
        this.emptyImageView = emptyImageView;
        this.feedStats = feedStats;
        this.feedStatsContainer = feedStatsContainer;
        this.itemSource = itemSource;
        this.profileImage = profileImage;
        this.statsListMultistate = statsListMultistate;
    }
    /**
     * OverFlowMenuViewModelImpl stores the handler in mButtonHandler, where its bindings and click
     * callbacks read it.
     */
    public abstract void setButtonHandler(com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu ButtonHandler);

    /**
     * OverFlowMenuViewModelImpl also registers the model for field-change callbacks before storing
     * it in mData.
     */
    public abstract void setData(com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel Data);


    public com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel getData() {
        return mData;
    }
}
