/*
 * Keeps a map from state number to child view and, on each state change, shows only the view
 * stored under the current state while hiding the others. The content view is the first child at
 * inflate time. Error, empty and loading views are built the first time their state is requested,
 * either from a layout named in the attributes or from the built-in defaults. setViewForState lets
 * callers supply their own view for a state, and the listener hears only of real changes.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.dh.android.googleplay.R;

/**
 * A container that shows one of four views by state: 0 content (the child declared in the layout),
 * 1 error, 2 empty, 3 loading. Views set for a state replace the defaults the class makes
 * (a generic error message, the common empty view, a progress spinner), or inflate the layouts the attributes
 * {@code msv_errorView}, {@code msv_emptyView}, {@code msv_loadingView} name.
 */
public class SCMultiStateView extends FrameLayout {

    /**
     * Told each time the view state changes.
     */
    public interface StateChangedListener {
        void onStateChanged(int viewState);
    }

    /**
     * State number to the view for it; only views stored here have their visibility managed, and
     * other children are left untouched.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    /**
     * Starts at 0 so the content child is visible after inflation.
     */
    private int viewState = 0;
    private StateChangedListener stateChangedListener;

    /**
     * Layout resource per state taken from the attributes; 0 means the attribute was absent and
     * the built-in view is used.
     */
    private final SparseArray<Integer> stateLayouts = new SparseArray<>();

    public SCMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each read defaults to 0 when the attribute is missing; recycle() must follow the last
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SCMultiStateView);
        stateLayouts.put(1, a.getResourceId(R.styleable.SCMultiStateView_msv_errorView, 0));
        stateLayouts.put(2, a.getResourceId(R.styleable.SCMultiStateView_msv_emptyView, 0));
        stateLayouts.put(3, a.getResourceId(R.styleable.SCMultiStateView_msv_loadingView, 0));
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A layout with no children leaves state 0 without a view, so getView(0) then returns
        // null.
        if (getChildCount() > 0) {
            stateViews.put(0, getChildAt(0));
        }
        showViewForState();
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        // Setting the current state again does nothing, and the listener is not called.
        if (state == viewState) {
            return;
        }
        viewState = state;
        // Builds the new state's view first so showViewForState can find it; e.g. setViewState(3)
        // with no msv_loadingView creates the spinner frame, adds it, then hides the content
        // child.
        getView(state);
        showViewForState();
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(state);
        }
    }

    /**
     * The view shown for the given state; for the error, empty and loading states the default view is made
     * when none was set.
     */
    public View getView(int state) {
        View view = stateViews.get(state);
        // State 0 is never built here. A new view is made visible only if its state is current, so
        // calling getView for another state never shows it.
        if (view == null && state != 0) {
            view = createDefaultView(state);
            stateViews.put(state, view);
            addView(view);
            view.setVisibility(state == viewState ? VISIBLE : GONE);
        }
        return view;
    }

    public void setViewForState(View view, int state) {
        setViewForState(view, state, false);
    }

    public void setViewForState(View view, int state, boolean switchToState) {
        View previous = stateViews.get(state);
        if (previous != view) {
            if (previous != null) {
                removeView(previous);
            }
            // A view can have only one parent, so a view held by another ViewGroup is detached
            // before addView; one already a child here is only re-registered.
            if (view.getParent() != this) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view);
            }
            stateViews.put(state, view);
        }
        if (switchToState) {
            setViewState(state);
        }
        // Still needed after switching: when the state was already current, setViewState returns
        // early and the new view would keep its old visibility.
        showViewForState();
    }

    public void setStateChangedListener(StateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void clearStateChangedListener() {
        stateChangedListener = null;
    }

    private void showViewForState() {
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == viewState ? VISIBLE : GONE);
        }
    }

    private View createDefaultView(int state) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A layout from the attributes takes priority; inflating with this as parent but without
        // attaching gives it FrameLayout params, and getView adds it afterwards.
        if (stateLayouts.get(state, 0) != 0) {
            return inflater.inflate(stateLayouts.get(state), this, false);
        } else if (state == 1) {
            View errorView = inflater.inflate(R.layout.common_multi_state_error_view, this, false);
            ((ImageView) errorView.findViewById(R.id.error_image)).setImageResource(R.drawable.alert_circle);
            ((TextView) errorView.findViewById(R.id.error_title)).setText(R.string.api_404_error);
            return errorView;
        } else if (state == 2) {
            return inflater.inflate(R.layout.common_multi_state_empty_view, this, false);
        } else {
            // Any state other than 1 or 2 without a custom layout, including 3, gets a new
            // parent-filling frame with a padded, centered indeterminate spinner.
            FrameLayout loadingView = new FrameLayout(getContext());
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminate(true);
            int padding = getResources().getDimensionPixelSize(R.dimen.standard_padding);
            progressBar.setPadding(padding, padding, padding, padding);
            loadingView.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return loadingView;
        }
    }
}
