/*
 * Declares the binding for the no-recent-activity stats layout: it keeps the secondary stats text
 * view and the current SubmissionStatsDataModel, and leaves setStatsdata to the implementing
 * class.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public abstract class SubmissionNoRecentActivity extends ViewDataBinding {



    public final android.widget.TextView submissionStatsAdditional;
    /**
     * Set by setStatsdata and read when the views are rebound; null until a model is supplied.
     */
    public SubmissionStatsDataModel mStatsdata;

    public SubmissionNoRecentActivity(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView submissin_stats_icon
        , android.widget.TextView submissionStatsAdditional
        , android.widget.TextView submission_stats_info_main
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submissionStatsAdditional = submissionStatsAdditional;
    }
    public abstract void setStatsdata(SubmissionStatsDataModel Statsdata);
}
