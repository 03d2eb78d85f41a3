/*
 * Binds the shortlist card layout to a ShortListCardModel and a click handler. It switches between
 * the card content and an empty state, initialises the title, and feeds the model's observable
 * list of row models into the multi-state view. It also wires the "see all" button. Two observer
 * slots are kept: slot 1 on the model and slot 0 on its list, with slot 0 re-pointed on every pass
 * that reads the list. Setters and observer callbacks set bits in mDirtyFlags, and executeBindings
 * runs only the adapters whose bits are set.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.weldatra.dh.android.googleplay.R;

public class ShortlistCardBindingImpl extends ShortlistCardBinding  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * titleicon and dataList are found by id at indices 5 and 6. Together with the five bound
     * views this gives the 7 slots passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleicon, 5);
        sViewsWithIds.put(R.id.dataList, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView2;
    // values passed to setEntries on the previous binding pass
    public ObservableArrayList<com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel> mOldData;
    public com.weldatra.advodroid.userprofile.cards.ShortListCardModel mOldData1;
    // listeners
    public final android.view.View.OnClickListener mCallback15;

    /**
     * Bit layout: 0x1 is list contents, 0x2 is a new or wholly changed model, 0x4 is click
     * handler, 0x8 is model field 21, 0x10 is model field 146 and 0x20 forces a full rebind.
     */
    public long mDirtyFlags = -1;

    public ShortlistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShortlistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the row list and slot 1 to the model.
        // bindings[6] is the dataList layout found by id.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.imageLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.multistate.setTag(null);
        this.seeall.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to every mask below, so the first pass runs every adapter and
                // attaches the listener.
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
        if (70 == variableId) {
            setCardClickHandler((com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardClickHandler(com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            // 0x4 is tested nowhere in executeBindings. The handler is read only when a click
            // reaches onClick2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.userprofile.cards.ShortListCardModel Data) {
        // Observes the new model in slot 1, replacing any earlier one there.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the list registered in executeBindings, so this cast
                // matches what was registered.
                return onChangeDataShortListCards((ObservableArrayList<com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel>) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataShortListCards(ObservableArrayList<com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel> DataShortListCards, int fieldId) {
        // A change to the observed list arrives here as fieldId 0 and sets 0x1. Only mask 0x23
        // contains that bit, so only setEntries reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.cards.ShortListCardModel Data, int fieldId) {
        // Example: a change reported with id 21 sets 0x8, which only 0x2a contains, so only the
        // empty-state views update. Id 146 sets 0x10, found only in 0x32, so only the item count
        // and see-all state are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 146) {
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
        int dataFeedItemCount = 0;
        ObservableArrayList<com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel> dataShortlistCardModels = null;
        boolean dataShowEmptyState = false;
        boolean dataShowEmptyStateNot = false;
        // The model is read once so the whole pass uses a single instance.
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel data = mData;

        // 0x3b covers every bit that needs a model read; the handler bit 0x4 is left out.
        if ((dirtyFlags & 0x3bL) != 0) {

                // With no model the count stays 0, and that 0 is still passed to initSeeAllState.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (data != null) {
                        // read data.feedItemCount
                        dataFeedItemCount = data.getFeedItemCount();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (data != null) {
                        // read data.shortlistCardModels
                        dataShortlistCardModels = data.mShortlistCardModels;
                    }
                    // Runs whenever the list is re-read, so the observer follows the model's
                    // current list. A null list drops observation entirely.
                    updateRegistration(0, dataShortlistCardModels);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (data != null) {
                        // read data.showEmptyState
                        dataShowEmptyState = data.getShowEmptyState();
                    }
                    // Example: showEmptyState true gives imageLayout false and multistate true. A
                    // null model leaves the flag false, so imageLayout gets true.
                    dataShowEmptyStateNot = !dataShowEmptyState;
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.imageLayout, (dataShowEmptyStateNot));
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.shortListEmptyState(this.multistate, (dataShowEmptyState), data);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.shortlistTitleInit(this.mboundView2, this.seeall, this.titleicon, data);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Runs on a new model and on a list mutation. In the mutation case the old and new
            // list are the same object.
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.setEntries(this.multistate, mOldData, mOldData1, (dataShortlistCardModels), data);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.seeall.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.initSeeAllState(this.seeall, data, dataFeedItemCount);
        }
        // The old values are updated only after setEntries, so that call still receives the
        // previous list and model. Moving these lines above it would make old and new identical.
        if ((dirtyFlags & 0x23L) != 0) {
                mOldData = (dataShortlistCardModels);
                mOldData1 = (data);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time and may be null; it is passed along with the clicked
        // "see all" view. sourceId is ignored because only one callback exists.
        com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler cardClickHandler = mCardClickHandler;
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel data = mData;
        // cardClickHandler != null
        boolean cardClickHandlerJavaLangObjectNull = false;

        cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
        if (cardClickHandlerJavaLangObjectNull) {
            cardClickHandler.handleCardClick(callbackArg_0, data);
        }
    }
}
