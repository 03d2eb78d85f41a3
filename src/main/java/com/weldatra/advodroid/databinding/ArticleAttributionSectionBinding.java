/*
 * Holds the attribution TextView and the ArticleCardModel it shows; the subclass implements
 * setData to observe the model and refresh the text and its visibility.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;

public abstract class ArticleAttributionSectionBinding extends ViewDataBinding {
  public final TextView attribution;

  public ArticleCardModel mData;

  public ArticleAttributionSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attribution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribution = attribution;
  }

  public abstract void setData(ArticleCardModel data);
}
