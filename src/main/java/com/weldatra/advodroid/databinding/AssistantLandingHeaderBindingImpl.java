/*
 * Binds a landing card header to a BaseAssistantLandingCardModel. setData stores the model and
 * sets a dirty bit; executeBindings then reads the model's observable title, viewState,
 * seeAllResId, totalItemCount and iconResId, registers a listener on each in its own local slot,
 * and writes header visibility, both icons and the title text. A later change to any of those
 * observables arrives through onFieldChange, which sets that slot's bit so the next pass re-reads
 * only the affected values. The title shows the item count in parentheses when the count is
 * positive.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.util.BindingAdapters;

public class AssistantLandingHeaderBindingImpl extends AssistantLandingHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so every slot mapBindings fills is a bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags, all set until the first binding pass
    public long mDirtyFlags = -1L;

    public AssistantLandingHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 header container, 1 icon, 2 see-all icon, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantLandingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, matching the five cases in onFieldChange and the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.header.setTag(null);
        this.icon.setTag(null);
        this.iconSeeAll.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every stored-bit mask in executeBindings, forcing a full
                // refresh. Other bits: 0x1 title, 0x2 viewState, 0x4 seeAllResId, 0x8
                // totalItemCount, 0x10 iconResId, 0x20 data.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 91 matches the id setData passes to notifyPropertyChanged; 44 is accepted and routed
            // to setActionHandler.
            if (91 == variableId) {
                setData((BaseAssistantLandingCardModel) variable);
            }
            else if (44 == variableId) {
                setActionHandler((AssistantUserActionsHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(BaseAssistantLandingCardModel data) {
        this.mData = data;
        synchronized(this) {
            // 0x20 is in every stored-bit mask, so a new model makes the next pass re-read all
            // values and move every listener to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setActionHandler(AssistantUserActionsHandler actionHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeData$viewState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeData$seeAllResId((ObservableInt) object, fieldId);
            case 3 :
                return onChangeData$totalItemCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeData$iconResId((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 watches data.title; its bit 0x1 is in mask 0xa9, so a title change also re-reads the
     * item count to rebuild the text.
     */
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData$viewState(ObservableInt data$viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData$seeAllResId(ObservableInt data$seeAllResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData$totalItemCount(ObservableInt data$totalItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData$iconResId(ObservableInt data$iconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mData
        BaseAssistantLandingCardModel data = mData;
        // Defaults used when a block is skipped or the model or an observable is null: null
        // strings, false flags and 0 ints.
        java.lang.String dataTitleValue = null;
        java.lang.String dataTitleWithCount = null;
        java.lang.String titleText = null;
        boolean dataViewStateNot2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxDataSeeAllResId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataTotalItemCount = 0;
        boolean dataTotalItemCountGt0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxDataIconResId = 0;

        // 0xbf covers every stored bit, so this block runs on any change; the inner masks choose
        // which observables to read.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                // read data.viewState
                ObservableInt dataViewState = (data != null) ? data.viewState : null;
                // updateRegistration replaces the listener in slot 1, so only the current model's
                // viewState is watched.
                updateRegistration(1, dataViewState);
                // read data.viewState.get() != 2
                dataViewStateNot2 = ((dataViewState != null) ? dataViewState.get() : 0) != 2;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                // read data.seeAllResId
                ObservableInt dataSeeAllResId = (data != null) ? data.seeAllResId : null;
                updateRegistration(2, dataSeeAllResId);
                // read data.seeAllResId.get()
                androidxDatabindingViewDataBindingSafeUnboxDataSeeAllResId = (dataSeeAllResId != null) ? dataSeeAllResId.get() : 0;
            }
            if ((dirtyFlags & 0xa9L) != 0) {
                // read data.totalItemCount
                ObservableInt dataTotalItemCount = (data != null) ? data.totalItemCount : null;
                updateRegistration(3, dataTotalItemCount);
                // read data.totalItemCount.get()
                androidxDatabindingViewDataBindingSafeUnboxDataTotalItemCount = (dataTotalItemCount != null) ? dataTotalItemCount.get() : 0;
                // read data.totalItemCount.get() > 0
                dataTotalItemCountGt0 = androidxDatabindingViewDataBindingSafeUnboxDataTotalItemCount > 0;
                // 0x200 and 0x100 exist only in the local copy: they record whether the count is
                // positive so the title block below knows whether to build the counted form.
                if (dataTotalItemCountGt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                // read data.iconResId
                ObservableInt dataIconResId = (data != null) ? data.iconResId : null;
                updateRegistration(4, dataIconResId);
                // read data.iconResId.get()
                androidxDatabindingViewDataBindingSafeUnboxDataIconResId = (dataIconResId != null) ? dataIconResId.get() : 0;
            }
        }
        // Reached only when the count block above ran, since only it sets 0x100 or 0x200; the
        // title is therefore read and registered on title, count, model or full-refresh changes.
        if ((dirtyFlags & 0x300L) != 0) {
            // read data.title
            ObservableField<String> dataTitle = (data != null) ? data.title : null;
            updateRegistration(0, dataTitle);
            // read data.title.get()
            dataTitleValue = (dataTitle != null) ? dataTitle.get() : null;
            if ((dirtyFlags & 0x200L) != 0) {
                // Example: title "Inbox" with count 3 gives "Inbox (3)"; a null title with count 3
                // gives "null (3)", because %s prints null as that word.
                dataTitleWithCount = String.format("%s (%d)", dataTitleValue, Integer.valueOf(androidxDatabindingViewDataBindingSafeUnboxDataTotalItemCount));
            }
        }
        // Example: count 0 takes the 0x100 path, so titleText is the bare title and "Inbox" shows
        // as "Inbox".
        if ((dirtyFlags & 0xa9L) != 0) {
            // title with the item count appended when there are items
            titleText = dataTotalItemCountGt0 ? dataTitleWithCount : dataTitleValue;
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            BindingAdapters.setVisible(this.header, dataViewStateNot2);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // A null model or iconResId passes resource id 0 here.
            this.icon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxDataIconResId);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.iconSeeAll.setImageResource(androidxDatabindingViewDataBindingSafeUnboxDataSeeAllResId);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
}
