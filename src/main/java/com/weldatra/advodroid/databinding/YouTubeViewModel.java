/*
 * Holds a RelativeLayout and a YouTubePlayerView as final fields of a ViewDataBinding, so
 * subclasses can pass both views in through the constructor and callers can then reach them
 * directly.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * DataBinding ViewModel class for {@link com.google.android.youtube.player.YouTubePlayerView}.
 *
 */
public abstract class YouTubeViewModel extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final YouTubePlayerView player;


  public YouTubeViewModel(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layout,
      YouTubePlayerView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.player = player;
  }
}
