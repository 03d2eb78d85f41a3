/*
 * Declares the binding for a link card: a description text view and a title text view supplied by
 * a subclass. It also holds a click handler and the AssistantItemModel that a subclass binds and
 * passes on when the card is tapped.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemContentLinkViewModel extends ViewDataBinding {
    public final TextView cardDescription;
    public final TextView cardText;
    public ItemClickHandler mClickHandler;
    public AssistantItemModel mData;
    public AssistantBotItemContentLinkViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cardDescription, TextView cardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDescription = cardDescription;
        this.cardText = cardText;
    }
}
