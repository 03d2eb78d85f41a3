/*
 * Declares the view references and binding variables for a card made of a title and a resources
 * container; the subclass below supplies the views from the inflated layout.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantContentScreenResorcesLayoutItemBinding extends ViewDataBinding {

    public final LinearLayout resources;
    public final TextView title;

    /**
     * Both variables are written by the subclass setters and read in its executeBindings; either
     * may be null until set.
     */
    public AssistantUserActionsHandler mActionHandler;
    public BaseAssistantCardModel mData;

    public AssistantContentScreenResorcesLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout resources, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resources = resources;
        this.title = title;
    }
}
