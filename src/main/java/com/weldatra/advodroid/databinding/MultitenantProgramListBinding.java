/*
 * Declares the program list screen's binding: it holds the views a subclass binds, the click
 * handler and data model that drive them, and the two setters a subclass implements to change
 * those. Views are given once, through the constructor, and never replaced.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;

public abstract class MultitenantProgramListBinding extends ViewDataBinding {
	/**
	 * Click Handler
	 */
	public MultitenantProgamListActivity mClickhandler;
	/**
	 * The view model
	 */
	public MultitenantProgramListDataModel mData;
	public final TextView chooseProgram;
	public final TextView currentProgramTitle;
	public final LinearLayout findOtherTeam;
	public final ProgressBar loading;
	public final RecyclerView programList;
	public final CoordinatorLayout programListLayout;
	public final RecyclerView programListLogged;
	public final NestedScrollView scrollview;
	public final TextView startOver;
	public final TextView title;

	/**
	 * localFieldCount is how many observable slots the subclass registers; the subclass shown
	 * passes 1, for the data model.
	 */
	public MultitenantProgramListBinding(Object bindingComponent, View root, int localFieldCount, TextView chooseProgram,
			TextView currentProgramTitle, LinearLayout findOtherTeam, ImageView findTeamIconBorder, Guideline guidelineEnd,
			Guideline guidelineStart, ProgressBar loading, RecyclerView programList, CoordinatorLayout programListLayout,
			RecyclerView programListLogged, NestedScrollView scrollview, TextView startOver, TextView title) {
		super(bindingComponent, root, localFieldCount);
		this.chooseProgram = chooseProgram;
		this.currentProgramTitle = currentProgramTitle;
		this.findOtherTeam = findOtherTeam;
		this.loading = loading;
		this.programList = programList;
		this.programListLayout = programListLayout;
		this.programListLogged = programListLogged;
		this.scrollview = scrollview;
		this.startOver = startOver;
		this.title = title;
	}

	/**
	 * Implementations store the handler and schedule a rebind; clicks read it when they happen.
	 */
	public abstract void setClickhandler(MultitenantProgamListActivity clickhandler);

	/**
	 * Implementations also observe the model, so later property changes on it trigger rebinds
	 * without calling this again.
	 */
	public abstract void setData(MultitenantProgramListDataModel data);
}
