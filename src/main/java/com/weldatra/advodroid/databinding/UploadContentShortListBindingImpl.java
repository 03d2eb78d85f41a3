/*
 * Binds an UploadContentShortListCardModel to a card layout that holds a title text, a title icon
 * and a multi-state list view. setData registers the model as observed field 0 and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and a whole-object notification from the model sets bit 0x1
 * again. On each rebind, executeBindings reads and clears the flags under the lock. If either bit
 * is set, it hands the views and the current model to two static binding helpers, so any change
 * redraws the whole card.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.dh.android.googleplay.R;

public class UploadContentShortListBindingImpl extends UploadContentShortListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 3 to 5 address views found by id. Slots 0 to 2 of the six-slot bindings array
        // hold the tagged root, title and multi-state views.
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.titleIcon, 4);
        sViewsWithIds.put(R.id.dataList, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;

    public UploadContentShortListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UploadContentShortListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.multistate.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidate bit 0x2, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 91 is accepted; for any other id the binding is left unchanged and
        // false is returned.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Data) {
        // Registers the new model for change notifications under local field 0, which routes its
        // callbacks into onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the binding dirty. A notification for
     * any single property returns false and triggers no rebind.
     */
    public final boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Data, int fieldId) {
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
        com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel dataCard = mData;

        // Mask 0x3 covers both the data bit and the invalidate bit. dataCard may be null here and
        // is passed to both helpers as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                    com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel.uploadingContentShortlistTitle(this.titleView, this.titleIcon, dataCard);
                    com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel.bindContentListCardModel(this.multistate, dataCard);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
