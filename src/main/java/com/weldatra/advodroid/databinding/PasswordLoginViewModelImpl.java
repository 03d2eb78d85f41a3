/*
 * Binds a password-login layout to a PasswordIdentityModel and a PasswordLoginIdentityFragment
 * that handles login. The setters and model change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, reads only the model
 * properties whose bits are set, and pushes the values into the views. The 0x40 bit, set by
 * invalidateAll, also runs one-time setup: the click listener, the styling calls, and the text
 * watcher that copies typed text back into the model. Button clicks reach onClick2, and keyboard
 * editor actions pass through OnEditorActionListenerImpl; both forward to the fragment.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class PasswordLoginViewModelImpl extends PasswordLoginViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIndices;
    static {
        includedLayouts = null;
        viewIndices = new android.util.SparseIntArray();
        // These views have no binding expressions and are looked up by id into slots 5 to 8 of the
        // bindings array. Slots 0 to 4 are filled from the tagged views, so mapBindings needs 9
        // slots in all.
        viewIndices.put(R.id.guideline3, 5);
        viewIndices.put(R.id.passwordblur, 6);
        viewIndices.put(R.id.passwordbackground, 7);
        viewIndices.put(R.id.passwordlayout, 8);
    }
    public final android.view.View.OnClickListener mCallback2;
    public OnEditorActionListenerImpl editorActionListener;
    // Writes the password typed by the user back into the model
    public androidx.databinding.InverseBindingListener passwordInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change once setTextWatcher installs it during the first full
            // binding. If no model is set yet, the typed text is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            PasswordIdentityModel mData = PasswordLoginViewModelImpl.this.mData;
            boolean mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {
                mData.setPasswordText(callbackArg_0);
            }
        }
    };

    public PasswordLoginViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array that mapBindings fills, one slot per view index 0 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndices));
    }
    public PasswordLoginViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is only the data model at
        // registration slot 0. Each cast must match the slot that the layout tags or viewIndices
        // assign to that view.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (Guideline) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views, so they do not stay
        // on the views.
        this.body.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.helpText.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // The id 1 is handed back as sourceId to onClick2 when the sign-in button is clicked.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. The whole-layout bit 0x40 is in every mask that
                // executeBindings tests, so it alone forces every binding to run again.
                mDirtyFlags = 0x40L;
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
            // 38 and 91 are the generated property ids for the handler and data variables. The
            // method returns false for any other id so the caller knows the variable does not
            // belong to this layout.
            if (38 == variableId) {
                setLoginButtonHandler((PasswordLoginIdentityFragment) variable);
            }
            else if (91 == variableId) {
                setData((PasswordIdentityModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoginButtonHandler(PasswordLoginIdentityFragment LoginButtonHandler) {
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            // Bit 0x2 re-evaluates only the editor action listener. The click path reads
            // mLoginButtonHandler at click time, so it needs no rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setData(PasswordIdentityModel Data) {
        // Registers the model as observable local field 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0. Passing a new model also drops the listener on the
        // old one.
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
                return onChangeData((PasswordIdentityModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: 0 (all properties) sets 0x1, 167 sets 0x4 (help
     * text), 120 sets 0x8 (button display), 179 sets 0x10 (error text) and 117 sets 0x20 (password
     * text). Any other id returns false and no rebind happens.
     */
    public final boolean onChangeData(PasswordIdentityModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change made while the views are being
        // updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordLoginIdentityFragment loginButtonHandler = mLoginButtonHandler;
        PasswordIdentityModel data = mData;
        // loginButtonHandler != null ? loginButtonHandler::onEditorAction : null
        OnEditorActionListenerImpl loginButtonHandlerOnEditorAction = null;
        // button shown ? View.VISIBLE : View.INVISIBLE
        int dataDisplayButtonViewVISIBLEViewINVISIBLE = 0;
        String dataHelpText = null;
        String dataPasswordText = null;
        String dataErrorText = null;
        // StringUtils.isNotBlank(data.errorText) ? View.VISIBLE : View.GONE
        int dataErrorTextViewVISIBLEViewGONE = 0;

        // Reuses one listener object and only repoints it at the current handler. When the handler
        // is null, loginButtonHandlerOnEditorAction stays null and the listener is later removed
        // from the password field.
        if ((dirtyFlags & 0x42L) != 0 && loginButtonHandler != null) {
            OnEditorActionListenerImpl listener = editorActionListener;
            if (listener == null) {
                listener = new OnEditorActionListenerImpl();
                editorActionListener = listener;
            }
            loginButtonHandlerOnEditorAction = listener.setValue(loginButtonHandler);
        }
        // 0x7d is every data-related bit (0x1, 0x4, 0x8, 0x10, 0x20) plus 0x40. A handler-only
        // change (0x2) skips reading the model entirely.
        if ((dirtyFlags & 0x7dL) != 0) {
                if ((dirtyFlags & 0x49L) != 0) {
                        boolean dataDisplayButton = false;
                        if (data != null) {
                                dataDisplayButton = data.isDisplayButton();
                        }
                        // Bits 0x100 and 0x80 record which branch was taken; nothing later in this
                        // method reads them.
                        if (dataDisplayButton) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                        // A hidden button uses INVISIBLE, so it still takes up its layout space. A
                        // null model counts as not displayed.
                        dataDisplayButtonViewVISIBLEViewINVISIBLE = dataDisplayButton ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x45L) != 0 && data != null) {
                        // read data.helpText
                        dataHelpText = data.getHelpText();
                }
                if ((dirtyFlags & 0x61L) != 0 && data != null) {
                        // read data.passwordText
                        dataPasswordText = data.getPasswordText();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (data != null) {
                                // read data.errorText
                                dataErrorText = data.getErrorText();
                        }
                        // isNotBlank treats null, empty and whitespace-only text alike. For
                        // example, an error text of "  " gives GONE and the error row takes no
                        // space, while "Wrong password" gives VISIBLE.
                        boolean dataErrorTextNotBlank = StringUtils.isNotBlank(dataErrorText);
                        if (dataErrorTextNotBlank) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                        dataErrorTextViewVISIBLEViewGONE = dataErrorTextNotBlank ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.emailSignInButton.setVisibility(dataDisplayButtonViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Runs on a model swap or a full rebind but not on single property changes. The model
            // passed here may be null.
            PasswordIdentityModel.styleButton(this.emailSignInButton, data);
        }
        // One-time wiring that depends on no variable, so it runs only when invalidateAll has set
        // 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            this.emailSignInButton.setOnClickListener(mCallback2);
            LoginRegistrationDataModel.applyTextColor(this.errorText, null);
            SessionGuardModel.setTextColorFromAssets(this.helpText, null);
            LoginRegistrationDataModel.applyPasswordInputStyle(this.password, passwordblur, passwordlayout, passwordbackground);
            // Installs passwordInverseBinding as the after-change callback, which makes the
            // password field two-way: typed text goes to setPasswordText, and model changes come
            // back through bit 0x20.
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordInverseBinding);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, dataErrorText);
            this.errorText.setVisibility(dataErrorTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.helpText, dataHelpText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.password, dataPasswordText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Passing null removes any earlier listener, so editor actions stop reaching a handler
            // that has been cleared.
            this.password.setOnEditorActionListener(loginButtonHandlerOnEditorAction);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads both variables at click time rather than at bind time. The model passed to login
        // may be null, but no call is made without a handler.
        PasswordLoginIdentityFragment loginButtonHandler = mLoginButtonHandler;
        PasswordIdentityModel data = mData;

        boolean loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
        if (loginButtonHandlerJavaLangObjectNull) {
            loginButtonHandler.login(data);
        }
    }
    /**
     * Adapter that turns the editor action callback into a call on the fragment. setValue returns
     * null for a null fragment, so the listener is never installed with a null target for
     * onEditorAction to call.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        public PasswordLoginIdentityFragment value;
        public OnEditorActionListenerImpl setValue(PasswordLoginIdentityFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, KeyEvent arg2) {
            return value.onEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * The all-ones starting value is replaced with 0x40 by invalidateAll at the end of the
     * constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
