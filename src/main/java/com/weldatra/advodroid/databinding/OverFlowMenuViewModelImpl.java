/*
 * Binds the overflow menu bottom sheet to an OverFlowMenuDataModel and a BottomSheetOverFlowMenu
 * handler. Setters and observed field changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits and computes values only for the groups whose
 * mask is hit. It pushes the results to views through static helpers on the data model and plain
 * visibility and text calls. Most values come from the model's feed item: share state, content
 * host, publication state, source and image. Edit and archive clicks go back to the handler with
 * the current model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.stats.model.Stats;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OverFlowMenuViewModelImpl extends OverFlowMenuViewModel implements OnClickListener.Listener{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 25 are found by view id; the rest are filled by mapBindings and cast in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 data, 0x2 handler, 0x4 plus 0x20 for field 68, 0x8 field 86, 0x10 field 17, 0x40
     * field 152, 0x80 full invalidate. The constructor's invalidateAll replaces the -1 start value
     * with 0x80.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView mboundView0;
    public final ConstraintLayout mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView12;
    public final FrameLayout mboundView13;
    public final LinearLayout mboundView4;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controls_root, 14);
        sViewsWithIds.put(R.id.drawable_archive, 15);
        sViewsWithIds.put(R.id.lock_icon, 16);
        sViewsWithIds.put(R.id.feed_info, 17);
        sViewsWithIds.put(R.id.feedStats, 18);
        sViewsWithIds.put(R.id.feedStatsLabel, 19);
        sViewsWithIds.put(R.id.stats_list_multistate, 20);
        sViewsWithIds.put(R.id.channellistcontainer, 21);
        sViewsWithIds.put(R.id.channellisttext, 22);
        sViewsWithIds.put(R.id.empty_image_view, 23);
        sViewsWithIds.put(R.id.content_list_multistate, 24);
        sViewsWithIds.put(R.id.contentList, 25);
    }

    public OverFlowMenuViewModelImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // 26 slots, 0 to 25; each cast below must use the slot this layout assigns to that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public OverFlowMenuViewModelImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Several views passed to the base constructor, those from slots 14 to 17 and 19, are not
        // kept by it.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.weldatra.advodroid.chips.ChipGroup) bindings[11]
                , (android.widget.HorizontalScrollView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[25]
                , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[24]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[20]
        );
        this.articleArchive.setTag(null);
        this.articleEdit.setTag(null);
        this.channelList.setTag(null);
        this.feedStatsContainer.setTag(null);
        this.itemSource.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask in executeBindings, so a full invalidate recomputes and
            // rebinds every group, including the click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false with no field or flag changed.
        if (98 == variableId) {
            setButtonHandler((BottomSheetOverFlowMenu) variable);
        }
        else if (91 == variableId) {
            setData((OverFlowMenuDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(BottomSheetOverFlowMenu ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x83, so a new handler reruns bindChannels and nothing
            // else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setData(OverFlowMenuDataModel Data) {
        // Registers the model in slot 0, so its later field changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeData((OverFlowMenuDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(OverFlowMenuDataModel Data, int fieldId) {
        // Field 0 sets the same bit as setData and refreshes everything data-driven. The other
        // listed ids mark one group each, and an unlisted id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    // Sets two bits because field 68 feeds both the feed-item group (0x4, mask
                    // 0x85) and the stats group (0x20, mask 0xb1). Example: 0x24 & 0x85 is 0x4 and
                    // 0x24 & 0xb1 is 0x20, so both groups rerun while the date, controls and title
                    // stay as they are.
                    mDirtyFlags |= 0x24L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that lands mid-pass sets
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetOverFlowMenu buttonHandler = mButtonHandler;
        OverFlowMenuDataModel data = mData;
        List<Stats> dataFeedStatsList = null;
        Feed dataStatsFeed = null;
        Feed dataMFeedItem = null;
        boolean dataMFeedItemPublished = false;
        int dataControlsVisibility = 0;
        int dataTitleVisibility = 0;
        int dataContentHostVisibility = 0;
        int dataCanShareVisibility = 0;
        String dataPublishedText = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xb1 covers a data replace, fields 68 and 17, and a full invalidate. With data
            // null, the list and feed stay null and bindStats receives nulls.
            if ((dirtyFlags & 0xb1L) != 0) {
                if (data != null) {
                    dataFeedStatsList = data.getStats();
                    dataStatsFeed = data.getFeedItem();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                boolean canShare = false;
                String contentHost = null;
                Attributes attributes = null;
                // A null model or null feed item leaves canShare false and contentHost and
                // attributes null.
                if (data != null) {
                    // read data.mFeedItem
                    dataMFeedItem = data.mFeedItem;
                }
                if (dataMFeedItem != null) {
                    canShare = dataMFeedItem.getCanShare();
                    contentHost = dataMFeedItem.getContentHost();
                    attributes = dataMFeedItem.getAttributes();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (canShare) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Visibility is the inverse of canShare: true gives GONE, and false, including a
                // missing feed item, gives VISIBLE.
                dataCanShareVisibility = canShare ? View.GONE : View.VISIBLE;
                boolean contentHostNotBlank = StringUtils.isNotBlank(contentHost);
                if ((dirtyFlags & 0x85L) != 0) {
                    if (contentHostNotBlank) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                String publicationState = attributes != null ? attributes.getPublicationState() : null;
                dataContentHostVisibility = contentHostNotBlank ? View.VISIBLE : View.GONE;
                // StringUtils.equals is null-safe, so missing attributes or a missing state give
                // false; only the exact lower-case "published" gives true.
                dataMFeedItemPublished = StringUtils.equals("published", publicationState);
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (data != null) {
                    // read data.publishedText
                    dataPublishedText = data.getDateText();
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                boolean dataShowControls = false;
                if (data != null) {
                    // Without a model the controls row is hidden, since dataShowControls stays
                    // false.
                    dataShowControls = data.hasEditPermission();
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (dataShowControls) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                dataControlsVisibility = dataShowControls ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // Header text that is null, empty or only whitespace hides mboundView10.
                boolean dataTitleNotBlank = StringUtils.isNotBlank(data != null ? data.getHeaderText() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (dataTitleNotBlank) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                dataTitleVisibility = dataTitleNotBlank ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full invalidate (0x80), not on each data change.
            this.articleArchive.setOnClickListener(mCallback4);
            this.articleEdit.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Receives both the model and the handler, which is why mask 0x83 includes the handler
            // bit.
            OverFlowMenuDataModel.bindChannels(this.channelList, data, this.channellisttext, this.channellistcontainer, buttonHandler);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            OverFlowMenuDataModel.bindStats(this.feedStatsContainer, dataFeedStatsList, dataStatsFeed, this.feedStats);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            OverFlowMenuDataModel.bindSourceName(this.itemSource, dataMFeedItem);
            BindingAdapters.setVisible(this.mboundView12, dataMFeedItemPublished);
            BindingAdapters.setVisible(this.mboundView13, dataMFeedItemPublished);
            this.mboundView4.setVisibility(dataCanShareVisibility);
            this.mboundView7.setVisibility(dataContentHostVisibility);
            OverFlowMenuDataModel.bindPublisher(this.mboundView7, dataMFeedItem);
            OverFlowMenuDataModel.loadFeedImage(this.profileImage, dataMFeedItem);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView1.setVisibility(dataControlsVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView10.setVisibility(dataTitleVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, dataPublishedText);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                BottomSheetOverFlowMenu buttonHandler = mButtonHandler;
                OverFlowMenuDataModel data = mData;
                // Only the handler is checked; data may be null and is passed on as is.
                if (buttonHandler != null) {
                    buttonHandler.openSubmitContent(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BottomSheetOverFlowMenu buttonHandler = mButtonHandler;
                OverFlowMenuDataModel data = mData;
                if (buttonHandler != null) {
                    buttonHandler.onArchiveClicked(data);
                }
                break;
            }
        }
    }
}
