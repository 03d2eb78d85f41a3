/*
 * Data-binding holder for a section header row, exposing the bound ChannelSelectionModel as mData
 * and the header TextView as section for its subclass to fill.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChannelSelectionSectionBinding extends ViewDataBinding {
  public ChannelSelectionModel mData;

  public final TextView section;

  public ItemChannelSelectionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView section) {
    super(_bindingComponent, _root, _localFieldCount);
    this.section = section;
  }
}
