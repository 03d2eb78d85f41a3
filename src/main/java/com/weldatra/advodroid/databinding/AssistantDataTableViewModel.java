/*
 * Declares the views of a two-column table row, a left and a right text split by a center
 * guideline, plus the row model they show.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow;

public abstract class AssistantDataTableViewModel extends ViewDataBinding {

    public final Guideline centerGuideLine;
    public final ConstraintLayout container;
    public final TextView tableTextLeft;
    public final TextView tableTextRight;

    /**
     * Set by the subclass setData, which also registers the row so changes to its texts trigger a
     * rebind.
     */
    public AssistantDataTableRow mData;

    public AssistantDataTableViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline centerGuideLine, ConstraintLayout container, TextView tableTextLeft, TextView tableTextRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerGuideLine = centerGuideLine;
        this.container = container;
        this.tableTextLeft = tableTextLeft;
        this.tableTextRight = tableTextRight;
    }
}
