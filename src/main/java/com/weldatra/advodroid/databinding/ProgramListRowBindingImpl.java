/*
 * Binds one program list row: it shows the ProgramDataModel's program name and, when the row is
 * tapped, hands that model to the ActionCallback. Variable setters and model change callbacks set
 * bits in mDirtyFlags and request a rebind, and executeBindings applies them. Taps go through
 * clickListener, whose id 1 arrives in onClick2, which reads the current callback and data at tap
 * time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public class ProgramListRowBindingImpl extends ProgramListRowBinding  implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup; mapBindings finds both views from their binding tags,
        // putting the root layout in slot 0 and the name in slot 1.
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 data replaced, 0x2 callback replaced, 0x4 model reported property 18, 0x8 full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public ProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        // One listener instance is built per binding and attached in executeBindings; the 1 is the
        // id passed back to onClick2.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (189 == variableId) {
            setCallback((ActionCallback) variable);
        }
        else if (91 == variableId) {
            setData((ProgramDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(ActionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 appears in no mask of executeBindings, because onClick2 reads mCallback
            // directly when a tap happens.
            mDirtyFlags |= 0x2L;
        }
            notifyPropertyChanged(189);
            super.requestRebind();
    }

    @Override
    public void setData(ProgramDataModel Data) {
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
            return onChangeData((ProgramDataModel) _internalCallbackObservableObject, _internalCallbackFieldId);
        }
        return false;
    }
    public final boolean onChangeData(ProgramDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        String dataName = null;
        ProgramDataModel data = mData;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8, so a data swap, a change to property 18 or a full
        // rebind refreshes the name; with null data the name is set to null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    dataName = data.getProgramName();
                }
        }
        // The listener is attached only on a full rebind because it never changes; it always reads
        // the latest fields.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.programName, dataName);
        }
    }

    @Override
    public final void onClick2(int callbackArg_0, View callbackArg_1) {
        ActionCallback callback = mCallback;
        ProgramDataModel data = mData;

        // With no callback the tap is ignored; with a callback, data is passed even if it is null.
        if (callback != null) {
            callback.onAction(data);
        }
    }
}
