/*
 * Abstract binding for the submission loading placeholder layout; it exposes the shimmer layout
 * and the stats icon view and leaves the statsdata setter to the concrete binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public abstract class SubmissionLoadingBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;
    public final View submissinStatsIcon;
    
    public abstract void setStatsdata(SubmissionStatsDataModel statsdata);
    

    /**
     * Of the views passed in, only the shimmer layout and the icon are kept as fields.
     */
    public SubmissionLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
     , Guideline constraintLeft, Guideline constraintRight, ShimmerFrameLayout shimmerLayout, View submissinStatsIcon, View view1, View view1Inner
    , View view2, View view2Inner, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.submissinStatsIcon = submissinStatsIcon;
    }

}
