/*
 * Binds the session guard screen to a SessionGuardModel. setData observes the model and sets dirty
 * bits, and executeBindings refreshes only the view groups whose bits are set. Texts taken from
 * StateManager and the two click listeners are applied only on a full invalidation. Clicks on the
 * login type button and the other account button come back through onClick2 and are forwarded to
 * the current model.
 */
package com.weldatra.advodroid.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

import org.apache.commons.lang3.StringUtils;

public class SessionGuardViewModelImpl extends SessionGuardViewModel  implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven slots: 0 to 6 are the bound views, and 7 to 10 are looked up by id only and never
        // updated here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.guideline, 8);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.guideline2, 9);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.root_container, 10);
    }
    /**
     * Dirty bits are 0x1 when the model is set or replaced, 0x2 for a property change reported as
     * field 145, and 0x4 for a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public SessionGuardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SessionGuardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only slot 0, the model, is observed.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (SCMultiStateView) bindings[1]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.anotherAccount.setTag(null);
        this.body.setTag(null);
        this.image.setTag(null);
        this.loginType.setTag(null);
        this.multiState.setTag(null);
        this.title.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 selects the block of one-time texts and listeners. The other masks
                // include 0x4 as well, so the next pass also refreshes every model-driven view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only id 91 is accepted; any other id returns false.
        if (91 == variableId) {
            setData((SessionGuardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(SessionGuardModel Data) {
        // Observing slot 0 lets property changes on the model reach onChangeData.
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
                return onChangeData((SessionGuardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole model (0x1). Field 145 marks only 0x2, which under the masks below
     * refreshes just the login type text. Any other field returns false and requests no rebind.
     */
    public final boolean onChangeData(SessionGuardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 145) {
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
        String dataLoginType = null;
        SessionGuardModel data = mData;

        // With a null model the login type stays null. Example: after a field-145 change the bits
        // are 0x2, so 0x2 & 0x7 reads and sets the login type, while 0x2 & 0x4 and 0x2 & 0x5 skip
        // the other blocks.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.loginType
                    dataLoginType = data.getLoginType();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (StringUtils.equals(StateManager.getSessionType(getRoot().getContext()), "sso")) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        // This block runs only on a full invalidation. The session type, the titles and the button
        // text from StateManager are therefore read once per invalidateAll, not when the model
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            TextView anotherAccountView = this.anotherAccount;
            Resources anotherAccountResources = anotherAccountView.getResources();
            String anotherAccountText = null;
            // StringUtils.equals compares with "sso" without failing on null; a null session type
            // picks the other-account string.
            if (StringUtils.equals(StateManager.getSessionType(getRoot().getContext()), "sso")) {
                anotherAccountText = anotherAccountResources.getString(com.weldatra.dh.android.googleplay.R.string.sign_in);
            }
            else {
                anotherAccountText = anotherAccountResources.getString(com.weldatra.dh.android.googleplay.R.string.login_with_other_account);
            }
            TextViewBindingAdapter.setText(this.anotherAccount, anotherAccountText);
            this.anotherAccount.setOnClickListener(mCallback2);
            LoginViewDataModel.bindImageBackground(this.image, null);
            this.loginType.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.title, StateManager.getSessionGuardTitle(getRoot().getContext()));
            TextViewBindingAdapter.setText(this.titleSecondary, StateManager.getSessionGuardSecondaryTitle(getRoot().getContext()));
        }
        // The 0x5 mask covers a new model and a full invalidation. These helpers receive the model
        // even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {

            SessionGuardModel.hideIfRegisterStage((View) this.anotherAccount, data);
            SessionGuardModel.setTextColorFromAssets(this.anotherAccount, data);
            SessionGuardModel.setButtonTextColor(this.loginType, data);
            SessionGuardModel.hideForRegisterOrSso(this.loginType, data);
            SessionGuardModel.applyBackground(this.multiState, data);
            SessionGuardModel.setTextColorFromAssets(this.title, data);
            SessionGuardModel.hideIfRegisterStage(this.title, data);
            SessionGuardModel.setTextColorFromAssets(this.titleSecondary, data);
            SessionGuardModel.hideIfRegisterStage(this.titleSecondary, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.loginType, dataLoginType);
        }
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        switch(callbackId) {
            // Id 1 passes the login type button itself to onFlowButtonClick, while id 2 passes the
            // clicked view. With no model set, either click does nothing.
            case 1: {
                SessionGuardModel data1 = mData;
                if (data1 != null) {
                    // data.onFlowButtonClick

                    data1.onFlowButtonClick(this.loginType);
                }
                break;
            }
            case 2: {
                SessionGuardModel data = mData;
                if (data != null) {
                    // data.onSignOutClick

                    data.onSignOutClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
