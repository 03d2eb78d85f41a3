/*
 * Binds the SSO login layout to an SSORegistrationDataModel. The model's button 1 text and styling
 * go to the sso button and its text blob to the textblob view, and a click on sso calls the
 * SSORegistrationFragment handler with button 1. Setters and model notifications set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits and updates only
 * what they select: 0x1 is the model, 0x2 the handler, 0x4 the button text property and 0x8 a full
 * invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;

public class LoginSSOBindingImpl extends LoginSSOBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no views found only by id; the three slots are root 0, sso 1 and
        // textblob 2.
        sViewsWithIds = null;
    }
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final View.OnClickListener ssoClickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1;

    public LoginSSOBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LoginSSOBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sso.setTag(null);
        this.textblob.setTag(null);
        setRootTag(root);
        // listeners
        ssoClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings, so the whole layout is rebound.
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
        // Id 38 selects the handler and 91 the model; any other id returns false.
        if (38 == variableId) {
            setLoginButtonHandler((SSORegistrationFragment) variable);
        }
        else if (91 == variableId) {
            setData((SSORegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginButtonHandler(SSORegistrationFragment LoginButtonHandler) {
        // No mask tests 0x2, so the rebind this triggers changes no view; clicks read the field
        // directly.
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setData(SSORegistrationDataModel Data) {
        // Moves the slot-0 observation to the new model before storing it.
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
                return onChangeData((SSORegistrationDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(SSORegistrationDataModel Data, int fieldId) {
        // Only fieldId 0 (all properties) and 93 are tracked. 93 sets 0x4, which re-reads the
        // button text, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 93) {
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
        String dataButton1Text = null;
        SSORegistrationDataModel data = mData;

        // 0xd is 0x8 | 0x4 | 0x1, so a full pass, a text property change or a new model re-reads
        // button 1 text. A null model leaves it null, which clears the label.
        if ((dirtyFlags & 0xdL) != 0) {
                if(data != null) {
                    // read data.button1Text
                    dataButton1Text = data.getButton1Text();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.sso, dataButton1Text);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on full invalidations.
            this.sso.setOnClickListener(ssoClickListener);
        }
        // Styling and the text blob follow only a model replacement or a full pass (0x9), not a
        // text property change.
        if ((dirtyFlags & 0x9L) != 0) {
            SSORegistrationDataModel.styleButton(this.sso, data);
            SSORegistrationDataModel.bindTextBlob(this.textblob, data);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SSORegistrationFragment loginButtonHandler = mLoginButtonHandler;
        SSORegistrationDataModel data = mData;

        // There is one listener, so sourceId is not checked. The click does nothing until both
        // handler and model are set.
        if(loginButtonHandler != null && data != null) {
            loginButtonHandler.handleButton(data.getButton1());
        }
    }
}
