/*
 * Binds a notification landing card: a multi-state view driven by the model's view state, a
 * limited list of notification items, an included header, and a clear-all button. The button is
 * enabled only for a non-blank endpoint and shown only when there are items and the view state is
 * 0. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes the bits, re-reads only the affected model fields, derives two extra bits
 * (0x200 no items, 0x400 has items), and writes the views. The header binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class AssistantLandingCardNotificationsBindingImpl extends AssistantLandingCardNotificationsBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root in slot 0 includes the assistant_landing_header layout,
        // whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"assistant_landing_header"}, new int[] {4}, new int[] {R.layout.assistant_landing_header});
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public AssistantLandingCardNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots after mapping: 0 root, 1 multi-state view, 2 items container, 3 clear text, 4
        // header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, which onFieldChange maps as 0 viewState, 1 header, 2
        // clearAllEndpoint, 3 itemsCount, 4 items.
        super(bindingComponent, root, 5
            , (TextView) bindings[3]
            , (AssistantLandingHeaderBinding) bindings[4]
            , (LinearLayout) bindings[2]
            , (SCMultiStateView) bindings[1]
            );
        this.clear.setTag(null);
        this.itemsContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets 0x100, which every mask in executeBindings includes, and invalidates the header as
        // well.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, final java.lang.Object variable)  {
        boolean variableSet = true;
        // Routes ids 91, 49 and 44 to their typed setters and returns false for any other id; a
        // value of the wrong type fails at the cast.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.NotificationCardModel) variable);
        }
        else if (49 == variableId) {
            setFetcher((com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper) variable);
        }
        else if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x20 is in every model-derived mask, so a new model re-reads and re-registers all four
     * observables and passes the model to the header.
     */
    public void setData(com.weldatra.advodroid.assistantredux.models.NotificationCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * The fetcher feeds only bindEmptyStateRetry, whose mask 0x160 is the only one holding 0x40.
     */
    public void setFetcher(com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper Fetcher) {
        this.mFetcher = Fetcher;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * 0x80 reruns bindCardItemsLimited and bindLandingEmptyState (masks 0x1a8 and 0x1a0); the
     * click handlers read mActionHandler directly, so they need no rebind.
     */
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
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
                return onChangeClearAllEndpoint((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemsCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeItems((ObservableArrayList<NotificationCardItemModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(ObservableInt ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 appears in no mask in executeBindings, so a header change leads only to the
     * executeBindingsOn(header) call at the end of the next pass.
     */
    public final boolean onChangeHeader(AssistantLandingHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeClearAllEndpoint(ObservableField<String> ClearAllEndpoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemsCount(ObservableInt ItemsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItems(ObservableArrayList<NotificationCardItemModel> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock keeps a bit set by a concurrent setter for
        // the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        NotificationCardModel data = mData;
        AssistantDataFetcherHelper fetcher = mFetcher;
        AssistantUserActionsHandler actionHandler = mActionHandler;
        ObservableInt viewState;
        int viewStateValue;
        boolean clearAllEndpointNotBlank;
        boolean hasItems;
        int itemsCountValue;
        NotificationCardModel headerData;
        // 0x1fd is every input bit except 0x2, so a header-only change skips all model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // 0x121 means viewState, data or a full pass changed.
            if ((dirtyFlags & 0x121L) != 0) {
                if (data != null) {
                    viewState = data.viewState;
                } else {
                    viewState = null;
                }
                updateRegistration(0, viewState);
                if (viewState != null) {
                    viewStateValue = viewState.get();
                } else {
                    viewStateValue = 0;
                }
            } else {
                viewState = null;
                viewStateValue = 0;
            }
            // The header gets the model only when data changed or on a full pass; with no model it
            // is given null.
            if ((dirtyFlags & 0x120L) != 0 && data != null) {
                headerData = data;
            } else {
                headerData = null;
            }
            if ((dirtyFlags & 0x124L) != 0) {
                ObservableField<String> clearAllEndpoint;
                if (data != null) {
                    clearAllEndpoint = data.clearAllEndpoint;
                } else {
                    clearAllEndpoint = null;
                }
                updateRegistration(2, clearAllEndpoint);
                // isNotBlank is false for a null, empty or whitespace-only endpoint, so the clear
                // button ends up disabled in each of those cases.
                clearAllEndpointNotBlank = StringUtils.isNotBlank(clearAllEndpoint != null ? clearAllEndpoint.get() : null);
            } else {
                clearAllEndpointNotBlank = false;
            }
            // 0x1a8 includes the action handler bit as well, because bindCardItemsLimited takes
            // the handler.
            if ((dirtyFlags & 0x1a8L) != 0) {
                ObservableInt itemsCount;
                if (data != null) {
                    itemsCount = data.itemsCount;
                } else {
                    itemsCount = null;
                }
                updateRegistration(3, itemsCount);
                if (itemsCount != null) {
                    itemsCountValue = itemsCount.get();
                } else {
                    itemsCountValue = 0;
                }
            } else {
                itemsCountValue = 0;
            }
            if ((dirtyFlags & 0x131L) != 0) {
                ObservableArrayList<NotificationCardItemModel> items;
                if (data != null) {
                    items = data.items;
                } else {
                    items = null;
                }
                updateRegistration(4, items);
                // A null model or null list counts as having no items.
                hasItems = (items != null ? items.size() : 0) > 0;
                // Exactly one of the two derived bits is set. Example: a model holding 3 items
                // sets 0x400, and an empty list sets 0x200.
                if ((dirtyFlags & 0x131L) != 0) {
                    if (hasItems) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                hasItems = false;
            }
        } else {
            viewState = null;
            headerData = null;
            viewStateValue = 0;
            hasItems = false;
            itemsCountValue = 0;
            clearAllEndpointNotBlank = false;
        }
        boolean showClear = false;
        boolean viewStateIsZero = false;
        // the view state only matters for the clear button when there are items
        if ((dirtyFlags & 0x400L) != 0) {
            // The view state is read again here because an items-only change (0x10) skips the
            // 0x121 block and leaves viewStateValue at 0. Example: items grows from 0 to 2 while
            // viewState is 1, so 0x400 is set, viewState reads 1 and showClear stays false.
            if (data != null) {
                viewState = data.viewState;
            }
            updateRegistration(0, viewState);
            if (viewState != null) {
                viewStateValue = viewState.get();
            }
            viewStateIsZero = viewStateValue == 0;
        }
        // With no items showClear stays false; with items it is true only when the view state is
        // 0.
        if ((dirtyFlags & 0x131L) != 0 && hasItems) {
            showClear = viewStateIsZero;
        }
        // Both listeners are attached only on a full pass, because the callbacks never change
        // after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            this.clear.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            this.clear.setEnabled(clearAllEndpointNotBlank);
        }
        if ((dirtyFlags & 0x131L) != 0) {
            BindingAdapters.setVisible(this.clear, showClear);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.header.setData(headerData);
        }
        // itemsCountValue is 0 when the model or its count field is null, and the items adapter
        // receives that 0.
        if ((dirtyFlags & 0x1a8L) != 0) {
            AssistantBinderAdapters.bindCardItemsLimited(this.itemsContainer, data, itemsCountValue, actionHandler);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.multiState.setViewState(viewStateValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            AssistantBinderAdapters.bindLandingEmptyState(this.multiState, data, actionHandler);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            AssistantBinderAdapters.bindEmptyStateRetry(this.multiState, data, fetcher);
        }
        // Runs the header's pending bindings after this pass, whether or not any bit here
        // concerned it.
        ViewDataBinding.executeBindingsOn(header);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                AssistantUserActionsHandler actionHandler = mActionHandler;
                NotificationCardModel data = mData;
                // Blank endpoints are handled by the enabled state set in executeBindings; this
                // path only needs a non-null handler, model and endpoint field.
                if (actionHandler != null && data != null) {
                    ObservableField<String> clearAllEndpoint = data.clearAllEndpoint;
                    if (clearAllEndpoint != null) {
                        actionHandler.dismissNotification(clearAllEndpoint.get(), "ADV:NotificationCard:clearall");
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                AssistantUserActionsHandler actionHandler = mActionHandler;
                NotificationCardModel data = mData;
                // Opening the card needs only a handler; a null model is still passed to
                // openLandingCard.
                if (actionHandler != null) {
                    actionHandler.openLandingCard(data);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included header also counts, so both bindings are flushed together.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x100 instead of ORing because that bit already triggers every write; the
            // header is invalidated separately because its bits live in its own binding.
            mDirtyFlags = 0x100L;
        }
        header.invalidateAll();
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): header
        flag 2 (0x4L): clearAllEndpoint
        flag 3 (0x8L): itemsCount
        flag 4 (0x10L): items
        flag 5 (0x20L): data
        flag 6 (0x40L): fetcher
        flag 7 (0x80L): actionHandler
        flag 8 (0x100L): null
        flag 9 (0x200L): no items
        flag 10 (0x400L): has items
    flag mapping end*/
}
