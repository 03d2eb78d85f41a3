/*
 * Exposes the shortlist card's image layout, multi-state view, "see all" text and title icon as
 * final view fields. The setters for the ShortListCardModel and its click handler are abstract.
 * ShortlistCardBindingImpl implements them, storing the values in mData and mCardClickHandler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ShortlistCardBinding extends ViewDataBinding {
  public final RelativeLayout imageLayout;

  public final SCMultiStateView multistate;

  public final TextView seeall;

  public final ImageView titleicon;

  /**
   * Written by the subclass setters, then read by its binding pass and its click callback.
   */
  public ShortListCardModel mData;

  public ShortListCardModelClickHandler mCardClickHandler;

  public ShortlistCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RelativeLayout imageLayout, SCMultiStateView multistate,
      TextView seeall, ImageView titleicon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.multistate = multistate;
    this.seeall = seeall;
    this.titleicon = titleicon;
  }

  public abstract void setData(ShortListCardModel data);

  public abstract void setCardClickHandler(ShortListCardModelClickHandler cardClickHandler);
}
