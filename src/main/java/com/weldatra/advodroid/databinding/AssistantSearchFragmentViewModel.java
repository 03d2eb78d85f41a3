/*
 * Abstract binding for the assistant search screen. It holds final references to the app bar
 * title, result list, search view, motion-layout body, category chip group, multi-state view and
 * search toolbar. It also holds the categories list and search delegate that drive the chips. The
 * implementing class supplies the views to the constructor and defines the two setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantSearchFragmentViewModel extends ViewDataBinding {
    public ObservableArrayList<ApiButtonModel> mCategories;
    public SearchDelegate mSearchDelegate;
    public final AppCompatTextView appbarTitle;
    public final RecyclerView assistantList;
    public final AssistantSearchView assistantSearch;
    public final MotionLayout body;
    public final ChipGroup categories;
    public final SCMultiStateView multiState;
    public final Toolbar toolbarSearch;

    public AssistantSearchFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , View appbarStub
        , AppCompatTextView appbarTitle
        , RecyclerView assistantList
        , AssistantSearchView assistantSearch
        , MotionLayout body
        , ChipGroup categories
        , View divider
        , SCMultiStateView multiState
        , Toolbar toolbarSearch
        , LinearLayout widgetsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarTitle = appbarTitle;
        this.assistantList = assistantList;
        this.assistantSearch = assistantSearch;
        this.body = body;
        this.categories = categories;
        this.multiState = multiState;
        this.toolbarSearch = toolbarSearch;
    }
    /**
     * Implemented to store the list, register it for change notices and request a rebind; the
     * delegate setter does the same for the delegate, which is passed along whenever the chips are
     * bound.
     */
    public abstract void setCategories(ObservableArrayList<ApiButtonModel> Categories);

    public abstract void setSearchDelegate(SearchDelegate SearchDelegate);
}
