/*
 * Binds the submission container layout to its variables. Setters and observable callbacks set
 * bits in dirtyFlags, and executeBindings later snapshots and clears those bits, reads only the
 * values whose groups are dirty, and pushes them into the views. Observables nested inside the
 * variables are registered again during each pass through updateRegistration, so their later
 * changes arrive in onFieldChange under local field ids 0 to 6 and mark their own bit. Bit 0x800
 * stands for full invalidation and is part of every mask, so the first pass after construction
 * updates every bound view. The previous stats list and stats model are kept between passes for
 * bindStatsList.
 */
package com.weldatra.advodroid.databinding;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.dh.android.googleplay.R;

public class SubmissionContainerViewModelImpl extends SubmissionContainerViewModel {

    /**
     * This layout includes no other layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps untagged view resource ids to their slot in the bindings array built by mapBindings;
     * slots 0 to 4 hold the tagged views, and slots 5 to 15 come from this table.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // values from the previous binding pass, handed to the stats card binding
    public ObservableArrayList<SubmissionStatsCardDataModel> oldStatsListCardModels;
    public SubmissionStatsDataModel oldStatsdata;

    /**
     * Bits of what must be bound again: 0x1 statsdata, 0x2 the adapter's scrollToPosition, 0x4
     * animateState, 0x8 the loading observable, 0x10 data, 0x20 the stats card list, 0x40 the
     * view-state observable, 0x200 the adapter and 0x800 full invalidation. It is read and written
     * under the instance lock.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.root_view_container, 5);
        viewIds.put(R.id.constraint_left, 6);
        viewIds.put(R.id.constraint_right, 7);
        viewIds.put(R.id.constraint_header_divider, 8);
        viewIds.put(R.id.constraint_divider_70, 9);
        viewIds.put(R.id.constraint_divider_85, 10);
        viewIds.put(R.id.statsDataList, 11);
        viewIds.put(R.id.dividerView, 12);
        viewIds.put(R.id.submission_buttons_scroll_container, 13);
        viewIds.put(R.id.submission_buttons_container, 14);
        viewIds.put(R.id.submission_info_bottom_sheet, 15);
    }

    public SubmissionContainerViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array size of 16 covers slots 0 to 15, the highest index used both in the table and
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }

    public SubmissionContainerViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Seven local fields matches the cases 0 to 6 that onFieldChange dispatches.
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (com.weldatra.advodroid.ui.common.DividerView) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[2]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.HorizontalScrollView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate the five tagged views.
        this.bottomchevron.setTag(null);
        this.statsInfoCard.setTag(null);
        this.submissionData.setTag(null);
        this.rootView.setTag(null);
        this.swipeContainer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of ORing them in, because 0x800 alone is enough:
            // every mask in executeBindings includes it.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by an observable callback that has
            // not been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Numeric variable ids route to the typed setters. An unknown id leaves variableSet false,
        // so the caller learns the variable does not belong to this layout. A wrong object type
        // for a known id throws ClassCastException at the cast.
        if (50 == variableId) {
            setActivity((Activity) variable);
        } else if (181 == variableId) {
            setFragment((Fragment) variable);
        } else if (144 == variableId) {
            setClickHandler((SubmissionStatsClickHandler) variable);
        } else if (132 == variableId) {
            setStatsdata((SubmissionStatsDataModel) variable);
        } else if (130 == variableId) {
            setAnimateState((ObservableBoolean) variable);
        } else if (91 == variableId) {
            setData((SubmissionContainerDataModel) variable);
        } else if (10 == variableId) {
            setResentActivityAdapter((SubmitPostAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void setFragment(Fragment fragment) {
    }

    @Override
    public void setClickHandler(SubmissionStatsClickHandler clickHandler) {
    }

    @Override
    public void setStatsdata(SubmissionStatsDataModel statsdata) {
        // Registers a listener on the new model under local field 0 before storing it, so property
        // changes on it reach onChangeStatsdata; passing null drops the old registration.
        updateRegistration(0, statsdata);
        this.mStatsdata = statsdata;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id used in setVariable, then schedules
        // executeBindings.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setAnimateState(ObservableBoolean animateState) {
        updateRegistration(2, animateState);
        this.mAnimateState = animateState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setData(SubmissionContainerDataModel data) {
        updateRegistration(4, data);
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setResentActivityAdapter(SubmitPostAdapter resentActivityAdapter) {
        // The adapter itself is not registered as an observable; only its scrollToPosition field
        // is, and that happens during executeBindings.
        this.mResentActivityAdapter = resentActivityAdapter;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each slot maps to one
        // handler that sets that value's dirty bit. A fieldId of 0 is the all-properties id that
        // these observables report.
        switch (localFieldId) {
            case 0:
                return onChangeStatsdata((SubmissionStatsDataModel) object, fieldId);
            case 1:
                return onChangeResentActivityAdapterScrollToPosition((ObservableInt) object, fieldId);
            case 2:
                return onChangeAnimateState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeDataRefreshing((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeData((SubmissionContainerDataModel) object, fieldId);
            case 5:
                return onChangeStatsListCardModels((ObservableArrayList<SubmissionStatsCardDataModel>) object, fieldId);
            case 6:
                return onChangeDataCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeStatsdata(SubmissionStatsDataModel statsdata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDataCount(ObservableInt dataCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAnimateState(ObservableBoolean animateState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDataRefreshing(ObservableBoolean dataRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Besides a whole-object change, property id 184 marks only the loading bit 0x8 and id 46 only
     * the view-state bit 0x40. The next pass then reads just that observable again and registers
     * it again.
     */
    public final boolean onChangeData(SubmissionContainerDataModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatsListCardModels(ObservableArrayList<SubmissionStatsCardDataModel> statsListCardModels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeResentActivityAdapterScrollToPosition(ObservableInt resentActivityAdapterScrollToPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes that arrive during the pass
        // set fresh bits and start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dataCount = 0;
        int resentActivityAdapterScrollToPositionGet = 0;
        com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel statsdata = mStatsdata;
        ObservableArrayList<SubmissionStatsCardDataModel> statsListCardModels = null;
        androidx.databinding.ObservableInt data = null;
        androidx.databinding.ObservableBoolean dataRefreshing = null;
        androidx.databinding.ObservableBoolean animateState = mAnimateState;
        boolean animateStateGet = false;
        boolean dataRefreshingGet = false;
        com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel data1 = mData;
        com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter resentActivityAdapter = mResentActivityAdapter;
        androidx.databinding.ObservableInt resentActivityAdapterScrollToPosition = null;

        // Mask 0x821 covers full invalidation, a new statsdata (0x1) or a change in its card list
        // (0x20). The list is registered under field 5 even when null, which drops any listener
        // left on the previous list.
        if ((dirtyFlags & 0x821L) != 0) {

            if (statsdata != null) {
                // read statsdata.statsListCardModels
                statsListCardModels = statsdata.mStatsListCardModels;
            }
            updateRegistration(5, statsListCardModels);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            if (animateState != null) {
                // read animateState.get()
                animateStateGet = animateState.get();
            }
        }
        if ((dirtyFlags & 0x818L) != 0) {

            // The loading observable is fetched again whenever data or its loading property
            // changes, so a replaced observable gets registered under field 3.
            if (data1 != null) {
                // read data.dataRefreshing
                dataRefreshing = data1.getLoading();
            }
            updateRegistration(3, dataRefreshing);


            if (dataRefreshing != null) {
                // read data.dataRefreshing.get()
                dataRefreshingGet = dataRefreshing.get();
            }
        }
        // Example: if only the view-state observable fires, the flags are 0x40, and 0x40 & 0x850
        // is non-zero. This block and the multi-state update below run, while the refreshing block
        // (0x818) is skipped.
        if ((dirtyFlags & 0x850L) != 0) {

            if (data1 != null) {
                // read data.dataCount
                data = data1.getViewState();
            }
            updateRegistration(6, data);


            if (data != null) {
                // read data.dataCount.get()
                dataCount = data.get();
            }
        }
        // Runs when the adapter is replaced (0x200), when its scrollToPosition value changes (0x2)
        // or on full invalidation; a null adapter leaves the position at 0.
        if ((dirtyFlags & 0xa02L) != 0) {

            if (resentActivityAdapter != null) {
                // read resentActivityAdapter.scrollToPosition
                resentActivityAdapterScrollToPosition = resentActivityAdapter.scrollToPosition;
            }
            updateRegistration(1, resentActivityAdapterScrollToPosition);


            if (resentActivityAdapterScrollToPosition != null) {
                // read resentActivityAdapter.scrollToPosition.get()
                resentActivityAdapterScrollToPositionGet = resentActivityAdapterScrollToPosition.get();
            }
        }
        if ((dirtyFlags & 0x804L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setAnimation(this.bottomchevron, animateStateGet, R.anim.bouncing);
        }
        // Runs only on full invalidation. The card's top margin is the header height minus half
        // the info icon size; for example, a header of 48 and an icon of 24 give 36.
        if ((dirtyFlags & 0x800L) != 0) {

            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel.setTopMargin(this.statsInfoCard,
                    this.statsInfoCard.getResources().getDimension(R.dimen.submission_stats_header_size) - (this.statsInfoCard.getResources().getDimension(R.dimen.submission_stats_info_icon_size) / 2));
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.setMultiStateViewState(this.statsInfoCard, dataCount);
        }
        // Only a new statsdata object (0x1) or full invalidation triggers this; a change in the
        // card list alone (0x20) does not.
        if ((dirtyFlags & 0x801L) != 0) {

            com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel.bindEmptyAndLoadingViews(this.statsInfoCard, statsdata);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // Receives the values from the previous pass next to the current ones; on the first
            // pass the old values are still null.
            com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel.bindStatsList(this.statsInfoCard, oldStatsListCardModels, oldStatsdata, statsListCardModels, statsdata);
        }
        // Mask 0xa00 leaves out the scrollToPosition bit, so a scroll change alone scrolls without
        // setting the adapter again.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setRecyclerAdapter(this.submissionData, resentActivityAdapter);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // Runs after the adapter is set in the same pass, so a new adapter is in place before
            // the scroll.
            com.weldatra.advodroid.util.BindingAdapters.scrollToPosition(this.submissionData, resentActivityAdapterScrollToPositionGet);
        }
        if ((dirtyFlags & 0x818L) != 0) {

            this.swipeContainer.setRefreshing(dataRefreshingGet);
        }
        // Saved only after binding, so bindStatsList sees them as the old values next time. They
        // are updated under the same mask so they stay in step with what was last bound.
        if ((dirtyFlags & 0x821L) != 0) {
            oldStatsListCardModels = statsListCardModels;
            oldStatsdata = statsdata;
        }
    }
}
