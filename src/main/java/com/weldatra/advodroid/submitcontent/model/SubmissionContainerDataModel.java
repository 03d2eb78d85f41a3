/*
 * Holds an observable loading flag and an integer view state for a multi-state submission
 * container. Static helpers bind the empty (state 2) and loading (state 3) child views of an
 * SCMultiStateView to a stats model, or switch that view's state. Setting either observable
 * notifies any views bound to it.
 */
package com.weldatra.advodroid.submitcontent.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.SubmissionLoadingBinding;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivity;

import javax.inject.Inject;

/*
 * Data model representing the states of the submission view (loading/empty/content)
 */

public class SubmissionContainerDataModel extends BaseObservable {

    public ObservableBoolean loading = new ObservableBoolean(false);
    // starts in the loading state (3)
    public ObservableInt viewState = new ObservableInt(3);

    @Inject
    public SubmissionContainerDataModel() {

    }

    /**
     * The Boolean is unboxed when passed on, so a null argument throws NullPointerException.
     */
    public void setLoading(Boolean isLoading) {
        loading.set(isLoading);
    }

    public ObservableInt getViewState() {
        return viewState;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public void setViewState(int state) {
        viewState.set(state);
    }
    /**
     * Binds the leaf SCMultiStateViews for "no submissions" and "loading" states with submission stats data models
     */
    public static void bindEmptyAndLoadingViews(SCMultiStateView multiStateView, SubmissionStatsDataModel statsData) {
        // Binds the child already held for state 2 and registers the binding's root back as that
        // state's view, so the layout shows the bound instance; state 3 below follows the same
        // steps.
        SubmissionNoRecentActivity emptyViewLayout = DataBindingUtil.bind(multiStateView.getView(2));
        emptyViewLayout.setStatsdata(statsData);
        multiStateView.setViewForState(emptyViewLayout.getRoot(), 2);

        SubmissionLoadingBinding loadingViewLayout = DataBindingUtil.bind(multiStateView.getView(3));
        loadingViewLayout.setStatsdata(statsData);
        multiStateView.setViewForState(loadingViewLayout.getRoot(), 3);
    }

    /**
     * Forwards the id unchanged to the view.
     */
    public static void setMultiStateViewState(SCMultiStateView view, int id) {
        view.setViewState(id);
    }
}
