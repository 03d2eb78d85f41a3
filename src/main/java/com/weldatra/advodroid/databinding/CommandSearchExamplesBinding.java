/*
 * Declares the base binding for the command search examples layout; it keeps only the examples
 * container and offers inflate helpers that create a detached instance.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public abstract class CommandSearchExamplesBinding extends ViewDataBinding {
    public final LinearLayout examples;

    public CommandSearchExamplesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout commandSearchExampleContainer
        , LinearLayout examples
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the examples LinearLayout is kept; the container and title arguments are accepted
        // but not stored.
        this.examples = examples;
    }

    public static CommandSearchExamplesBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommandSearchExamplesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates command_search_examples with no parent and without attaching, so the caller
        // must add the root view itself.
        return (CommandSearchExamplesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.command_search_examples, null, false, bindingComponent);
    }
}
