/*
 * Binds a ChannelFeedDataModel to the channel detail views and routes join-button clicks to a
 * ChannelFeedActivity. Setters and model change callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object lock and
 * updates only views whose mask overlaps them. Bit 0x1 means the model was replaced or fully
 * changed, 0x2 the handler changed, 0x4 to 0x20 single model properties, and 0x40 a full rebind.
 * The previous pass's follow state lives in oldFollowing so follow views get both old and new
 * values.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.dh.android.googleplay.R;

public class ChannelActivityViewModelImpl extends ChannelActivityViewModel implements
        OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to bindings-array slots 11 to 18; slots 0 to
     * 10 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.toolbarTintView, 13);
        sViewsWithIds.put(R.id.guideline_left, 14);
        sViewsWithIds.put(R.id.guideline_right, 15);
        sViewsWithIds.put(R.id.guideline_top, 16);
        sViewsWithIds.put(R.id.guideline_bottom, 17);
        sViewsWithIds.put(R.id.body, 18);
    }

    public final CoordinatorLayout coordinatorRoot;
    public final View.OnClickListener mCallback1;
    // Following state from the previous binding pass
    public boolean oldFollowing;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public ChannelActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 19 views into an array whose slot indices the other constructor relies on.
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ChannelActivityViewModelImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Casts each slot to its view type in the order the base constructor expects; the local
        // field count of 1 matches the single observed model registered in setData.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[11], (FrameLayout) bindings[18],
            (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[6],
            (ImageView) bindings[1], (AppCompatTextView) bindings[2],
            (CollapsingToolbarLayout) bindings[12], (Guideline) bindings[17],
            (Guideline) bindings[14], (Guideline) bindings[15], (Guideline) bindings[16],
            (AppCompatButton) bindings[5], (TextView) bindings[4], (Toolbar) bindings[7],
            (Toolbar) bindings[9], (ConstraintLayout) bindings[13], (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[10]);
        // Clears the tag of each bound view after lookup; joinButton instead gets a tag read from
        // a string resource.
        channelDescription.setTag(null);
        channelFollowCheck.setTag(null);
        channelImage.setTag(null);
        channelTitle.setTag(null);
        joinButton.setTag(joinButton.getResources().getString(R.string.channel_detail_tag));
        joinedCount.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        toolbarActivityChannel.setTag(null);
        toolbarDeeplink.setTag(null);
        tvTitle.setTag(null);
        tvTitle2.setTag(null);
        setRootTag(root);
        // Callback id 1 is what onClick2 receives for a joinButton click; the listener itself is
        // attached only during a full rebind.
        mCallback1 = new OnClickListener(this, 1);
        // The full-rebind bit makes the first pass write every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 98 or 91 returns false, telling the caller the variable does not
        // belong to this layout.
        if (98 == variableId) {
            setButtonHandler((ChannelFeedActivity) variable);
        } else if (91 == variableId) {
            setData((ChannelFeedDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setData, is observed; every other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeData((ChannelFeedDataModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit belonging to the changed property of the data model
    public final boolean onChangeData(ChannelFeedDataModel mData, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, so every model-derived view
        // rebinds; each other listed id maps to one bit, and unknown ids return false without
        // scheduling work. For example id 118 sets 0x10, which only the 0x51 mask tests, so just
        // the follow views and oldFollowing update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 6) {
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
            // Assigning instead of ORing loses nothing, because every mask tested in
            // executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String channelDescriptionData = null;
        int toolbarActivityChannelVisibilty = 0;
        boolean following = false;
        int toolbarDeeplinkVisibility = 0;
        String channelTitleData = null;
        ChannelFeedDataModel data = mData;

        // 0x7d covers every bit except 0x2, so a handler change alone reads nothing from the
        // model.
        if ((dirtyFlags & 0x7dL) != 0L) {
            if ((dirtyFlags & 0x49L) != 0L) {
                // With a null model the defaults stay: null text, not following, and not from a
                // deep link.
                if (data != null) {
                    channelDescriptionData = data.getDescription();
                }
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                if (data != null) {
                    channelTitleData = data.getTitle();
                }
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                boolean fromDeeplink = false;
                if (data != null) {
                    fromDeeplink = data.isFromDeeplink();
                }

                // These extra bits go only into the local copy and never reach mDirtyFlags.
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (fromDeeplink) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // 8 and 0 are View.GONE and View.VISIBLE: a deep-linked model hides
                // toolbarActivityChannel and shows toolbarDeeplink, and the reverse otherwise.
                toolbarActivityChannelVisibilty = fromDeeplink ? 8 : 0;
                toolbarDeeplinkVisibility = fromDeeplink ? 0 : 8;
            }
            if ((dirtyFlags & 0x51L) != 0L) {
                if (data != null) {
                    following = data.isFollowing();
                }
            }
        }

        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(channelDescription, channelDescriptionData);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // Both follow views receive the value from the last pass together with the new one;
            // oldFollowing starts false, so the first pass compares against false.
            ChannelFeedDataModel.bindFollowState(channelFollowCheck, oldFollowing, following);
            ChannelFeedDataModel.bindFollowState(joinButton, oldFollowing, following);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // Keyed to 0x41, so no single property bit refreshes image or joined count; only
            // replacing the model, a field id 0 change or a full rebind does. Both helpers may
            // receive a null model.
            ChannelFeedDataModel.loadChannelImage(channelImage, data, 46);
            ChannelFeedDataModel.bindJoinedCount(joinedCount, data);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            // One title value feeds all three title views, so they cannot drift apart.
            TextViewBindingAdapter.setText(channelTitle, channelTitleData);
            TextViewBindingAdapter.setText(tvTitle, channelTitleData);
            TextViewBindingAdapter.setText(tvTitle2, channelTitleData);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            joinButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            toolbarActivityChannel.setVisibility(toolbarActivityChannelVisibilty);
            toolbarDeeplink.setVisibility(toolbarDeeplinkVisibility);
        }
        // Stored last so the bindFollowState calls above still saw the previous value.
        if ((dirtyFlags & 0x51L) != 0L) {
            oldFollowing = following;
        }
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg) {
        ChannelFeedActivity buttonHandler = mButtonHandler;
        ChannelFeedDataModel data = mData;
        boolean hasButtonHandler = false;

        // Without a handler the click is dropped; the model is passed as it is and may be null.
        hasButtonHandler = (buttonHandler) != (null);
        if (hasButtonHandler) {
            buttonHandler.toggleFollow(data);
        }
    }

    @Override
    public void setButtonHandler(ChannelFeedActivity buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        // The handler is read at click time, so no view needs rewriting when it changes.
        super.requestRebind();
    }

    @Override
    public void setData(ChannelFeedDataModel data) {
        // Registering first moves observation to the new model as local field 0, so its property
        // changes arrive through onFieldChange; bit 0x1 then makes every model-derived view
        // rebind.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

}
