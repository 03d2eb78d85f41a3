/*
 * Base binding for a like-list row that carries only the data model variable. Its views are held
 * by the subclass and are not passed to this constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;

public abstract class LikeListRowBinding extends ViewDataBinding {
  public ReactionLikeCardDataModel mData;

  public LikeListRowBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        ) {
      super(_bindingComponent, _root, _localFieldCount);
  }
}
