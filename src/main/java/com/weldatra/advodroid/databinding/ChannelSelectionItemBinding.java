/*
 * Declares the binding for a channel selection item, keeping references to its description, icon,
 * name and selector views. It also exposes the ChannelSelectionModel shown and the
 * ChannelSelectionListener for item actions as public fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.channelselection.ActionCheckedTextView;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionListener;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel;

public abstract class ChannelSelectionItemBinding extends ViewDataBinding {
    public final TextView channelDescription;
    public final ImageView channelIcon;
    public final TextView channelName;
    public final ActionCheckedTextView channelSelector;
    /**
     * Neither variable is assigned here, so both stay null until something sets them.
     */
    public ChannelSelectionModel mData;
    public ChannelSelectionListener mListener;

    public ChannelSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView channelDescription, ImageView channelIcon, ImageView channelStatusIcon,
        TextView channelName, ActionCheckedTextView channelSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelDescription = channelDescription;
        this.channelIcon = channelIcon;
        this.channelName = channelName;
        this.channelSelector = channelSelector;
    }
}
