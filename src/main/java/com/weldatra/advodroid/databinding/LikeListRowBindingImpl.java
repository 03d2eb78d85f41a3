/*
 * Binds one like entry's avatar, user name and details to a row and watches the model itself as an
 * observable in slot 0. Bit 0x1 means the data was replaced or fieldId 0 fired, 0x2 and 0x4 follow
 * fieldIds 175 and 107, and 0x8 is the full refresh. A click anywhere on the row asks the model to
 * open the user profile.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class LikeListRowBindingImpl extends LikeListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final ImageView avatarView;
    // listeners
    public final View.OnClickListener mCallback1;

    public LikeListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LikeListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which setData uses to observe the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((ReactionLikeCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ReactionLikeCardDataModel Data) {
        // Registering before the assignment swaps the observer from the old model to the new one,
        // so changes to a replaced model no longer mark this row.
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
                return onChangeData((ReactionLikeCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ReactionLikeCardDataModel Data, int fieldId) {
        // fieldId 0 sets 0x1, the same bit as a new model, so the avatar and both texts refresh.
        // 175 sets 0x2, which matches only mask 0xb (the user name). 107 sets 0x4, which matches
        // only mask 0xd (the details).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 107) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReactionLikeCardDataModel data = mData;
        String dataUserName = null;
        String dataDetails = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd is 0x8 | 0x4 | 0x1. For example, with only 0x4 set, the details are
                // read and shown, while the user name text is not touched because 0xb does not
                // match.
                if ((dirtyFlags & 0xdL) != 0 && data != null) {
                        dataDetails = data.getDetails();
                }
                if ((dirtyFlags & 0xbL) != 0 && data != null) {
                        dataUserName = data.getUserName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is a new model or a full refresh, so property changes alone leave the
            // avatar unchanged. Null data is passed through to bindAvatar.
            ReactionLikeCardDataModel.bindAvatar(this.avatarView, data);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dataDetails);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ReactionLikeCardDataModel data = mData;

        // The source id is ignored because only one listener exists. The model is passed to its
        // own method.
        if (data != null) {
            data.openUserProfile(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
