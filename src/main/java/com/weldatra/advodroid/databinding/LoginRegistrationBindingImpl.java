/*
 * Binds the login and registration screen's views to a LoginRegistrationDataModel and sends clicks
 * and keyboard actions to a LoginRegistrationFragment. Setters and model change notifications set
 * bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * under the lock and refreshes only the views the bits select. Four click listeners made in the
 * constructor all lead to onClick2, which picks the action by source id. One reused
 * OnEditorActionListenerImpl passes editor actions to the handler, and two inverse listeners copy
 * typed email and password text back into the model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class LoginRegistrationBindingImpl extends LoginRegistrationBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. Only the six views in sViewsWithIds are found by resource id,
     * filling slots 10 to 15 of the 16-entry bindings array; slots 0 to 9 come from the views the
     * layout marks for binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordblur, 10);
        sViewsWithIds.put(R.id.passwordbackground, 11);
        sViewsWithIds.put(R.id.passwordlayout, 12);
        sViewsWithIds.put(R.id.emailblur, 13);
        sViewsWithIds.put(R.id.emailbackground, 14);
        sViewsWithIds.put(R.id.emaillayout, 15);
    }
    // listeners
    public OnEditorActionListenerImpl mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    /**
     * Each listener carries a source id that onClick2 switches on: 1 is forgot password (button
     * 1), 2 is clear email, 3 is sign in (button 2) and 4 is new user (button 3). They are made
     * once, so every rebind attaches the same instances.
     */
    public final View.OnClickListener forgotPasswordClickListener;
    public final View.OnClickListener newUserClickListener;
    public final View.OnClickListener signInClickListener;
    public final View.OnClickListener clearEmailClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userNameText
            String userNameText = TextViewBindingAdapter.getTextString(email);
            LoginRegistrationDataModel data = mData;
            if (data != null) {
                data.setUserNameText(userNameText);
            }
        }
    };
    /**
     * Same write-back for the password field into the model's password text, also dropped while no
     * model is set.
     */
    public InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.passwordText
            String passwordText = TextViewBindingAdapter.getTextString(password);
            LoginRegistrationDataModel data = mData;
            if (data != null) {
                data.setPasswordText(passwordText);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x800. Bit 0x1 is the model, 0x2 the handler, 0x4 to 0x400
     * single model properties (see onChangeData) and 0x800 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots, one for each view the next constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; setData observes the model in slot 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[4]
            , (EditText) bindings[3]
            , (Button) bindings[7]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[5]
            , (Button) bindings[1]
            , (RelativeLayout) bindings[0]
            , (Button) bindings[8]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextInputLayout) bindings[12]
            , (TextView) bindings[9]
            );
        // Takes the lookup tags off the mapped views once they have been found.
        this.clearEmail.setTag(null);
        this.email.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.forgotPassword.setTag(null);
        this.layoutContainer.setTag(null);
        this.newuser.setTag(null);
        this.password.setTag(null);
        this.passwordRules.setTag(null);
        this.textblob.setTag(null);
        setRootTag(root);
        // listeners
        forgotPasswordClickListener = new OnClickListener(this, 1);
        newUserClickListener = new OnClickListener(this, 4);
        signInClickListener = new OnClickListener(this, 3);
        clearEmailClickListener = new OnClickListener(this, 2);
        // Schedules the first pass so every view gets its listeners and values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone matches every mask that
                // executeBindings tests against the incoming flags.
                mDirtyFlags = 0x800L;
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
        // Variable id 38 selects the click handler and 91 the model. Any other id returns false,
        // so the caller learns the variable does not belong to this layout.
        if (38 == variableId) {
            setLoginButtonHandler((LoginRegistrationFragment) variable);
        }
        else if (91 == variableId) {
            setData((LoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginButtonHandler(LoginRegistrationFragment LoginButtonHandler) {
        // The handler is not observed. Setting it marks only bit 0x2, which re-runs just the
        // editor-action wiring; click callbacks read mLoginButtonHandler at click time instead.
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setData(LoginRegistrationDataModel Data) {
        // Registering before storing moves the slot-0 observation to the new model, so its later
        // property changes arrive through onFieldChange.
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
        // Slot 0 is the only observed object, so any other slot id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    // Maps the changed property id of the data model to its dirty flag
    public final boolean onChangeData(LoginRegistrationDataModel Data, int fieldId) {
        // Each known property id sets its own bit, and fieldId 0, meaning all properties, marks
        // the whole model dirty. For example, fieldId 127 sets 0x10, which matches masks 0x811 and
        // 0x819, so the email text is rewritten and the sign-in button's enabled state is
        // recomputed. Unknown ids return false and cause no rebind.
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
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        LoginRegistrationDataModel data = mData;
        OnEditorActionListenerImpl loginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        // One listener instance is reused and only its target is swapped. With a null handler the
        // local stays null, and the views lose their editor listener further down.
        if ((dirtyFlags & 0x802L) != 0 && loginButtonHandler != null) {
            OnEditorActionListenerImpl listenerImpl = mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
            if (listenerImpl == null) {
                listenerImpl = new OnEditorActionListenerImpl();
                mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = listenerImpl;
            }
            loginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = listenerImpl.setValue(loginButtonHandler);
        }
        String dataInput1FieldName = null;
        String dataInput1HelpText = null;
        String dataInput2HelpText = null;
        int forgotPasswordVisibility = 0;
        boolean userNameTextNotBlank = false;
        String dataButton2Text = null;
        boolean dataDisplaySigninButton = false;
        String dataButton1Text = null;
        String dataPasswordText = null;
        String userNameText = null;
        String dataErrorText = null;
        int errorTextVisibility = 0;
        int textBlobVisibility = 0;
        String dataPassword_help_text = null;
        String dataButton3Text = null;
        int newUserVisibility = 0;

        // 0xffd is every incoming bit except 0x2, so a change of the handler alone skips all model
        // reads.
        if ((dirtyFlags & 0xffdL) != 0) {
            // Each mask is 0x800 | 0x1 | one property bit. For example, 0x901 re-reads button 2
            // text on a full invalidation, a new model, or fieldId 16 (bit 0x100).
            if ((dirtyFlags & 0x901L) != 0 && data != null) {
                dataButton2Text = data.getButton2Text();
            }
            if ((dirtyFlags & 0x881L) != 0 && data != null) {
                dataDisplaySigninButton = data.isDisplaySigninButton();
            }
            if ((dirtyFlags & 0x805L) != 0 && data != null) {
                dataButton1Text = data.getButton1Text();
            }
            if ((dirtyFlags & 0x809L) != 0 && data != null) {
                dataPasswordText = data.getPasswordText();
            }
            // No single-property bit reaches this block, so the stage, inputs and hints refresh
            // only on a full invalidation, a new model or a fieldId 0 change.
            if ((dirtyFlags & 0x801L) != 0) {
                AuthenticationFlowResponse.Input dataInput2 = null;
                String dataStage = null;
                AuthenticationFlowResponse.Input dataInput1 = null;
                if (data != null) {
                    dataInput2 = data.getInput2();
                    dataStage = data.getStage();
                    dataInput1 = data.getInput1();
                }
                if (dataInput2 != null) {
                    dataInput2HelpText = dataInput2.getHelpText();
                }
                // the forgot password button is only shown in the login stage
                boolean isLoginStage = StringUtils.equals(dataStage, "login");
                if (isLoginStage) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                if (dataInput1 != null) {
                    dataInput1FieldName = dataInput1.getFieldName();
                    dataInput1HelpText = dataInput1.getHelpText();
                }
                // INVISIBLE keeps the link's space in the layout. A null stage or anything but
                // exactly "login" (for example "Login") gives INVISIBLE, because
                // StringUtils.equals is case-sensitive and null-tolerant.
                forgotPasswordVisibility = isLoginStage ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x819 covers both user name (0x10) and password (0x8) changes, because the sign-in
            // button's enabled state depends on both.
            if ((dirtyFlags & 0x819L) != 0) {
                if (data != null) {
                    userNameText = data.getUserNameText();
                }
                // Whitespace counts as blank, so a user name of "  " keeps sign-in disabled.
                userNameTextNotBlank = StringUtils.isNotBlank(userNameText);
                // Bit 0x200000 records a non-blank user name and is what gates the password check
                // after this block.
                if (userNameTextNotBlank) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (data != null) {
                    dataErrorText = data.getErrorText();
                }
                boolean errorTextNotBlank = StringUtils.isNotBlank(dataErrorText);
                if (errorTextNotBlank) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // GONE removes the error line from the layout when the text is null, empty or only
                // whitespace.
                errorTextVisibility = errorTextNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                // A null model counts as a blank text blob, so the view is hidden.
                boolean textBlobBlank = StringUtils.isBlank(data != null ? data.getTextBlob() : null);
                if (textBlobBlank) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                textBlobVisibility = textBlobBlank ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x841L) != 0 && data != null) {
                dataPassword_help_text = data.getPasswordRulesText();
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (data != null) {
                    dataButton3Text = data.getButton3Text();
                }
                boolean button3TextNotBlank = StringUtils.isNotBlank(dataButton3Text);
                if (button3TextNotBlank) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // The new-user link shows only when button 3 text is not blank, and it takes no
                // space otherwise.
                newUserVisibility = button3TextNotBlank ? View.VISIBLE : View.GONE;
            }
        }
        // the password is only checked once the user name is not blank
        boolean passwordTextNotBlank = false;
        // Runs only when this pass found a non-blank user name. The password is read here even if
        // its own mask 0x809 did not match.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (data != null) {
                dataPasswordText = data.getPasswordText();
            }
            passwordTextNotBlank = StringUtils.isNotBlank(dataPasswordText);
        }
        // For example, user "a" with password "x" enables sign-in, while password "  " disables
        // it. The result is applied only when 0x819 matched.
        boolean signInEnabled = (dirtyFlags & 0x819L) != 0 && userNameTextNotBlank && passwordTextNotBlank;

        // Bit 0x800 is set only by invalidateAll, so listeners, text watchers and password styling
        // are attached on full invalidations, not on each model change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.clearEmail.setOnClickListener(clearEmailClickListener);
            TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailAttrChanged);
            this.emailSignInButton.setOnClickListener(signInClickListener);
            this.forgotPassword.setOnClickListener(forgotPasswordClickListener);
            this.newuser.setOnClickListener(newUserClickListener);
            LoginRegistrationDataModel.applyPasswordInputStyle(this.password, this.passwordblur, this.passwordlayout, this.passwordbackground);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordAttrChanged);
        }
        // These views also take the model or input field name directly, and bindTextBlob runs
        // before the textblob visibility is set at the end of the pass.
        if ((dirtyFlags & 0x801L) != 0) {
            this.email.setHint(dataInput1HelpText);
            LoginRegistrationDataModel.applyEmailInputStyle(this.email, this.emailblur, this.emailbackground, this.clearEmail, dataInput1FieldName);
            LoginRegistrationDataModel.applyTextColor(this.errorText, data);
            LoginRegistrationDataModel.applyTextColor(this.forgotPassword, data);
            this.forgotPassword.setVisibility(forgotPasswordVisibility);
            this.password.setHint(dataInput2HelpText);
            LoginRegistrationDataModel.bindTextBlob(this.textblob, data);
        }
        // Sets the shared listener or null, so clearing the handler also stops editor actions from
        // reaching the old one.
        if ((dirtyFlags & 0x802L) != 0) {
            this.email.setOnEditorActionListener(loginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
            this.password.setOnEditorActionListener(loginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        // Writing the text back after emailAttrChanged has pushed it to the model does not loop,
        // because TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.email, userNameText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.emailSignInButton, dataButton2Text);
        }
        if ((dirtyFlags & 0x819L) != 0) {
            this.emailSignInButton.setEnabled(signInEnabled);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // Whatever this does to newuser and textblob, the setVisibility calls below run later
            // in the same pass and take effect when their bits are set.
            LoginRegistrationDataModel.updateSigninVisibility(this.emailSignInButton, dataDisplaySigninButton, this.newuser, this.textblob);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.errorText.setVisibility(errorTextVisibility);
            TextViewBindingAdapter.setText(this.errorText, dataErrorText);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.forgotPassword, dataButton1Text);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.newuser.setVisibility(newUserVisibility);
            TextViewBindingAdapter.setText(this.newuser, dataButton3Text);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.password, dataPasswordText);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.passwordRules, dataPassword_help_text);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.textblob.setVisibility(textBlobVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        LoginRegistrationDataModel data = mData;

        // The cases match the source ids from the constructor. The three button cases need both
        // handler and model, while clearing the email needs only the handler; if one is missing,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                if (loginButtonHandler != null && data != null) {
                    loginButtonHandler.handleButton(data.getButton1());
                }
                break;
            }
            case 4: {
                if (loginButtonHandler != null && data != null) {
                    loginButtonHandler.handleButton(data.getButton3());
                }
                break;
            }
            case 3: {
                if (loginButtonHandler != null && data != null) {
                    loginButtonHandler.handleButton(data.getButton2());
                }
                break;
            }
            case 2: {
                if (loginButtonHandler != null) {
                    loginButtonHandler.clearEmail();
                }
                break;
            }
        }
    }
    /**
     * A reused wrapper that forwards editor actions to the current handler. setValue returns null
     * for a null handler, so a view is never given a wrapper without a target.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        public LoginRegistrationFragment value;
        public OnEditorActionListenerImpl setValue(LoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            // Returns the handler's answer, which tells the platform whether the action was
            // consumed.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
}
