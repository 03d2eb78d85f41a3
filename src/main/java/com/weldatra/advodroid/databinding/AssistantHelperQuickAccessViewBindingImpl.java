/*
 * Binds an assistant message model to a quick-access row, where an ImageView shows the message
 * subject's image and a TextView shows the message text. Data reaches the views through the chain
 * data, messageModelV3, subject. Each link is registered as an observable in its own slot (1 for
 * data, 0 for the message api model, 2 for subject), so a change anywhere along the chain sets a
 * bit and requests a rebind. executeBindings rereads the chain from the top and re-registers slots
 * 0 and 2 so listeners follow the current objects.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.dh.android.googleplay.R;

public class AssistantHelperQuickAccessViewBindingImpl extends AssistantHelperQuickAccessViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The chip group is found by id into slot 3. Slots 0 to 2 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.search_presets, 3);
    }
    // views
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;

    public AssistantHelperQuickAccessViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantHelperQuickAccessViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches registration slots 0, 1 and 2 used by onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.chips.ChipGroup) bindings[3]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.quickAccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Registering slot 1 sends this model's property callbacks to onChangeMessageModel and
        // removes the listener from any previous model.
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
                return onChangeMessageApiModel((com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeMessageModel((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
            case 2 :
                return onChangeSubject((com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 24 sets 0x8, which is in the text mask 0x2b but not the image mask 0x37, so only the
     * text refreshes. fieldId 94 sets 0x4, which is in 0x37 only, so only the image refreshes.
     * fieldId 0 sets 0x1, which is in both.
     */
    public final boolean onChangeMessageApiModel(com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel MessageApiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageModel(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel MessageModel, int fieldId) {
        // fieldId 55 sets the api-model bit 0x1, which both masks contain, so both views refresh
        // and the chain is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubject(com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel Subject, int fieldId) {
        // fieldId 160 sets 0x10, which only the image mask 0x37 contains, leaving the text
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 160) {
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
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        java.lang.String messageModelV3Text = null;
        java.lang.String subjectImageUrl = null;
        com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel messageModelV3 = null;
        com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel subject = null;

        // 0x3f covers every bit, so any pending change rereads messageModelV3 and re-registers
        // slot 0.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (data != null) {
                    // read data.messageModelV3
                    messageModelV3 = data.getMessageModelV3();
                }
                // This runs even when messageModelV3 is null, which drops the listener on a
                // previous api model.
                updateRegistration(0, messageModelV3);

            if ((dirtyFlags & 0x2bL) != 0) {

                if (messageModelV3 != null) {
                    // read messageModelV3.text
                    messageModelV3Text = messageModelV3.text;
                }
            }
            if ((dirtyFlags & 0x37L) != 0) {

                if (messageModelV3 != null) {
                    // read messageModelV3.subject
                    subject = messageModelV3.subject;
                }
                // A null subject still clears slot 2, so a subject that was replaced stops
                // triggering rebinds.
                updateRegistration(2, subject);


                if (subject != null) {
                    // read subject.imageUrl
                    subjectImageUrl = subject.imageUrl;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x37L) != 0) {

            // If data, the message or its subject is null, a null url is passed.
            com.weldatra.advodroid.util.BindingAdapters.loadImage(this.mboundView1, subjectImageUrl);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // A null message leaves the text set to null.
            TextViewBindingAdapter.setText(this.mboundView2, messageModelV3Text);
        }
    }
    // dirty flag
    // bits: 0x1 message api model, 0x2 data, 0x4 subject, 0x8 and 0x10 single properties, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
