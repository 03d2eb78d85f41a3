/*
 * Declares the views of a web content screen: a nested web view, a second web view, an extra
 * bottom view, and a bottom bar whose content is an included child binding. It also declares the
 * two variables the bar is bound from. The constructor stores the views and attaches the child
 * binding. The subclass implements the two abstract setters, which record the values and schedule
 * a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.weldatra.advodroid.customviews.NestedWebView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class FeedWebViewViewModel extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ScActionLayoutBinding bottomactionbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout scBottomBar;

  @NonNull
  public final WebView specialWebView;

  @NonNull
  public final View webBottomExtra;

  @NonNull
  public final NestedWebView webview;

  public ScBottomActionBar mBottomBarData;

  public SCActionClickHandler mBottomBarButtonHandler;

  public FeedWebViewViewModel(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ScActionLayoutBinding bottomactionbar,
      @NonNull LinearLayout emptyState, @NonNull CoordinatorLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout scBottomBar,
      @NonNull WebView specialWebView, @NonNull View webBottomExtra,
      @NonNull NestedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomactionbar = bottomactionbar;
    // Attaching the child ties it to this binding, so it is rebound as part of this binding's
    // passes rather than on its own.
    setContainedBinding(this.bottomactionbar);
    this.mainContent = mainContent;
    this.scBottomBar = scBottomBar;
    this.specialWebView = specialWebView;
    this.webBottomExtra = webBottomExtra;
    this.webview = webview;
  }

  public abstract void setBottomBarData(@Nullable ScBottomActionBar bottomBarData);

  public abstract void setBottomBarButtonHandler(
      @Nullable SCActionClickHandler bottomBarButtonHandler);
}
