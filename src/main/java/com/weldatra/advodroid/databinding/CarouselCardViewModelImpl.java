/*
 * Binds a carousel card of a RecyclerView and a title. CarouselCardModel.bindCarouselList fills
 * the list from the data and button handler, and bindFollowingLabel sets the title. Dirty bits are
 * 0x1 for the data (from setData or its change notice), 0x2 for the handler and 0x4 for a full
 * refresh. For example, a handler change sets 0x2, so mask 0x7 rebinds the list while mask 0x5
 * leaves the title alone.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class CarouselCardViewModelImpl extends com.weldatra.advodroid.databinding.CarouselCardViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout cardLayout;
    public final android.widget.TextView titleText;

    public CarouselCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the title text and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setData for the model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.carousel.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setData.
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, so a full refresh rebinds both the list and the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel Data, int fieldId) {
        // Only field id 0 marks the data dirty; notices for other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel data = mData;
        // 0x7 covers the data, the handler and a full refresh, because the list binding needs both
        // variables.
        if ((dirtyFlags & 0x7L) != 0) {
            com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel.bindCarouselList(this.carousel, data, buttonHandler);
        }
        // 0x5 leaves out the handler bit because the title depends only on the data.
        if ((dirtyFlags & 0x5L) != 0) {
            com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel.bindFollowingLabel(this.titleText, data);
        }
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setData(CarouselCardModel Data) {
        // Registers the new model in slot 0 so its change notices reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
