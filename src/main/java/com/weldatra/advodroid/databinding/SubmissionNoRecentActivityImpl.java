/*
 * Shows a formatted stats message for a SubmissionStatsDataModel. setStatsdata stores the model,
 * registers it as observable field 0 and sets a dirty bit, and later property changes on the model
 * come back through onFieldChange, which sets further bits. executeBindings clears the bits under
 * the lock, formats a template string resource with the model's displayed count and a second
 * string resource, and writes the result into submissionStatsAdditional.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.dh.android.googleplay.R;

public class SubmissionNoRecentActivityImpl extends SubmissionNoRecentActivity {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are found by view id; slots 0 and 1 are found through tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.submissin_stats_icon, 2);
        sViewsWithIds.put(R.id.submission_stats_info_main, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public SubmissionNoRecentActivityImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout, the stats text view, the icon and the main info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SubmissionNoRecentActivityImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which the stats model uses.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submissionStatsAdditional.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, 0x1 a new model reference and 0x2 a changed model
                // property; any of the three makes executeBindings rewrite the text (mask 0x7).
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
        if (132 == variableId) {
            setStatsdata((SubmissionStatsDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsdata(SubmissionStatsDataModel Statsdata) {
        // Registration comes first: it stops listening to the previous model and listens to the
        // new one, so later property changes call onFieldChange with local field 0.
        updateRegistration(0, Statsdata);
        this.mStatsdata = Statsdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsdata((SubmissionStatsDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals that the whole model changed and sets 0x1, and id 52 sets 0x2; any other
     * property returns false, so no rebind is requested for it.
     */
    public final boolean onChangeStatsdata(SubmissionStatsDataModel statsdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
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
        java.lang.String formattedNoRecentActivityText = null;
        java.lang.Integer noRecentActivityCountValue = null;
        int noRecentActivityCount = 0;
        SubmissionStatsDataModel statsdata = mStatsdata;
        java.lang.String noRecentActivityText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the count at 0, which is still formatted into the message.
                if (statsdata != null) {
                    // read statsdata.getDisplayedCount()
                    noRecentActivityCount = statsdata.getDisplayedCount();
                }


                // Boxed for String.format; the template receives the count as its first argument
                // and the second resource string as its second, so a count of 3 gives
                // format(template, 3, secondString).
                noRecentActivityCountValue = noRecentActivityCount;
                if((dirtyFlags & 0x7L) != 0) {

                        // read String.format(submissionStatsAdditional.getResources().getString(R.string.submission_no_recent_activity), statsdata.getDisplayedCount(), submissionStatsAdditional.getResources().getString(R.string.submission_get_started))
                        formattedNoRecentActivityText = java.lang.String.format(submissionStatsAdditional.getResources().getString(R.string.submission_no_recent_activity), noRecentActivityCountValue, submissionStatsAdditional.getResources().getString(R.string.submission_get_started));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                noRecentActivityText = formattedNoRecentActivityText;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that any of the three bits triggered, so the text is rewritten
            // even when only the model's count changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submissionStatsAdditional, noRecentActivityText);
        }
    }
}
