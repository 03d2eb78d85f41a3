/*
 * Binds the to-do landing card, made of an included header, a multi-state view that switches on
 * the model's view state, and a list showing a limited number of items, with a retry action wired
 * to the fetcher. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings reads data.viewState and data.itemsCount, registers observers on them in
 * slots 0 and 2, and runs each binding adapter whose mask matches. It then executes the header's
 * own bindings. Tapping the root view calls openTodos on the action handler through onClick2.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.dh.android.googleplay.R;

public class AssistantLandingCardTodosBindingImpl extends AssistantLandingCardTodosBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four bindings in total; the root view at index 0 includes the header layout, whose
        // binding lands at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"assistant_landing_header"},
            new int[]{3},
            new int[]{R.layout.assistant_landing_header});
        sViewsWithIds = null;
    }
    // dirty bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;

    public AssistantLandingCardTodosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array indices: 0 is the root ConstraintLayout, 1 the multi-state view, 2 the item list
        // and 3 the header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardTodosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the view state, 1 for the header and 2 for the items
        // count.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (AssistantLandingHeaderBinding) bindings[3]
            , (SCMultiStateView) bindings[1]
            );
        this.dataList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate bit 0x40. The other bits are 0x1 for the view state, 0x2 for the
                // header, 0x4 for the items count, 0x8 for the fetcher, 0x10 for the action
                // handler and 0x20 for the data.
                mDirtyFlags = 0x40L;
        }
        // The included header tracks its own dirty state, so it has to be invalidated too.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work for this card.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 49, 44 and 91 map to the fetcher, action handler and data setters; any other id
        // returns false.
        if (49 == variableId) {
            setFetcher((AssistantDataFetcherHelper) variable);
        }
        else if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((ToDoCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFetcher(AssistantDataFetcherHelper Fetcher) {
        this.mFetcher = Fetcher;
        synchronized(this) {
            // Bit 0x8 only enters mask 0x68, so a new fetcher just rewires the retry binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x10 only enters mask 0x74, so a new handler rebuilds the item list but leaves
            // the header and view state alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(ToDoCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 is in every data mask, so new data redoes the view state, header, item list
            // and retry bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeader((AssistantLandingHeaderBinding) object, fieldId);
            case 2 :
                return onChangeItemsCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(ObservableInt AssistantBindableCardModelViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeHeader(AssistantLandingHeaderBinding AssistantBinderAdaptersHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemsCount(ObservableInt AssistantBinderAdaptersItems, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the count bit and returns true.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewStateGet = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantDataFetcherHelper fetcher = mFetcher;
        AssistantUserActionsHandler actionHandler = mActionHandler;
        BaseAssistantLandingCardModel data = mData;
        int itemsCountGet = 0;
        BaseAssistantLandingCardModel headerData = null;
        ObservableInt AssistantBindableCardModelViewState = null;
        ObservableInt itemsCount = null;

        // 0x7d covers every bit except the header bit 0x2, so a header-only change skips all reads
        // and adapters and reaches only executeBindingsOn(header).
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x61 is an invalidate, new data or a view-state change.
            if ((dirtyFlags & 0x61L) != 0) {
                if (data != null) {
                    // read data.viewState
                    AssistantBindableCardModelViewState = data.viewState;
                }
                // With null data the slot is registered with null, which drops the observer on the
                // previous view state, and viewStateGet stays 0.
                updateRegistration(0, AssistantBindableCardModelViewState);

                if (AssistantBindableCardModelViewState != null) {
                    // read data.viewState.get()
                    viewStateGet = AssistantBindableCardModelViewState.get();
                }
            }
            // headerData stays null when data is null, so the header receives null as well.
            if ((dirtyFlags & 0x60L) != 0 && data != null) {
                headerData = data;
            }
            if ((dirtyFlags & 0x74L) != 0) {
                if (data != null) {
                    // read data.itemsCount
                    itemsCount = data.itemsCount;
                }
                // Same rule as the view state: a missing model leaves the count at 0 and
                // unregisters the old counter.
                updateRegistration(2, itemsCount);

                if (itemsCount != null) {
                    // read data.itemsCount.get()
                    itemsCountGet = itemsCount.get();
                }
            }
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // Example: a count change gives flags 0x4. 0x4 & 0x74 is nonzero while 0x4 & 0x61 and
            // 0x4 & 0x60 are zero, so only the item list is rebuilt, with the new count.
            AssistantBinderAdapters.bindCardItemsLimited(this.dataList, data, itemsCountGet, actionHandler);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.header.setData(headerData);
            // The empty-state binding is given a null action handler.
            AssistantBinderAdapters.bindLandingEmptyState(this.multiState, data, (AssistantUserActionsHandler) null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Example: a view-state change sets 0x1, and only this mask and the read above match
            // it.
            this.multiState.setViewState(viewStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // 0x68 is an invalidate, new data or a new fetcher.
            AssistantBinderAdapters.bindEmptyStateRetry(this.multiState, data, fetcher);
        }
        // Runs the header's pending bindings after this card's own, including the data just passed
        // to header.setData.
        executeBindingsOn(header);
    }

    /**
     * Handles the root view's click without checking sourceId. The handler is read at click time,
     * so the latest one is used, and a tap with no handler set does nothing.
     */
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {

        AssistantUserActionsHandler actionHandlerAssistantLanding = mActionHandler;
        boolean actionHandlerAssistantLandingJavaLangObjectNull = false;

        actionHandlerAssistantLandingJavaLangObjectNull = (actionHandlerAssistantLanding) != (null);
        if (actionHandlerAssistantLandingJavaLangObjectNull) {
            actionHandlerAssistantLanding.openTodos();
        }
    }
}
