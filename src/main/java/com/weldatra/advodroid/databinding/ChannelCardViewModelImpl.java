/*
 * Binds an ExploreChannelCardModel to a channel card and sends clicks on the follow button and on
 * the card body to two different targets. Setters and model callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings snapshots and clears them under the lock and refreshes only
 * views whose mask matches. Bit 0x1 is a replaced or fully changed model, 0x2 the handler, 0x4 to
 * 0x20 single model properties, and 0x40 a full rebind that every mask contains. The card root and
 * container are looked up here, not in the base class.
 */
package com.weldatra.advodroid.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.customviews.FollowButton;
import com.weldatra.advodroid.explore.ChannelsClickListener;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.dh.android.googleplay.R;

public class ChannelCardViewModelImpl extends ChannelCardViewModel implements
        OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only background_image_overlay is found by id, into slot 7; slots 0 to 6 hold the root,
        // the container and the bound views.
        sViewsWithIds.put(R.id.background_image_overlay, 7);
    }

    public final CardView cardRoot;
    public final ConstraintLayout cardContainer;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    /**
     * Starts fully set until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public ChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 6 is the follow button whose click becomes callback 2; slot 1, assigned below, is
        // the container whose click becomes callback 1.
        super(bindingComponent, root, 1, (ImageView) bindings[7], (ImageView) bindings[2],
            (TextView) bindings[4], (FollowButton) bindings[6], (TextView) bindings[5],
            (TextView) bindings[3]);
        // Clears the tag of each bound view once it has been looked up.
        channelBackground.setTag(null);
        channelName.setTag(null);
        followButton.setTag(null);
        followerCount.setTag(null);
        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);
        cardContainer = (ConstraintLayout) bindings[1];
        cardContainer.setTag(null);
        newContent.setTag(null);
        setRootTag(root);
        // These ids pick the branch in onClick2: 2 for followButton, 1 for cardContainer.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 98 or 91 returns false, so the caller learns the variable is not part
        // of this layout.
        if (98 == variableId) {
            setButtonHandler((ChannelsClickListener) variable);
        } else if (91 == variableId) {
            setData((ExploreChannelCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setData, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeData((ExploreChannelCardModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit belonging to the changed property of the card model
    public final boolean onChangeData(ExploreChannelCardModel mData, int fieldId) {
        // Field id 0 sets the model bit so everything rebinds; by the masks in executeBindings, 37
        // drives the new-content badge, 85 the name, 164 the follower count and 118 the follow
        // state. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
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
            // Assigning is enough because every mask tested in executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes during the pass set new bits and trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentChannel channelImageData = null;
        String channelTitleData = null;
        boolean following = false;
        String followerCountText = null;
        int newContentVisibility = 0;
        int followersCountVisibility = 0;

        ExploreChannelCardModel data = mData;

        // 0x7d leaves out 0x2, so a handler change alone reads nothing from the model.
        if ((dirtyFlags & 0x7dL) != 0L) {
            // The channel is read only for 0x41, so the background refreshes only when the model
            // is replaced, fully changed or on a full rebind.
            if ((dirtyFlags & 0x41L) != 0L) {
                if (data != null) {
                    channelImageData = data.getChannel();
                }
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                boolean hasNewContent = false;
                if (data != null) {
                    hasNewContent = data.hasNewContent();
                }

                // These extra bits go only into the local copy and never reach mDirtyFlags.
                if ((dirtyFlags & 0x45L) != 0L) {
                    if (hasNewContent) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Without new content, or with a null model, the badge gets View.GONE (8);
                // otherwise View.VISIBLE (0).
                newContentVisibility = hasNewContent ? 0 : 8;
            }
            if ((dirtyFlags & 0x49L) != 0L) {
                if (data != null) {
                    channelTitleData = data.getName();
                }
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                if (data != null) {
                    following = data.isFollowing();
                }
            }
            if ((dirtyFlags & 0x51L) != 0L) {
                // A null model counts as zero followers.
                int followerCountValue = 0;
                if (data != null) {
                    followerCountValue = data.getFollowerCount();
                }
                Resources resources = followerCount.getResources();
                resources.getQuantityString(R.plurals.follower, followerCountValue,
                    Integer.valueOf(followerCountValue));
                // Picks the plural form for the count and formats the number into it, so a count
                // of 3 yields the quantity string chosen for 3 with 3 inserted.
                followerCountText = followerCount.getResources()
                    .getQuantityString(R.plurals.follower, followerCountValue,
                        Integer.valueOf(followerCountValue));

                // Example: 0 followers gives visibility 8 and hides the count line, while 3 gives
                // 0 and shows the formatted text.
                boolean hasFollowers = followerCountValue > 0;
                if ((dirtyFlags & 0x51L) != 0L) {
                    if (hasFollowers) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                followersCountVisibility = hasFollowers ? 0 : 8;
            }
        }

        if ((dirtyFlags & 0x41L) != 0L) {
            // The overlay view goes to the helper along with the background; channelImageData is
            // null when the model is null.
            ExploreChannelCardModel.setBackgroundImage(channelBackground, channelImageData,
                backgroundImageOverlay);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(channelName, channelTitleData);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Attached only on a full rebind; the callbacks read mData and mButtonHandler at click
            // time, so later variable changes need no reattachment.
            followButton.setOnClickListener(mCallback2);
            cardContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Driven by 0x61, so only a follow-state change, a model change or a full rebind
            // touches the button's checked state.
            ExploreChannelCardModel.setFollowButtonChecked(followButton, following);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(followerCount, followerCountText);
            followerCount.setVisibility(followersCountVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            newContent.setVisibility(newContentVisibility);
        }
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg) {
        ExploreChannelCardModel data = mData;
        ChannelsClickListener buttonHandler = mButtonHandler;
        boolean hasButtonHandler = false;
        boolean hasData = false;

        // Only ids 1 and 2 are handled; any other id does nothing.
        switch (callbackId) {
            case 2: {
                // A follow-button click goes to the handler's onChannelClicked with the clicked
                // view and the model, which may be null; with no handler it is dropped.
                hasButtonHandler = (buttonHandler) != (null);
                if (hasButtonHandler) {
                    buttonHandler.onChannelClicked(callbackArg, data);
                }
                break;
            }
            case 1: {
                // A card click needs a model and calls its onCardClick with the clicked view; the
                // handler is not involved.
                hasData = (data) != (null);
                if (hasData) {
                    data.onCardClick(callbackArg);
                }
                break;
            }
        }
    }

    public void setButtonHandler(ChannelsClickListener buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setData(ExploreChannelCardModel data) {
        // Registering first moves observation to the new model as local field 0; bit 0x1 then
        // rebinds every model-derived view.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

}
