/*
 * Binds a card with a title text and a list of command buttons to a card model and an action
 * handler. Setters and observable callbacks only set dirty bits and request a rebind.
 * executeBindings then re-reads data.title and data.items, registers observers on them in slots 0
 * and 1, and updates only the views whose inputs changed. The title and the buttons use separate
 * bit masks, so a change to one does not redo the other.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public class AssistantLandingCardRecommendedCommandsBindingImpl extends AssistantLandingCardRecommendedCommandsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public AssistantLandingCardRecommendedCommandsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three mapped views: index 0 is the root ConstraintLayout, 1 the title TextView and 2 the
        // commands LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardRecommendedCommandsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the title field and 1 for the items list.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.commands.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x10. The other bits are 0x1 for a title change,
                // 0x2 for an items change, 0x4 for the action handler and 0x8 for the data, and
                // 0x10 lies inside both the title mask 0x19 and the buttons mask 0x1e.
                mDirtyFlags = 0x10L;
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
        // An unknown variable id returns false and leaves the binding untouched.
        if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x1e, so a new handler rebuilds the buttons but leaves the
            // title text alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(BaseAssistantCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is in both masks, so new data re-reads and re-registers both the title and
            // the items.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the ObservableField registered for the title and slot 1 holds the
                // list, matching the updateRegistration calls in executeBindings.
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> AssistantBinderAdaptersTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the title bit and asks for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeItems(ObservableArrayList AssistantBinderAdaptersActionsList, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so updates made during binding set bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantUserActionsHandler actionHandler = mActionHandler;
        BaseAssistantCardModel data = mData;
        String AssistantBinderAdaptersTitleGet = null;
        ObservableArrayList AssistantBinderAdaptersActionsList = null;
        ObservableField<String> AssistantBinderAdaptersTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10|0x8|0x1: an invalidate, new data or a title change.
            if ((dirtyFlags & 0x19L) != 0) {
                if (data != null) {
                    // read data.title
                    AssistantBinderAdaptersTitle = data.title;
                }
                // Registering null when data or its title is null removes the observer from the
                // previous title field, and the text then becomes null.
                updateRegistration(0, AssistantBinderAdaptersTitle);

                if (AssistantBinderAdaptersTitle != null) {
                    // read data.title.get()
                    AssistantBinderAdaptersTitleGet = AssistantBinderAdaptersTitle.get();
                }
            }
            // 0x1e is 0x10|0x8|0x4|0x2: an invalidate, new data, a new handler or a list change.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (data != null) {
                    // read data.items
                    AssistantBinderAdaptersActionsList = data.items;
                }
                updateRegistration(1, AssistantBinderAdaptersActionsList);
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            AssistantBinderAdapters.bindButtons(this.commands, AssistantBinderAdaptersActionsList, actionHandler, null);
        }
        // Example: after the title field reports a change, the flags are 0x1. 0x1 & 0x19 is
        // nonzero but 0x1 & 0x1e is zero, so only setText runs.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.title, AssistantBinderAdaptersTitleGet);
        }
    }
}
