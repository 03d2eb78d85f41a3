/*
 * Declares the binding for a text content card: a description text view, a title text view and a
 * LinearLayout container, all supplied by a subclass. It also holds a click handler and the
 * AssistantItemModel for a subclass to bind. The constructor only stores the views it receives,
 * after passing the component, root and observable-slot count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemContentTextViewModel extends ViewDataBinding {
    public final TextView cardDescription;
    public final TextView cardText;
    public final LinearLayout dataContainer;
    public ItemClickHandler mClickHandler;
    public AssistantItemModel mData;
    public AssistantBotItemContentTextViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cardDescription, TextView cardText, LinearLayout dataContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDescription = cardDescription;
        this.cardText = cardText;
        this.dataContainer = dataContainer;
    }
}
