/*
 * Binds a PollResultItemModel's pollResult to two text views showing its question text and percent
 * result. Setters and observer callbacks set bits in mDirtyFlags: 0x1 is the pollResult object,
 * 0x2 data, 0x4 questionText, 0x8 percentResult and 0x10 a full invalidate. executeBindings reads
 * a snapshot of these bits and updates only the text views they touch. Observers sit on data
 * (local field 1) and on its pollResult (local field 0).
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class AssistantPollResponseBindingImpl extends AssistantPollResponseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container view is found by this id at index 3; indices 0 to 2 come from layout tags.
        sViewsWithIds.put(R.id.container, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;

    public AssistantPollResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the two text views and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantPollResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match observer ids 0 (pollResult) and 1 (data).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own passes every mask in executeBindings (0x1f, 0x17, 0x1b), so both
                // texts bind.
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
        // Only variable id 91 is accepted; any other id returns false.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.PollResultItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.PollResultItemModel Data) {
        // Moves the field-1 observer to the new model; bit 0x2 then refreshes both texts.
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
        boolean result = false;
        switch (localFieldId) {
            case 0 :
                return onChangePollResult((com.weldatra.advodroid.api.model.assistant.AssistantPollResult) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.PollResultItemModel) object, fieldId);
        }
        return result;
    }
    public final boolean onChangePollResult(com.weldatra.advodroid.api.model.assistant.AssistantPollResult PollResult, int fieldId) {
        // A whole-object change (0x1) refreshes both texts; id 100 (0x4) and id 128 (0x8) refresh
        // only the question or the percent text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // questionText
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // percentResult
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.PollResultItemModel Data, int fieldId) {
        if (fieldId == 0) {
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
            // Reading and clearing under the lock means bits set during this pass schedule a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionTextView = null;
        java.lang.String percentResultView = null;
        com.weldatra.advodroid.assistantredux.models.PollResultItemModel data = mData;
        com.weldatra.advodroid.api.model.assistant.AssistantPollResult dataPollResult = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                    // read data.pollResult
                    dataPollResult = (data != null) ? data.pollResult : null;
                    // Keeps the field-0 observer on the current pollResult, or removes it when
                    // data or pollResult is null.
                    updateRegistration(0, dataPollResult);

            // Example: a questionText change sets 0x4, which passes 0x17 but not 0x1b, so only
            // mboundView1 is updated.
            if ((dirtyFlags & 0x17L) != 0) {
                    // read data.pollResult != null ? data.pollResult.questionText : null
                    questionTextView = ((dataPollResult) != (null)) ? (dataPollResult.getQuestionText()) : (null);
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                    // read data.pollResult != null ? data.pollResult.percentResult : null
                    percentResultView = ((dataPollResult) != (null)) ? (dataPollResult.getPercentResult()) : (null);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // mboundView1 shows the question and mboundView2 the percent result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionTextView);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, percentResultView);
        }
    }
}
