/*
 * Abstract binding for the extra stats row: it exposes the single text view and holds the
 * SubmissionStatsCardDataModel that the generated subclass reads when binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

public abstract class StatsListAdditionalRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView view1;

  /**
   * Written by the subclass's setData and read during its binding pass.
   */
  public SubmissionStatsCardDataModel mData;

  public StatsListAdditionalRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
  }
}
