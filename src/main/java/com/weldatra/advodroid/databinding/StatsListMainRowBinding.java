/*
 * Abstract binding for the main stats row: it exposes its single TitledTextView and holds the
 * SubmissionStatsCardDataModel that the generated subclass reads when it binds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;

public abstract class StatsListMainRowBinding extends ViewDataBinding {
  @NonNull
  public final TitledTextView submissinStatsIcon;

  public SubmissionStatsCardDataModel mData;

  public StatsListMainRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitledTextView submissinStatsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submissinStatsIcon = submissinStatsIcon;
  }
}
