/*
 * Exposes the multistate view and the title icon of the upload content short list layout as final
 * fields, and holds the card model it displays, which a subclass replaces through the abstract
 * setData.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

public abstract class UploadContentShortListBinding extends ViewDataBinding {
  public final SCMultiStateView multistate;

  public final ImageView titleIcon;

  /**
   * Null until setData is called.
   */
  public UploadContentShortListCardModel mData;

  public UploadContentShortListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout submitContentError, LinearLayout submitContentErrorRetry,
      SCMultiStateView multistate, ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multistate = multistate;
    this.titleIcon = titleIcon;
  }

  public abstract void setData(UploadContentShortListCardModel data);
}
