/*
 * Declares the view references and bound variables for a poll option row; the implementation class
 * supplies the views from its view array and drives them from its dirty flags.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class AssistantPollButtonBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatImageView pollResultSelected;
    public final TextView pollResultText;
    public final AppCompatRadioButton radiobutton;
    /**
     * Written by the implementation's setters and read both in executeBindings and at click time.
     */
    public ButtonItemModel mData;
    public AssistantUserActionsHandler mActionHandler;

    /**
     * resultGuideline is accepted so the argument list follows the view array, but it is not kept
     * in a field; the other four views are stored as given.
     */
    public AssistantPollButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , AppCompatImageView pollResultSelected
        , TextView pollResultText
        , AppCompatRadioButton radiobutton
        , Guideline resultGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pollResultSelected = pollResultSelected;
        this.pollResultText = pollResultText;
        this.radiobutton = radiobutton;
    }
}
