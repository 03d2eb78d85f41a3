/*
 * Abstract binding exposing a RecyclerView, an SCMultiStateView and a SwipeRefreshLayout as final
 * fields; it declares no data variable, so callers drive these views directly.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ContentListViewBinding extends ViewDataBinding {

   public final RecyclerView contentList;

   public final SCMultiStateView contentListMultistate;

   public final SwipeRefreshLayout swipeContainer;

   /**
    * Stores the three views as given, after passing the component, root and field count to
    * ViewDataBinding.
    */
   public ContentListViewBinding(Object bindingComponent, View root, int localFieldCount,
                                 RecyclerView contentList
      , SCMultiStateView contentListMultistate
      , SwipeRefreshLayout swipeContainer
   ) {

      super(bindingComponent, root, localFieldCount);
      this.contentList = contentList;
      this.contentListMultistate = contentListMultistate;
      this.swipeContainer = swipeContainer;
   }


}
