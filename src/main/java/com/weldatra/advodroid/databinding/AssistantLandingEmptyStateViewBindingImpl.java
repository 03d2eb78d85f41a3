/*
 * Binds the empty landing view to an observable bootstrap model: an optional rounded icon, a
 * description text and a block of landing options. setData registers an observer on the model in
 * slot 0, and the model's property changes come back through onChangeData as dirty bits.
 * executeBindings then reads the icon URL and description and runs only the adapters whose mask
 * matches those bits.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class AssistantLandingEmptyStateViewBindingImpl extends AssistantLandingEmptyStateViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id, at index 4; the other views are found by their
        // binding tags.
        sViewsWithIds.put(R.id.topGuideLine, 4);
    }
    // dirty bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView3;

    public AssistantLandingEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Indices: 0 is the root ConstraintLayout, 1 the image, 2 the description text, 3 the
        // options LinearLayout and 4 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantLandingEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Guideline) bindings[4]
            );
        this.assistantImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate bit 0x8. The other bits are 0x1 when the data is replaced or changes
                // as a whole, and 0x2 and 0x4 for two single-property changes reported by the
                // model.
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
        if (91 == variableId) {
            setData((AssistantBootStrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(AssistantBootStrap Data) {
        // Registering first moves the observer from the old model to the new one, so the new
        // model's property changes are heard; a null model only unregisters.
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
                return onChangeData((AssistantBootStrap) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(AssistantBootStrap AssistantBinderAdaptersData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 108 sets 0x2, which only the icon mask 0xb contains.
            case 108: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 151 sets 0x4, which only the description mask 0xd contains.
            case 151: {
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
        // Snapshot and clear under the lock, so notifications that arrive during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantBootStrap data = mData;
        boolean StringUtilsisNotBlankDataIconUrl = false;
        String dataDescription = null;
        String DataIconUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is an invalidate, new data or the icon property change.
            if ((dirtyFlags & 0xbL) != 0) {
                if (data != null) {
                    // read data.iconUrl
                    DataIconUrl = data.getIconUrl();
                }

                // read StringUtils.isNotBlank(data.iconUrl)
                StringUtilsisNotBlankDataIconUrl = StringUtils.isNotBlank(DataIconUrl);
            }
            if ((dirtyFlags & 0xdL) != 0 && data != null) {
                // read data.description
                dataDescription = data.getDescription();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setVisible(this.assistantImage, StringUtilsisNotBlankDataIconUrl);
            // The corner radius is the half_padding dimension in pixels, applied to all corners;
            // the load runs even when the image has just been hidden.
            BindingAdapters.loadRoundedImage(this.assistantImage, DataIconUrl, this.assistantImage.getResources().getDimension(R.dimen.half_padding), RoundCornerType.ALL);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is only an invalidate or new data, so the options are rebuilt when the model is
            // new or changes as a whole, not on the single-property bits.
            AssistantBinderAdapters.bindEmptyLandingOptions(this.mboundView3, data);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a change reported with field id 151 sets 0x4. 0x4 & 0xd is nonzero and 0x4
            // & 0xb is zero, so only the description is re-read and set.
            TextViewBindingAdapter.setText(this.textView8, dataDescription);
        }
    }
}
