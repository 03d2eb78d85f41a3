/*
 * Declares the views and binding variables of a details screen: a motion layout container with a
 * toolbar, header image, icon, title and description, a swipe-to-refresh list with a multi-state
 * wrapper, an empty-state text and a progress area. The subclass supplies the views from the
 * inflated layout. The binding variables are two observable flags for empty and loading state and
 * a header model, and setHeaderData is left abstract for the subclass to implement.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantDetailsFragmentViewModel extends ViewDataBinding {

    public final MotionLayout container;
    public final RecyclerView contentList;
    public final SCMultiStateView contentListMultistate;
    public final TextView description;
    public final TextView emptyImageView;
    public final AspectRatioImageView headerImage;
    public final ImageView icon;
    public final LinearLayout progressView;
    public final SwipeRefreshLayout swipeContainer;
    public final TextView title;
    public final Toolbar toolbarDetails;

    /**
     * ObservableBoolean notifies registered listeners when its value changes, which a plain
     * boolean field cannot.
     */
    public ObservableBoolean mEmptyState;
    public ObservableBoolean mLoadingNewData;
    public HeaderCardModel mHeaderData;

    public AssistantDetailsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        View rootView, MotionLayout container, RecyclerView contentList,
        SCMultiStateView contentListMultistate, TextView description, TextView emptyImageView,
        AspectRatioImageView headerImage, ImageView icon, ProgressBar progress,
        LinearLayout progressView, SwipeRefreshLayout swipeContainer, TextView title,
        Toolbar toolbarDetails) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentList = contentList;
        this.contentListMultistate = contentListMultistate;
        this.description = description;
        this.emptyImageView = emptyImageView;
        this.headerImage = headerImage;
        this.icon = icon;
        this.progressView = progressView;
        this.swipeContainer = swipeContainer;
        this.title = title;
        this.toolbarDetails = toolbarDetails;
    }
    /**
     * The one abstract method declared here, so every concrete subclass must define how a header
     * model is stored and rebound.
     */
    public abstract void setHeaderData(HeaderCardModel HeaderData);
}
