/*
 * Abstract base binding for the video player screen. It exposes the player view, loading
 * indicator, control buttons and containers, plus an included bottom action bar binding. It has
 * three variables, the player model, the bottom bar data and the bar's button handler, whose
 * setters a generated subclass implements.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class PlayerActivityViewModel extends ViewDataBinding {
  public final ScActionLayoutBinding bottomactionbar;

  public final LinearLayout controlsRoot;

  public final ProgressBar loading;

  public final StyledPlayerView playerView;

  public final Button retryButton;

  public final RelativeLayout root;

  public final Button selectTracksButton;

  public SCActionClickHandler mBottomBarButtonHandler;

  public ScBottomActionBar mBottomBarData;

  public VideoPlayerModel mData;

  public PlayerActivityViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ScActionLayoutBinding bottomactionbar, LinearLayout controlsRoot, ProgressBar loading,
      StyledPlayerView playerView, Button retryButton, RelativeLayout root,
      Button selectTracksButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomactionbar = bottomactionbar;
    // Registers the included bottom bar binding as a child of this one, so its pending bindings
    // are run along with this binding's instead of separately.
    setContainedBinding(this.bottomactionbar);
    this.controlsRoot = controlsRoot;
    this.loading = loading;
    this.playerView = playerView;
    this.retryButton = retryButton;
    this.root = root;
    this.selectTracksButton = selectTracksButton;
  }

  public abstract void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler);

  public abstract void setBottomBarData(ScBottomActionBar BottomBarData);

  public abstract void setData(VideoPlayerModel Data);
}
