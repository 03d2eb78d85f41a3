/*
 * Binds a profile carousel card model to its list, title, image area and multi-state view. Setters
 * and observed property changes of the model set bits in mDirtyFlags. executeBindings clears the
 * bits under the lock and uses masks to re-run only the affected static binders: the list gets
 * feed, type, profile id and handler; the image and empty state get the empty-state flag; the
 * title gets the model; and the shimmer gets the stop-loading flag. Bit 0x80, set by
 * invalidateAll, is in every mask, so it forces a full pass.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

public class ProfileCardViewModelImpl extends ProfileCardViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title icon has an id but no expression; the other bound views are found through
        // their tags.
        sViewsWithIds.put(R.id.titleicon, 5);
    }
    /**
     * The title is bound by expression but is not exposed by the base class, so it lives here.
     */
    public final TextView titleText;

    public ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, image layout 1, title 2, multi-state 3, list 4 and icon 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 gives a single observable slot, used by setData for the card model.
        super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (RelativeLayout) bindings[1]
        , (SCMultiStateView) bindings[3]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[5]
        );
        this.dataList.setTag(null);
        this.imageLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.multistate.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is included in every mask in executeBindings (0xfb, 0xe3, 0x89, 0x91, 0x81), so
            // each binder runs.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        // Slot 0 is the only registered object, the card model.
        switch (localFieldId) {
            case 0 :
                return onChangeData(((UserProfileCarouselCardModel) object), fieldId);
        }
        return false;
    }
    /**
     * Each property id maps to its own bit: 21 to 0x8, 30 to 0x10, 68 to 0x20 and 136 to 0x40.
     * Field 0 sets 0x1, the same bit as setData, which every mask includes.
     */
    public final boolean onChangeData(UserProfileCarouselCardModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 30: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 136: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped out under the lock, so changes made during this pass trigger
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidProfileIdDataProfileId = null;
        boolean imageLayoutVisible = false;
        BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        ApplicationConstants.ShortListType androidProfileIdDataShortListType = null;
        boolean androidProfileIdDataShowEmptyState = false;
        Feed androidProfileIdDataFeed = null;
        boolean dataStopLoadingAnimation = false;
        UserProfileCarouselCardModel data = this.mData;

        // 0xfb is the union of the three read masks below, so when none of them match, no getter
        // is called.
        if ((dirtyFlags & 0xfbL) != 0) {
            // Example: setButtonHandler sets only 0x2, which is inside 0xe3, so the getters are
            // read again and the list is rebound, while the image, title and shimmer blocks are
            // skipped.
            if ((dirtyFlags & 0xe3L) != 0 && data != null) {
                androidProfileIdDataShortListType = data.getShortListType();
                androidProfileIdDataProfileId = data.getProfileId();
                androidProfileIdDataFeed = data.getFeed();
            }
            // Bit 0x8, from field 21, touches only this block. With null data the flag stays
            // false, so the image shows and the empty state is bound as not shown.
            if ((dirtyFlags & 0x89L) != 0) {
                if (data != null) {
                    androidProfileIdDataShowEmptyState = data.getShowEmptyState();
                }
                // the image is shown only while there is no empty state
                imageLayoutVisible = !androidProfileIdDataShowEmptyState;
            }
            // With null data the flag stays false when passed to setShimmerLoading.
            if ((dirtyFlags & 0x91L) != 0 && data != null) {
                dataStopLoadingAnimation = data.getStopLoadingAnimation();
            }
        }
        // Null data sends null feed, type and profile id to bindDataList, together with the
        // current handler.
        if ((dirtyFlags & 0xe3L) != 0) {
            UserProfileCarouselCardModel.bindDataList(this.dataList, androidProfileIdDataFeed, androidProfileIdDataShortListType, androidProfileIdDataProfileId, buttonHandler);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setVisible(this.imageLayout, imageLayoutVisible);
            UserProfileCarouselCardModel.bindEmptyState(this.multistate, androidProfileIdDataShowEmptyState, data);
        }
        // Only a new model (0x1) or a full pass (0x80) re-binds the title; no property change of
        // the model reaches it.
        if ((dirtyFlags & 0x81L) != 0) {
            UserProfileCarouselCardModel.bindTitle(this.titleText, this.titleicon, data);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            UserProfileCardModel.setShimmerLoading(this.multistate, dataStopLoadingAnimation);
        }
    }

    public void setButtonHandler(BaseArticleCardClickHandler buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setData(UserProfileCarouselCardModel data) {
        // Registers the model in slot 0, so its property changes arrive through onFieldChange; it
        // is then stored and marked with bit 0x1.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setClickHandler(UserProfileClickHandler clickHandler) {
        // not used
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 98, 91 and 62 return false. Id 62 is accepted but changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 98 :
                setButtonHandler((BaseArticleCardClickHandler) variable);
                break;
            case 91 :
                setData((UserProfileCarouselCardModel) variable);
                break;
            case 62 :
                setClickHandler((UserProfileClickHandler) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
