/*
 * Abstract binding that exposes five views of the channel selection layout: the back and done
 * buttons, the search field, the channel list and the root bottom sheet. It also holds a
 * ChannelSelectionViewModel variable. The constructor also receives the app bar, divider, root
 * LinearLayout and title views, but keeps only those five as fields. setViewModel is left to the
 * subclass, and getViewModel returns whatever that subclass stored.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;

public abstract class ActivityChannelsSelectionBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final CoordinatorLayout bottomsheet;

  public final RecyclerView channelsList;

  public final Button doneButton;

  public final EditText searchView;

  public ChannelSelectionViewModel mViewModel;

  public ActivityChannelsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarView, ImageButton backButton, CoordinatorLayout bottomsheet,
      RecyclerView channelsList, View dividerView, Button doneButton, LinearLayout rootView,
      EditText searchView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomsheet = bottomsheet;
    this.channelsList = channelsList;
    this.doneButton = doneButton;
    this.searchView = searchView;
  }

  public abstract void setViewModel(ChannelSelectionViewModel viewModel);

  public ChannelSelectionViewModel getViewModel() {
    return mViewModel;
  }
}
