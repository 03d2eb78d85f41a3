/*
 * Binds an onboarding video card layout to an OnboardingVideoCardDataModel, a click handler and a
 * list position. Setters and observed field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose mask matches. Subtitle and error texts also drive visibility: blank or null text hides the
 * view with GONE. Two click listeners route through onClick2 by id, reading the current handler,
 * data and position at click time rather than at bind time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class OnboardingVideoCardVieModelImpl extends OnboardingVideoCardVieModel implements OnClickListener.Listener{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id instead of by binding tag; each value is the view's slot in the
     * bindings array, so overlay, play and loading land in slots 5 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 data object, 0x2 position, 0x4 handler, 0x8 and 0x10 two observed data fields,
     * 0x20 full invalidate. The -1 start value is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    public OnboardingVideoCardVieModelImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // Eight slots, 0 to 7, hold every view the other constructor casts, and each cast there
        // must use the slot this layout assigns to that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OnboardingVideoCardVieModelImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots; setData registers the data model in slot 0, the
        // only one.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // Each bound view has its tag reset to null once it is captured in a field.
        this.background.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingCardBody1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets only bit 0x20, the sole bit that attaches the listeners and ripple, so the first
        // executeBindings does the full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the position and handler bits, which
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves every field and flag as it was.
        if (141 == variableId) {
            setPosition((int) variable);
        }
        else if (98 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((OnboardingVideoCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings; the position only matters when
            // onClick2 reads mPosition on a card click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setData(OnboardingVideoCardDataModel Data) {
        // Registering the model in slot 0 first means later changes inside it reach onFieldChange
        // with localFieldId 0, which routes them to onChangeData.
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
                return onChangeData((OnboardingVideoCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(OnboardingVideoCardDataModel Data, int fieldId) {
        // Field id 0 sets the same 0x1 bit as setData, so every data-driven view refreshes. Ids 19
        // and 93 mark narrower bits, and any other id returns false with no flag set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 93) {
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
            // Reading and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingVideoCardDataModel data = mData;
        String dataErrorText = null;
        int dataErrorTextVisibility = 0;
        String dataButtonText = null;
        String dataBodyText = null;
        int dataBodyTextVisibility = 0;

        // 0x39 is the union of the three masks below. Example: only field 19 changed, so
        // dirtyFlags is 0x8. Then 0x8 & 0x29 is non-zero and the subtitle is re-read, while 0x8 &
        // 0x31 and 0x8 & 0x21 are zero, leaving the button and error text untouched.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    dataButtonText = data.getButton1Text();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    dataBodyText = data.getSubtitleText();
                }
                // isNotBlank is false for null, empty or whitespace-only text, so a null data
                // model or a subtitle of "  " gives GONE.
                boolean dataBodyTextNotBlank = StringUtils.isNotBlank(dataBodyText);
                if((dirtyFlags & 0x29L) != 0) {
                    if(dataBodyTextNotBlank) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                dataBodyTextVisibility = dataBodyTextNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (data != null) {
                    dataErrorText = data.getErrorText();
                }
                boolean dataErrorTextNotBlank = StringUtils.isNotBlank(dataErrorText);
                if((dirtyFlags & 0x21L) != 0) {
                    if(dataErrorTextNotBlank) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                dataErrorTextVisibility = dataErrorTextNotBlank ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs on a data replace or a full invalidate, and receives data even when it is null.
            OnboardingVideoCardDataModel.bindBackground(this.background, this.overlay, this.loading, data, this.play);
            this.errorMessage.setVisibility(dataErrorTextVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, dataErrorText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.buttonSave, dataButtonText);
        }
        // Only invalidateAll sets 0x20, so the listeners and the ripple foreground are attached on
        // a full rebind, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonSave.setOnClickListener(mCallback2);
            ScBottomActionBar.bindRippleForeground(this.mboundView0, Converters.convertColorToDrawable(getColorFromResource(this.mboundView0, R.color.black_10_fade)));
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.ratingCardBody1.setVisibility(dataBodyTextVisibility);
            TextViewBindingAdapter.setText(this.ratingCardBody1, dataBodyText);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                int position = mPosition;
                BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                OnboardingVideoCardDataModel data = mData;
                if (buttonHandler != null && data != null) {
                    Feed dataMFeedItem = data.mFeedItem;
                    buttonHandler.onCardClicked(background, dataMFeedItem, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OnboardingVideoCardDataModel data = mData;
                // The save-button click goes to the data model itself with the clicked view, not
                // to the handler.
                if (data != null) {
                    data.onDismissClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
