/*
 * Binds an UploadContentShortListCardModel to an outer card and forwards it to the included
 * short-list binding. The dirty bits are 0x1 for a change on the included binding, 0x2 for the
 * model and 0x4 for a full invalidate. invalidateAll and hasPendingBindings both reach into the
 * included binding, so the two are reset and queried together. executeBindings tags the root on a
 * full invalidate and passes the model down when the model or invalidate bit is set. It then
 * always runs the included binding's pending bindings within the same pass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UploadContentShortlistCardViewModelImpl extends UploadContentShortlistCardViewModel  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The root (layout index 0) includes the uploading_short_list_card layout, whose binding
        // lands in slot 1 of the two-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"uploading_short_list_card"},
            new int[] {1},
            new int[] {com.weldatra.dh.android.googleplay.R.layout.uploading_short_list_card});
        sViewsWithIds = null;
    }

    public UploadContentShortlistCardViewModelImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public UploadContentShortlistCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.databinding.UploadContentShortListBinding) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes its title and list rebind on the next
        // pass even if the model has not changed.
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Data) {
        // The model is observed as local field 1, because onFieldChange treats local field 0 as
        // the included binding.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortListCardItem((com.weldatra.advodroid.databinding.UploadContentShortListBinding) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which no mask in executeBindings tests, so a change on the included binding
     * only marks this one pending.
     */
    public final boolean onChangeShortListCardItem(com.weldatra.advodroid.databinding.UploadContentShortListBinding ShortListCardItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel data = mData;

        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setTag("UPLOAD_TAG");
        }
        // Mask 0x6 covers the model and invalidate bits. For example, setData alone gives flags
        // 0x2, which passes here but skips the tag step above.
        if ((dirtyFlags & 0x6L) != 0) {
            this.shortListCardItem.setData(data);
        }
        // Runs on every pass, so the included binding applies the data just set within this same
        // pass instead of waiting for its own rebind.
        executeBindingsOn(shortListCardItem);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
