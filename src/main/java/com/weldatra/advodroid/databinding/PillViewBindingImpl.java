/*
 * Binds a login pill button and its separator to a PillDataModel. setData and the model's property
 * notifications set dirty bits and request a rebind. executeBindings updates only the button text,
 * the selected styling or the separator visibility whose bits are set. The click listener,
 * installed on a full rebind, sends clicks to onClick2, which asks the current model to post its
 * navigation event.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;

public class PillViewBindingImpl extends PillViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndices;
    static {
        includedLayouts = null;
        // No lookup by id is needed here, because all three views are tagged and fill slots 0 to 2
        // directly.
        viewIndices = null;
    }
    public final View.OnClickListener mCallback8;

    public PillViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndices));
    }
    public PillViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (LinearLayout) bindings[0]
            , (View) bindings[2]
            );
        this.button.setTag(null);
        this.layoutpill.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it appears in every view mask below.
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
            // 91 is the generated id of the data variable, the only variable this layout has.
            if (91 == variableId) {
                setData((PillDataModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(PillDataModel Data) {
        // Observes the model at local slot 0, replacing any earlier registration.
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
                return onChangeData((PillDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 0 (all) sets 0x1, 66 sets 0x2 (selected), 27 sets 0x4 (button
     * text) and 3 sets 0x8 (divider visibility). Other ids return false.
     */
    public final boolean onChangeData(PillDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears the flags under the lock, so changes made during binding trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PillDataModel data = mData;
        // data.selected
        boolean dataSelected = false;
        // data.dividerInVisible ? View.INVISIBLE : View.VISIBLE
        int dataDividerInVisibleViewINVISIBLEViewVISIBLE = 0;
        // data.dividerInVisible
        boolean dataDividerInVisible = false;
        // data.buttonText
        String dataButtonText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is selection, model swap or full rebind. With a null model, selected stays
            // false.
            if ((dirtyFlags & 0x13L) != 0) {
                if(data != null) {
                        // read data.selected
                        dataSelected = data.isSelected();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(data != null) {
                        // read data.buttonText
                        dataButtonText = data.getButtonText();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if(data != null) {
                                // read data.dividerInVisible
                                dataDividerInVisible = data.isDividerInVisible();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        // Bits 0x40 and 0x20 only record the branch taken; nothing later in the
                        // method reads them.
                        if(dataDividerInVisible) {
                                    dirtyFlags |= 0x40L;
                        }
                        else {
                                    dirtyFlags |= 0x20L;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // INVISIBLE keeps the separator's space in the layout. A null model leaves the
                    // flag false, so the separator shows.
                    dataDividerInVisibleViewINVISIBLEViewVISIBLE = ((dataDividerInVisible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.button, dataButtonText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // The separator view is passed along with the selected flag, so selection styling
                // can also change the separator.
                PillDataModel.styleButton(this.button, dataSelected, separator);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.separator.setVisibility(dataDividerInVisibleViewINVISIBLEViewVISIBLE);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time and passes it to itself as the event payload. A click with
        // no model set does nothing.
        PillDataModel data = mData;

        boolean dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.postNavigationEvent(data);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
