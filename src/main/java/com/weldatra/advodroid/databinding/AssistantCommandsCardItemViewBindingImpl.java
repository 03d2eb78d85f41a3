/*
 * Binds a command card item that is a single text view. It shows the button model's title and,
 * when tapped, passes that model to the action handler's openButtonWithContext. The button model
 * is observed in slot 0, and its changes mark bit 0x1, as setData does. The handler marks 0x2, and
 * the 0x4 bit set by invalidateAll attaches the click listener.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantCommandsCardItemViewBindingImpl extends AssistantCommandsCardItemViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView titleView;
    // listeners
    public final View.OnClickListener clickCallback;

    public AssistantCommandsCardItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantCommandsCardItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // The root view is the text view itself, in bindings slot 0.
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((ButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        // Bit 0x2 is in no mask of executeBindings, so a new handler changes no view; onClick2
        // reads mActionHandler at click time instead.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(ButtonItemModel Data) {
        // Observing the model lets a whole-object change notification rebind the title.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonItem((ButtonItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeButtonItem(ButtonItemModel ButtonItem, int fieldId) {
        // Only fieldId 0 is handled; other field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseAssistantLandingCardItemModel data = mData;
        String dataTitle = null;

        // Mask 0x5 means new data (0x1) or a full rebind (0x4); null data shows a null title.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
        }
        // The listener only needs to be attached once, so only a full rebind (0x4) sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick2(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        AssistantUserActionsHandler actionHandler = mActionHandler;
        ButtonItemModel data = mData;

        if (actionHandler != null) {
            actionHandler.openButtonWithContext(data);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
