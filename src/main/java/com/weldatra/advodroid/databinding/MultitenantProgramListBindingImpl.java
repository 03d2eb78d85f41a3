/*
 * Binds the program list screen to a MultitenantProgramListDataModel and to the activity that
 * handles its clicks. setData, setClickhandler and property changes on the model set bits in
 * mDirtyFlags, and executeBindings reads and clears them, then updates only views whose mask
 * matches: 0x1 is a new model, 0x2 a new handler, 0x4 a change reported with field id 153, and 0x8
 * a full refresh. Views that depend on AppStateManger.isMultitenantEnabled(), and the two click
 * listeners, are set only on a full refresh.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

public class MultitenantProgramListBindingImpl extends MultitenantProgramListBinding implements OnClickListener.Listener {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 6 to 12 of the thirteen-slot array are found by view id; the constructor reads all
		// thirteen, so each cast must match the view type there.
		sViewsWithIds.put(R.id.scrollview, 6);
		sViewsWithIds.put(R.id.guideline_start, 7);
		sViewsWithIds.put(R.id.guideline_end, 8);
		sViewsWithIds.put(R.id.program_list_logged, 9);
		sViewsWithIds.put(R.id.program_list, 10);
		sViewsWithIds.put(R.id.find_team_icon_border, 11);
		sViewsWithIds.put(R.id.loading, 12);
	}
	@Nullable
	public final View.OnClickListener mCallback8;
	@Nullable
	public final View.OnClickListener mCallback9;

	/**
	 * Source id 1 is the find-other-team row (mCallback8) and 2 the start-over text (mCallback9).
	 * The handler is read at click time; with none set, a click does nothing.
	 */
	@Override
	public final void onClick2(int sourceId , View callbackArg_0) {
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// clickhandler
				MultitenantProgamListActivity clickhandler = mClickhandler;
				// clickhandler != null
				boolean clickhandlerJavaLangObjectNull = false;

				clickhandlerJavaLangObjectNull = (clickhandler) != (null);
				if (clickhandlerJavaLangObjectNull) {
					clickhandler.openLogin();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// clickhandler
				MultitenantProgamListActivity clickhandler = mClickhandler;
				// clickhandler != null
				boolean clickhandlerJavaLangObjectNull = false;


				clickhandlerJavaLangObjectNull = (clickhandler) != (null);
				if (clickhandlerJavaLangObjectNull) {


					clickhandler.showStartOverDialog();
				}
				break;
			}
		}
	}

	public long mDirtyFlags = -1L;
	
	public MultitenantProgramListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	public MultitenantProgramListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			, (LinearLayout) bindings[4]
			, (ImageView) bindings[11]
			, (Guideline) bindings[8]
			, (Guideline) bindings[7]
			, (ProgressBar) bindings[12]
			, (RecyclerView) bindings[10]
			, (CoordinatorLayout) bindings[0]
			, (RecyclerView) bindings[9]
			, (NestedScrollView) bindings[6]
			, (TextView) bindings[5]
			, (TextView) bindings[2]
			);
		this.chooseProgram.setTag(null);
		this.currentProgramTitle.setTag(null);
		this.findOtherTeam.setTag(null);
		this.programListLayout.setTag(null);
		this.startOver.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		mCallback8 = new OnClickListener(this, 1);
		mCallback9 = new OnClickListener(this, 2);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces pending bits with 0x8; every mask below includes 0x8, so all views are
				// rebound.
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 91 sets the data model and 177 the click handler; other ids return false.
		if (91 == variableId) {
			setData((MultitenantProgramListDataModel) variable);
		}
		else if (177 == variableId) {
			setClickhandler((MultitenantProgamListActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setData(@Nullable MultitenantProgramListDataModel Data) {
		updateRegistration(0, Data);
		this.mData = Data;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(91);
		super.requestRebind();
	}
	
	/**
	 * Bit 0x2 matches no mask in executeBindings: no view needs updating because onClick2 reads
	 * mClickhandler when a click happens.
	 */
	@Override
	public void setClickhandler(@Nullable MultitenantProgamListActivity Clickhandler) {
		this.mClickhandler = Clickhandler;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeData((MultitenantProgramListDataModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Field id 0 marks the whole model (0x1); 153 sets 0x4, which refreshes only the title text
	 * through mask 0xd. Other ids set nothing.
	 */
	public final boolean onChangeData(MultitenantProgramListDataModel Data, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 153) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshot and clear under the lock so changes made during this pass are kept for the
			// next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// data
		MultitenantProgramListDataModel data = mData;
		// data.getTitle()
		String dataGetTitle = null;
		// data != null
		boolean dataJavaLangObjectNull = false;
		// data.getPrograms()
		List<MultitenantProgramDataModel> dataGetPrograms = null;
		// data.getPrograms() != null
		boolean dataGetProgramsJavaLangObjectNull = false;
		// data.getPrograms().isEmpty()
		boolean dataGetProgramsIsEmpty = false;

		int dataGetProgramsIsEmptyViewGONEViewVISIBLE = 0;

		dataJavaLangObjectNull = (data) != (null);
		// Mask 0xd (0x8|0x4|0x1) covers the title text, so a change reported with field id 153
		// reaches only this read and the setText at the end.
		if ((dirtyFlags & 0xdL) != 0) {



				if (dataJavaLangObjectNull) {
					// read data.getTitle()
					dataGetTitle = data.getTitle();
				}
		}
		// Mask 0x9 means a new model or full refresh. Example: programs null or no model leaves
		// isEmpty false and gives VISIBLE; an empty list gives GONE, hiding chooseProgram and
		// title.
		if ((dirtyFlags & 0x9L) != 0) {



				if (dataJavaLangObjectNull) {
					// read data.getPrograms()
					dataGetPrograms = data.getPrograms();
				}


				// read data.getPrograms() != null
				dataGetProgramsJavaLangObjectNull = (dataGetPrograms) != (null);
				if (dataGetProgramsJavaLangObjectNull) {


					// read data.getPrograms().isEmpty()
					dataGetProgramsIsEmpty = dataGetPrograms.isEmpty();
				}
				if((dirtyFlags & 0x9L) != 0) {
					if(dataGetProgramsIsEmpty) {
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x100L;
					}
				}
				// read data.getPrograms().isEmpty() ? View.GONE : View.VISIBLE
				dataGetProgramsIsEmptyViewGONEViewVISIBLE = ((dataGetProgramsIsEmpty) ? (View.GONE) : (View.VISIBLE));
		}
		if ((dirtyFlags & 0x8L) != 0) {
			if (AppStateManger.isMultitenantEnabled()) {
				dirtyFlags |= 0x20L | 0x80L | 0x800L;
			}
			else {
				dirtyFlags |= 0x10L | 0x40L | 0x400L;
			}
		}

		if ((dirtyFlags & 0x9L) != 0) {

			this.chooseProgram.setVisibility(dataGetProgramsIsEmptyViewGONEViewVISIBLE);

					// bindSignOutText receives data even when it is null.
					MultitenantProgramListDataModel.bindSignOutText(this.startOver
					, data);

			this.title.setVisibility(dataGetProgramsIsEmptyViewGONEViewVISIBLE);
		}
		// Read only on a full refresh: with multitenancy on, currentProgramTitle shows,
		// findOtherTeam takes the program-list top margin and title the editor minimum height;
		// with it off the two dimens swap and currentProgramTitle is gone. A later change in
		// AppStateManger is not reflected until invalidateAll runs.
		if ((dirtyFlags & 0x8L) != 0) {

					this.currentProgramTitle.setVisibility(AppStateManger.isMultitenantEnabled() ? View.VISIBLE : View.GONE);

					MultitenantProgramListDataModel.setTopMargin(this.findOtherTeam
					, ((AppStateManger.isMultitenantEnabled()) ? (this.findOtherTeam.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top)) : (this.findOtherTeam.getResources().getDimension(R.dimen.login_screen_editor_min_height))));

					// Listeners are attached once, on a full refresh; the handler they reach is
					// looked up on each click.
					this.findOtherTeam.setOnClickListener(mCallback8);

					this.startOver.setOnClickListener(mCallback9);

					MultitenantProgramListDataModel.setTopMargin(this.title
					, ((AppStateManger.isMultitenantEnabled()) ? (this.title.getResources().getDimension(R.dimen.login_screen_editor_min_height)) : (this.title.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top))));
		}
		if ((dirtyFlags & 0xdL) != 0) {

			TextViewBindingAdapter.setText(this.title, dataGetTitle);
		}
	}
}
