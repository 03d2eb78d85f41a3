/*
 * Binds a VerifyFingerprintModel to the fingerprint view. The message text follows the model's
 * dialog text, the outline and image are styled once, and a cancel tap is forwarded to the model.
 * setData and observed field changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings snapshots and clears those bits and updates only what they cover. Construction
 * ends with invalidateAll, whose bit 0x4 makes the first pass attach the listener and apply the
 * styling.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;
import com.weldatra.dh.android.googleplay.R;

public class VerifyFingerprintViewModelImpl extends VerifyFingerprintViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the fingerprint image is found by id, in slot 4; slots 0 to 3 hold the root layout,
        // outline, text view and cancel button, which the constructor untags.
        sViewsWithIds.put(R.id.fingerprintImage, 4);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback2;

    public VerifyFingerprintViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4, cover every slot read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VerifyFingerprintViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 allows one observed object, the model registered as local field
        // 0 in setData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelButton.setTag(null);
        this.fingerprintoutline.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks tested in executeBindings, so on its own it triggers
                // every binding step.
                mDirtyFlags = 0x4L;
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
        // Id 91 is the only variable this layout accepts; any other id returns false.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data) {
        // Observes the new model as local field 0 so that its change events reach onChangeData.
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
                return onChangeData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data, int fieldId) {
        // Field id 0 marks the whole model changed (bit 0x1) and field 168 sets 0x2; both affect
        // only the dialog text, since mask 0x7 covers them but the 0x4-only block does not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String stringValueOfDataDialogText = null;
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel data = mData;

        // Example: a field 168 change sets 0x2. 0x2 & 0x7 is nonzero, so the text is read and set
        // again; 0x2 & 0x4 is zero, so the listener and styling stay as the first pass left them.
        // With a null model the text view is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                stringValueOfDataDialogText = data.getDialogText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The styling and the listener depend on no model value, so they run only when the
            // invalidateAll bit is set.
            this.cancelButton.setOnClickListener(mCallback2);
            VerifyFingerprintModel.applyBackgroundAndTint(this.fingerprintoutline, this.fingerprintImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textview, stringValueOfDataDialogText);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel data = mData;
        // sourceId is not checked because mCallback2 is the only listener; with no model set, the
        // tap does nothing.
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.cancelVerification();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
