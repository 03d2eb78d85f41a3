/*
 * Binds a CarouselPromotedChannelCard to a card view: channel name, background with overlay and
 * loading bar, follow-state image and follower count. Each property change of the data maps to its
 * own dirty bit, so executeBindings re-reads and updates only the parts whose properties changed.
 * Taps go through two listeners whose ids reach onClick2: id 1 opens the channel through the data,
 * and id 2 toggles following through the button handler. The handler is never used while binding,
 * only when the follow button is tapped.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

public class PromotedChannelCardViewModelImpl extends PromotedChannelCardViewModel  implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The overlay and loading bar take slots 6 and 7; mapBindings fills slots 0 to 5 from
        // binding tags, and the 8 in the constructor is the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageoverlay, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    public final CardView cardView;
    public final RelativeLayout contentLayout;
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener followClickListener;

    /**
     * Bits: 0x1 data replaced, 0x2 handler replaced, 0x4 property 118, 0x8 property 19, 0x10
     * property 164, 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    public PromotedChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PromotedChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[7]
            );
        this.background.setTag(null);
        this.channelName.setTag(null);
        this.followbutton.setTag(null);
        this.followerCount.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values onClick2 switches on to tell a card tap from a follow tap.
        cardClickListener = new OnClickListener(this, 1);
        followClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((CarouselPromotedChannelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        // Bit 0x2 is in no mask of executeBindings, so a new handler triggers a pass that changes
        // no view; it is picked up at the next follow tap.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
            notifyPropertyChanged(98);
            super.requestRebind();
    }

    public void setData(CarouselPromotedChannelCard Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(91);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackObservableObject, int _internalCallbackFieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeData((CarouselPromotedChannelCard) _internalCallbackObservableObject, _internalCallbackFieldId);
        }
        return false;
    }
    public final boolean onChangeData(CarouselPromotedChannelCard Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataChannelName = null;
        boolean dataIsFollowing = false;
        CarouselPromotedChannelCard data = mData;
        int dataNumberOfFollowers = 0;

        // Outer mask 0x3d is every bit except the handler's 0x2, so a handler-only change skips
        // all model reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Each property is re-read only for its own bit, a new data object or a full rebind:
            // if just property 19 changed, dirtyFlags is 0x8, only 0x29 matches among the inner
            // masks, and only the channel name is read and set. Null data leaves the defaults
            // null, false and 0.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (data != null) {
                        dataChannelName = data.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (data != null) {
                        dataIsFollowing = data.isFollowing();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        dataNumberOfFollowers = data.getFollowerCount();
                    }
            }
        }
        // The background binding takes the data object itself and runs only on a new data object
        // or a full rebind, not on any single property change.
        if ((dirtyFlags & 0x21L) != 0) {
            CtaPromotedChannelCardModel.bindChannelBackground(this.background, this.imageoverlay, this.loading, data);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.channelName, dataChannelName);
        }
        // Listeners are attached once per full rebind; they read mData and mButtonHandler at tap
        // time, so later changes need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.followbutton.setOnClickListener(followClickListener);
            this.contentLayout.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            CarouselPromotedChannelCard.setFollowImage(this.followbutton, dataIsFollowing);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CarouselPromotedChannelCard.setFollowerCountText(this.followerCount, dataNumberOfFollowers);
        }
    }

    // 1: card content clicked, 2: follow button clicked
    @Override
    public final void onClick2(int callbackArg_0, View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // mData is used here as a CtaPromotedChannelCardModel; with null data the tap does
                // nothing.
                CtaPromotedChannelCardModel data = mData;
                if (data != null) {
                    data.openChannel(callbackArg_1, data);
                }
                break;
            }
            case 2: {
                BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                CarouselPromotedChannelCard data = mData;
                // The toggle runs whenever a handler is set, passing the follow button view and
                // the data even if the data is null.
                if (buttonHandler != null) {
                    buttonHandler.toggleChannelFollow(this.followbutton, data);
                }
                break;
            }
        }
    }
}
