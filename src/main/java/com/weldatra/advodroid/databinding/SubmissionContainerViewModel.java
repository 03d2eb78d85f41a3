/*
 * Abstract binding for the submission container screen. It keeps references to the layout's main
 * views and declares setters for the variables a concrete subclass binds: activity, fragment,
 * click handler, animation state, recent activity adapter, container data and stats data. The
 * constructor receives every view but stores only eight as fields; the guidelines, divider, stats
 * card and button scroll view are passed in and not kept. Only four of the seven variables have a
 * storage field in this class.
 */
package com.weldatra.advodroid.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.advodroid.ui.common.DividerView;

public abstract class SubmissionContainerViewModel extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomchevron;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout rootViewContainer;

  @NonNull
  public final SCMultiStateView statsInfoCard;

  @NonNull
  public final LinearLayout submissionButtonsContainer;

  @NonNull
  public final RecyclerView submissionData;

  @NonNull
  public final LinearLayout submissionInfoBottomSheet;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * As an ObservableBoolean, this value can notify listeners when it flips, unlike the plain model
   * fields below.
   */
  public ObservableBoolean mAnimateState;

  public SubmitPostAdapter mResentActivityAdapter;

  public SubmissionContainerDataModel mData;

  public SubmissionStatsDataModel mStatsdata;

  public SubmissionContainerViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bottomchevron, Guideline guidelineFirst,
      Guideline guidelineSecond, Guideline guidelineThird, Guideline guidelineFourth,
      Guideline guidelineFifth, DividerView divider, CoordinatorLayout rootView,
      ConstraintLayout rootViewContainer, LinearLayout statsCard, SCMultiStateView statsInfoCard,
      LinearLayout submissionButtonsContainer, HorizontalScrollView submissionButtonsScroll,
      RecyclerView submissionData, LinearLayout submissionInfoBottomSheet,
      SwipeRefreshLayout swipeContainer) {
    // The local field count supplied by the subclass sets how many observable variables it can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomchevron = bottomchevron;
    this.rootView = rootView;
    this.rootViewContainer = rootViewContainer;
    this.statsInfoCard = statsInfoCard;
    this.submissionButtonsContainer = submissionButtonsContainer;
    this.submissionData = submissionData;
    this.submissionInfoBottomSheet = submissionInfoBottomSheet;
    this.swipeContainer = swipeContainer;
  }

  /**
   * The seven abstract setters define the variables a concrete subclass must accept; none is
   * implemented here.
   */
  public abstract void setActivity(@Nullable Activity Activity);

  public abstract void setAnimateState(@Nullable ObservableBoolean AnimateState);

  public abstract void setFragment(@Nullable Fragment Fragment);

  public abstract void setClickHandler(@Nullable SubmissionStatsClickHandler ClickHandler);

  public abstract void setResentActivityAdapter(@Nullable SubmitPostAdapter ResentActivityAdapter);

  public abstract void setData(@Nullable SubmissionContainerDataModel Data);

  public abstract void setStatsdata(@Nullable SubmissionStatsDataModel Statsdata);
}
