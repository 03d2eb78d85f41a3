/*
 * Holds a stats row's icon and the two text views for a stat's type and value, plus the bound
 * Stats object in mData. setData is abstract, so a concrete subclass supplies the actual binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.stats.model.Stats;

public abstract class StatsItemViewModel extends ViewDataBinding {
  public final ImageView statsIcon;

  public final TextView statsType;

  public final TextView statsValue;

  public Stats mData;

  public StatsItemViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statsIcon, TextView statsType, TextView statsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsIcon = statsIcon;
    this.statsType = statsType;
    this.statsValue = statsValue;
  }

  public abstract void setData(Stats data);
}
