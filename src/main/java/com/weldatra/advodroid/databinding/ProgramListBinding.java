/*
 * Declares the binding for a program list screen. It holds the title and prompt TextViews, a
 * progress bar, the RecyclerView of programs, the coordinator layout and the scroll view, plus a
 * ProgramListDataModel variable whose setter each subclass implements.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;

public abstract class ProgramListBinding extends ViewDataBinding {

    public ProgramListDataModel mData;

    public ProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chooseProgram, ProgressBar loading
        , RecyclerView programList, CoordinatorLayout programListLayout
        , NestedScrollView scrollview, TextView title
    ) {
        // Hands the component, root and local field count to ViewDataBinding. The six views are
        // stored as given, so the caller's argument order decides which view lands in which field.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseProgram = chooseProgram;
        this.loading = loading;
        this.programList = programList;
        this.programListLayout = programListLayout;
        this.scrollview = scrollview;
        this.title = title;
    }

    public final TextView chooseProgram;
    public final ProgressBar loading;
    public final RecyclerView programList;
    public final CoordinatorLayout programListLayout;
    public final NestedScrollView scrollview;
    public final TextView title;

    /**
     * Each concrete subclass decides how a new model is stored and when the views are rebound.
     */
    public abstract void setData(ProgramListDataModel Data);

}
