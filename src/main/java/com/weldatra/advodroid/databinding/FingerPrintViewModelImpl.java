/*
 * Binds a FingerprintIdentityModel to the fingerprint prompt by copying its help text into the
 * TextView. On a full invalidation it also tints the two images and applies the text color. The
 * model is observed through slot 0. setData and a whole-object change set bit 0x1, a change to
 * field id 167 sets bit 0x2, and invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock, does the one-time setup only for 0x4, and rewrites the text for any of the three
 * bits.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.dh.android.googleplay.R;

public class FingerPrintViewModelImpl extends FingerPrintViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings receives null for that table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions need an id entry here. The bound views in slots 0
        // to 2 are located without this table.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.fingerprintoutline, 4);
    }

    public FingerPrintViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FingerPrintViewModelImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Reserves one observable slot, used for the model.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (Guideline) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the marker tags on the three bound views once mapBindings has placed them.
        this.circles.setTag(null);
        this.container.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        // marks binding dirty from next frame asap
        invalidateAll();
    }
    @Override
    public void setData(FingerprintIdentityModel Data) {
        // Registers the new model in slot 0, replacing any earlier one, so its property changes
        // reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 91 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((FingerprintIdentityModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the model is null, so setText receives null.
        java.lang.String dataHelpText = null;
        FingerprintIdentityModel data = mData;

        // Mask 0x7 covers a new model, a change to field 167, and a full invalidation. Each of
        // these re-reads the help text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    // read data.helpText
                    dataHelpText = data.getHelpText();
                }
        }
        // Only invalidateAll sets 0x4, so this block runs on the first bind and after later full
        // invalidations. Example: setData alone leaves the flags at 0x1, which skips it.
        if ((dirtyFlags & 0x4L) != 0) {
                // one-time setup of the fingerprint images and the help text view
                FingerprintIdentityModel.applyTint(this.circles, this.fingerprintoutline);
                SessionGuardModel.setTextColorFromAssets(this.helpText, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, dataHelpText);
        }
    }

    /**
     * Checks whether this binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, so the next execution does the full setup and the
            // text.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Field id 0 is a whole-object change and sets bit 0x1. Id 167 is a single-property change and
     * sets bit 0x2. Other ids return false and request no rebind.
     */
    public final boolean onChangeData(FingerprintIdentityModel Data, int mDirtyField) {
        switch (mDirtyField) {
            case 0: {
                synchronized (FingerPrintViewModelImpl.this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 167: {
                synchronized (FingerPrintViewModelImpl.this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyField) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((FingerprintIdentityModel) object, mDirtyField);
        }
        return false;
    }
}
