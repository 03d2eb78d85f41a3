/*
 * Declares the binding for a channel result card: the card image, channel name and channel
 * description views supplied by a subclass. It also holds an item click handler and the
 * AssistantItemModel that a subclass binds and hands to the handler on click.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class AssistantBotItemChannelViewModel extends ViewDataBinding {
    public final ImageView cardImage;
    public final TextView channelDescription;
    public final TextView channelName;
    public ItemClickHandler mClickHandler;
    public AssistantItemModel mData;
    public AssistantBotItemChannelViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cardImage, TextView channelDescription, TextView channelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.channelDescription = channelDescription;
        this.channelName = channelName;
    }
}
