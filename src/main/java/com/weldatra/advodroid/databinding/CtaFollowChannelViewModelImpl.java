/*
 * Binds a channel card model and a click handler to a card layout. Setters and model change
 * callbacks set bits in mDirtyFlags and requestRebind schedules a pass, in which executeBindings
 * snapshots and clears the bits and updates only the views whose masks match. Each mask combines a
 * model bit with the initial-binding bit 0x20, so the first pass after invalidateAll writes every
 * view. Clicks on the card frame and the follow button reach onClick2 with source ids 1 and 2, and
 * the follow label is bound with both its previous and its new state, the previous one kept in
 * lastFollowState.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

public class CtaFollowChannelViewModelImpl extends CtaFollowChannelViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 come from view ids and mapBindings fills slots 0 to 6 from the layout
        // itself, so the array size of 9 must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageoverlay, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout cardFrame;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView followerCountText;
    // follow state from the previous binding pass
    public boolean lastFollowState;
    public final android.view.View.OnClickListener dataClickListener;
    public final android.view.View.OnClickListener handlerClickListener;

    public CtaFollowChannelViewModelImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CtaFollowChannelViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single registration slot that setData uses for the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.background.setTag(null);
        this.followButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardFrame = (android.widget.FrameLayout) bindings[1];
        this.cardFrame.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.followerCountText = (android.widget.TextView) bindings[4];
        this.followerCountText.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // listeners
        dataClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        handlerClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-binding bit, which every mask in executeBindings includes,
                // so the next pass rewrites all views and re-attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false, so the caller learns that this binding has no such variable.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel) variable);
        }
        else if (98 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable CtaPromotedChannelCardModel Data) {
        // Registering in slot 0 makes the model's property changes arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler) {
        // Nothing is registered, and the 0x2 bit set below is in none of the masks in
        // executeBindings, so changing the handler updates no view; onClick2 reads the current
        // field at click time instead.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((CtaPromotedChannelCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(CtaPromotedChannelCardModel Data, int fieldId) {
        // fieldId 0 means the whole model changed and sets the data bit, which every mask tests.
        // The other three ids set only the bit the flag map lists for title, follower count or
        // following. For example, a follower-count change sets 0x8, and only the 0x29 mask matches
        // it, so only the follower text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, telling the caller that no view here depends on that
        // property.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel data = mData;
        java.lang.String followersLabel = null;
        java.lang.String dataTitle;
        boolean dataIsFollowing;

        // 0x3d is the union of the title, follower count, following, data and initial bits; the
        // handler bit 0x2 is left out because no view value depends on it.
        if ((dirtyFlags & 0x3dL) != 0) {
            dataTitle = (dirtyFlags & 0x25L) != 0 && data != null ? data.getTitleText() : null;
            // A null model gives false for following, a null title and 0 followers, and these
            // defaults are still written to the views.
            if ((dirtyFlags & 0x31L) != 0 && data != null) {
                dataIsFollowing = data.isFollowing();
            } else {
                dataIsFollowing = false;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                int dataFollowerCount;
                if (data != null) {
                    dataFollowerCount = data.getFollowerCount();
                } else {
                    dataFollowerCount = 0;
                }
                this.followerCountText.getResources().getQuantityString(R.plurals.follower, dataFollowerCount, Integer.valueOf(dataFollowerCount));
                // The count picks the plural form and also fills the format argument, so a count
                // of 1 selects the one-quantity string and 0 or 2 select the other forms the
                // locale defines.
                followersLabel = this.followerCountText.getResources().getQuantityString(R.plurals.follower, dataFollowerCount, Integer.valueOf(dataFollowerCount));
            }
        } else {
            dataTitle = null;
            dataIsFollowing = false;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs only when the model reference or the initial bit is set (mask 0x21), not on
            // single property changes of the model.
            com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel.bindChannelBackground(this.background, this.imageoverlay, this.loading, data);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners and the ripple foreground are set once per full invalidation; they don't
            // depend on the model, because onClick2 reads the fields only when a click happens.
            this.followButton.setOnClickListener(handlerClickListener);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindRippleForeground(this.cardFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(cardFrame, R.color.black_10_fade)));
            this.cardFrame.setOnClickListener(dataClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountText, followersLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // lastFollowState still holds the previous pass's value at this point, so the adapter
            // receives the old and the new state; the update below must stay after this call.
            com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel.bindFollowState(this.textview, lastFollowState, dataIsFollowing);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                lastFollowState = dataIsFollowing ;
        }
    }
    /**
     * Source 1 opens the channel through the model itself and does nothing when no model is set;
     * source 2 needs a handler, but it passes the model along even when the model is null.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel data = mData;
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;

        switch(sourceId) {
            case 1: {
                if (data != null) {
                    data.openChannel(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                if (buttonHandler != null) {
                    buttonHandler.toggleChannelFollow(this.textview, data);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): data.title
        flag 3 (0x8L): data.followerCount
        flag 4 (0x10L): data.following
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
