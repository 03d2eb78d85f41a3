/*
 * Declares the binding contract for the user profile screen. A subclass receives the inflated
 * views through the constructor and keeps the ones that later code reads as public final fields.
 * It also holds the two bound variables, the card model and the click handler. Callers change
 * those variables through the two abstract setters, and UserProfileViewModelImpl stores each one
 * and schedules a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

public abstract class UserProfileViewModel extends ViewDataBinding {
  public final TextView appbarTitle;

  public final MotionLayout container;

  public final Button editprofile;

  public final SCMultiStateView multistateUserActivity;

  public final SCMultiStateView multistateUserInfo;

  public final Button registerButton;

  public final SwipeRefreshLayout swipeContainer;

  public final Toolbar toolbarProfile;

  public final ImageView userAvatar;

  public final RecyclerView userdata;

  /**
   * Current card model, null until setData is called; the implementation reads it when bindings
   * run and again when the avatar is tapped.
   */
  public UserProfileCardModel mData;

  /**
   * Read at tap time rather than at bind time, so a replaced handler takes effect on the next tap
   * without any view being rebound.
   */
  public UserProfileClickHandler mProfileClickHandler;

  public UserProfileViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      View appbarStub, TextView appbarTitle, View cardSeparator, MotionLayout container,
      Button editprofile, SCMultiStateView multistateUserActivity,
      SCMultiStateView multistateUserInfo, Button registerButton, LinearLayout root,
      Space spaceButton, SwipeRefreshLayout swipeContainer, Toolbar toolbarProfile,
      ImageView userAvatar, LinearLayout userInfo, LinearLayout userMainInfo,
      RecyclerView userdata) {
    // The local field count is how many observable objects the subclass may register; the
    // implementation passes 1, for the card model.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarTitle = appbarTitle;
    this.container = container;
    this.editprofile = editprofile;
    this.multistateUserActivity = multistateUserActivity;
    this.multistateUserInfo = multistateUserInfo;
    this.registerButton = registerButton;
    this.swipeContainer = swipeContainer;
    this.toolbarProfile = toolbarProfile;
    this.userAvatar = userAvatar;
    this.userdata = userdata;
  }

  public abstract void setData(UserProfileCardModel data);

  public abstract void setProfileClickHandler(UserProfileClickHandler profileClickHandler);
}
