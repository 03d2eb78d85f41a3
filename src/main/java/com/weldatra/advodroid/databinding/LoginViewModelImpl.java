/*
 * Binds a LoginViewDataModel to the login screen's views and sends guest-login button clicks back
 * to that model. setData and property changes on the model set bits in mDirtyFlags, and
 * executeBindings copies and clears them, then refreshes only the views whose mask matches. Bit
 * 0x1 is a new model, 0x2 and 0x4 come from field ids 153 and 151, and 0x8 is a full refresh;
 * every mask includes 0x8, so invalidateAll rebinds everything.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.R;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

public class LoginViewModelImpl extends LoginViewModel implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the eight-slot bindings array are found by view id; each cast in the
        // constructor must match the view type at its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.root_container, 7);
    }
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Reads mData at click time, so the click acts on the current model and does nothing when none
     * is set; the model is passed its own mGuestLoginButton.
     */
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // data
        LoginViewDataModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.handleButtonClick(data.mGuestLoginButton);
        }
    }

    public long mDirtyFlags = -1L;

    public LoginViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ImageView) bindings[1]
            , (SCMultiStateView) bindings[0]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        // With each view held in a field its tag is cleared, and setRootTag links the root view to
        // this binding.
        this.guestLogin.setTag(null);
        this.image.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.multiState.setTag(null);
        this.pillcontainer.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits give way to 0x8, which is enough because 0x8 is
                // in every mask.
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
        // Only variable id 91 is accepted, as the data model; any other id returns false and
        // changes nothing.
        if (91 == variableId) {
            setData((LoginViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LoginViewDataModel Data) {
        // Slot 0 registration routes property changes on Data to onFieldChange with localFieldId
        // 0.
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
                return onChangeData((LoginViewDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model (0x1), 153 sets 0x2 and 151 sets 0x4; any other id returns
     * false and sets no bit.
     */
    public final boolean onChangeData(LoginViewDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 151) {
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
        // Copy and clear under the lock so bits set while views update wait for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        LoginViewDataModel data = mData;
        // data.getTitle()
        String dataGetTitle = null;
        // data.getDescription()
        String dataGetDescription = null;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        // Mask 0x9 means a new model or a full refresh; the static bind helpers get data even when
        // it is null.
        if ((dirtyFlags & 0x9L) != 0) {
                    LoginViewDataModel.bindGuestLoginButton(this.guestLogin, data);
                    LoginViewDataModel.bindImageBackground(this.image, data);
                    LoginViewDataModel.bindTextColor(this.mboundView3, data);
                    LoginViewDataModel.bindViewBackground(this.multiState, data);
                    LoginViewDataModel.bindPills(this.pillcontainer, data);
                    LoginViewDataModel.bindTextColor(this.titleSecondary, data);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.guestLogin.setOnClickListener(mCallback2);
        }
        // Mask 0xb = 0x8|0x2|0x1. Example: field id 153 sets only 0x2, so only the title text is
        // reset, not the description or the bind helpers; with no model the text becomes null.
        if ((dirtyFlags & 0xbL) != 0) {
            if (dataJavaLangObjectNull) {
                    dataGetTitle = data.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView3, dataGetTitle);
        }
        // Mask 0xd = 0x8|0x4|0x1, so field id 151 touches only the description.
        if ((dirtyFlags & 0xdL) != 0) {
            if (dataJavaLangObjectNull) {
                    dataGetDescription = data.getDescription();
            }
            TextViewBindingAdapter.setText(this.titleSecondary, dataGetDescription);
        }
    }
}
