/*
 * Keeps an e-mail sign-in form in step with a MultitenantLoginRegistrationDataModel and routes its
 * actions to a MultitenantLoginRegistrationFragment. Setters and model change callbacks only set
 * bits in the shared dirtyFlags word and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock, reads just the model values whose bits are set and writes
 * them to the views. Text typed into the e-mail field flows back into the model through an inverse
 * listener. Button clicks and editor actions reach the fragment through numbered click listeners
 * and a reusable editor-action adapter.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class MultitenantRegistrationBindingImpl extends MultitenantRegistrationBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that get no bound values to slots 8 to 21 of the array
     * mapBindings fills; slots 0 to 7 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.topspace, 9);
        sViewsWithIds.put(R.id.emailblur, 10);
        sViewsWithIds.put(R.id.emaillayout, 11);
        sViewsWithIds.put(R.id.hint, 12);
        sViewsWithIds.put(R.id.hint_title, 13);
        sViewsWithIds.put(R.id.hint_description, 14);
        sViewsWithIds.put(R.id.hint_email, 15);
        sViewsWithIds.put(R.id.hint_email_description, 16);
        sViewsWithIds.put(R.id.coworker, 17);
        sViewsWithIds.put(R.id.coworker_description, 18);
        sViewsWithIds.put(R.id.bulletinboard, 19);
        sViewsWithIds.put(R.id.bulletinboard_description, 20);
        sViewsWithIds.put(R.id.org_topspace, 21);
    }
    // click listeners
    public final View.OnClickListener signInClickListener;
    /**
     * Each listener wraps this binding with an id, 1 for the org-code button and 2 for sign-in,
     * and ends up in onClick2, which switches on that id.
     */
    public final View.OnClickListener orgCodeClickListener;
    // writes the edited e-mail text back into the data model
    public InverseBindingListener emailInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(email);
            MultitenantLoginRegistrationDataModel mData = MultitenantRegistrationBindingImpl.this.mData;
            // With no model bound, the edit is dropped and the text stays only in the view.
            if (mData != null) {
                mData.setUserNameText(text);
            }
        }
    };
    /**
     * Created on the first pass that installs an editor listener, then reused and pointed at
     * whichever handler is current.
     */
    public OnEditorActionListenerImpl editorActionListener;
    // state field for dirty flag synchronization
    public long dirtyFlags = -1L;

    public MultitenantRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Locates the 22 views under the inflated root, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public MultitenantRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, slot 0, which setData uses for the model; each array
        // slot is cast to the view type the parent expects at that position.
        super(bindingComponent, root, 1
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            , (Button) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[0]
            , (Button) bindings[6]
            , (View) bindings[21]
            , (ScrollView) bindings[8]
            , (TextView) bindings[1]
            , (View) bindings[9]
            );
        this.description.setTag(null);
        this.email.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.hintLayout.setTag(null);
        this.layoutContainer.setTag(null);
        this.orgCode.setTag(null);
        this.title.setTag(null);
        // setRootTag records this binding on the root view after the bound views' tags are
        // cleared.
        setRootTag(root);
        // listeners
        orgCodeClickListener = new OnClickListener(this, 1);
        // Built once here; executeBindings attaches both to their buttons only on a full refresh
        // (bit 0x200).
        signInClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x200, which is part of every mask executeBindings tests,
                // so the next pass rewrites every view and reattaches the listeners.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 38 goes to the handler setter and 91 to the data setter; any other id returns false
        // so the caller knows nothing was applied.
        boolean variableSet = true;
        if (38 == variableId) {
            setLoginButtonHandler((MultitenantLoginRegistrationFragment) variable);
        }
        else if (91 == variableId) {
            setData((MultitenantLoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginButtonHandler(MultitenantLoginRegistrationFragment loginButtonHandler) {
        // The fragment is not observed, so only bit 0x2 is set; only the editor-listener mask
        // 0x202 reacts to it, while clicks read the field when they happen.
        this.mLoginButtonHandler = loginButtonHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setData(MultitenantLoginRegistrationDataModel data) {
        // Moves observable slot 0 from the previous model to this one, so later property changes
        // on it arrive through onFieldChange.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so a new model re-reads all its values on the next
            // pass but leaves the editor listener alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed slot; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MultitenantLoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each model property id to its own bit so the next pass refreshes only the dependent
     * views; id 0 sets 0x1, the bit setData sets, so every model value is re-read. For example id
     * 179 sets 0x10, tested only by mask 0x211, so only the error text and its visibility are
     * rewritten. Unknown ids set nothing and return false.
     */
    public final boolean onChangeData(MultitenantLoginRegistrationDataModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a change arriving during the pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass works with a single handler and
        // model even if a setter runs meanwhile.
        MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        MultitenantLoginRegistrationDataModel data = mData;
        // loginButtonHandler != null ? loginButtonHandler::onEditorAction : null
        OnEditorActionListenerImpl loginButtonHandlerOnEditorAction;
        // When the handler changed or a full refresh is due, the shared adapter is pointed at the
        // handler; with no handler the chosen listener is null, which the write below uses to
        // clear the field's editor listener.
        if ((dirtyFlags & 0x202L) != 0 && loginButtonHandler != null) {
            if (editorActionListener == null) {
                editorActionListener = new OnEditorActionListenerImpl();
            }
            loginButtonHandlerOnEditorAction = editorActionListener.setValue(loginButtonHandler);
        } else {
            loginButtonHandlerOnEditorAction = null;
        }
        int dataErrorTextVisibility = 0;
        String dataUserNameText;
        String dataInput1HelpText;
        String dataOrgCodeText;
        int hintLayoutVisibility;
        int orgCodeVisibility;
        boolean dataDisplaySigninButton;
        String dataButton1Text;
        String dataErrorText;
        String dataDescription;
        String dataTitle;

        // 0x3fd holds every model bit plus 0x200 but not 0x2, so a pass caused only by
        // setLoginButtonHandler skips all model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x201L) != 0) {
                // Help text and input style follow only a new model or a full refresh; a null
                // model or null input gives null help text.
                AuthenticationFlowResponse.Input dataInput1 = data != null ? data.getInput1() : null;
                dataInput1HelpText = dataInput1 != null ? dataInput1.getHelpText() : null;
            } else {
                dataInput1HelpText = null;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                dataOrgCodeText = data != null ? data.getButton2Text() : null;
                // Non-blank second-button text shows the org-code button and hides the hint block,
                // while null, empty or whitespace-only text does the reverse; for "   " orgCode
                // becomes GONE and hintLayout VISIBLE.
                boolean hasOrgCodeText = StringUtils.isNotBlank(dataOrgCodeText);
                if (hasOrgCodeText) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
                orgCodeVisibility = hasOrgCodeText ? View.VISIBLE : View.GONE;
                hintLayoutVisibility = hasOrgCodeText ? View.GONE : View.VISIBLE;
            } else {
                // Defaults in these else branches never reach a view, because each write below is
                // guarded by the same mask that computed its value.
                dataOrgCodeText = null;
                hintLayoutVisibility = 0;
                orgCodeVisibility = 0;
            }
            if ((dirtyFlags & 0x301L) != 0 && data != null) {
                dataDisplaySigninButton = data.isDisplaySigninButton();
            } else {
                dataDisplaySigninButton = false;
            }
            if ((dirtyFlags & 0x281L) != 0 && data != null) {
                dataButton1Text = data.getButton1Text();
            } else {
                dataButton1Text = null;
            }
            if ((dirtyFlags & 0x211L) != 0) {
                dataErrorText = data != null ? data.getErrorText() : null;
                // The error view is VISIBLE only for non-blank text and GONE otherwise; its text
                // is set either way, possibly to null.
                boolean hasErrorText = StringUtils.isNotBlank(dataErrorText);
                dirtyFlags |= hasErrorText ? 0x800L : 0x400L;
                dataErrorTextVisibility = hasErrorText ? View.VISIBLE : View.GONE;
            } else {
                dataErrorText = null;
            }
            // Re-read for its own bit 0x20 or a new model; a null model writes null into the
            // e-mail field.
            dataUserNameText = (dirtyFlags & 0x221L) != 0 && data != null ? data.getUserNameText() : null;
            if ((dirtyFlags & 0x209L) != 0 && data != null) {
                dataDescription = data.getDescription();
            } else {
                dataDescription = null;
            }
            if ((dirtyFlags & 0x205L) != 0 && data != null) {
                dataTitle = data.getTitle();
            } else {
                dataTitle = null;
            }
        } else {
            dataDescription = null;
            dataUserNameText = null;
            dataInput1HelpText = null;
            dataButton1Text = null;
            dataDisplaySigninButton = false;
            dataErrorText = null;
            dataErrorTextVisibility = 0;
            hintLayoutVisibility = 0;
            orgCodeVisibility = 0;
            dataOrgCodeText = null;
            dataTitle = null;
        }

        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.description, dataDescription);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.email, dataUserNameText);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.email.setHint(dataInput1HelpText);
            // The style helper is called even when the model is null and receives it as is.
            MultitenantLoginRegistrationDataModel.applyInputStyle(this.email, this.emailblur, data);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.email.setOnEditorActionListener(loginButtonHandlerOnEditorAction);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Done only on a full refresh: the watcher feeds each edit to
            // emailInverseBindingListener, and the listeners stay attached across later partial
            // passes.
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailInverseBindingListener);
            this.emailSignInButton.setOnClickListener(signInClickListener);
            this.orgCode.setOnClickListener(orgCodeClickListener);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.emailSignInButton, dataButton1Text);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // With no model the flag is false, so the helper is asked to hide the sign-in button.
            MultitenantLoginRegistrationDataModel.setButtonVisibleAnimated(this.emailSignInButton, dataDisplaySigninButton);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, dataErrorText);
            this.errorText.setVisibility(dataErrorTextVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.hintLayout.setVisibility(hintLayoutVisibility);
            this.orgCode.setVisibility(orgCodeVisibility);
            TextViewBindingAdapter.setText(this.orgCode, dataOrgCodeText);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId , View view) {
        // Ids match the constructor: 1 is the org-code button and passes the model's button 2, and
        // 2 is the sign-in button and passes button 1. A click with no handler or no model does
        // nothing.
        switch(sourceId) {
            case 1: {
                MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
                MultitenantLoginRegistrationDataModel data = mData;
                if (loginButtonHandler != null && data != null) {
                    loginButtonHandler.onButtonClick(data.getButton2());
                }
                break;
            }
            case 2: {
                MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
                MultitenantLoginRegistrationDataModel data = mData;
                if (loginButtonHandler != null && data != null) {
                    loginButtonHandler.onButtonClick(data.getButton1());
                }
                break;
            }
        }
    }

    // forwards editor actions to the login button handler
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        public MultitenantLoginRegistrationFragment value;
        /**
         * Returns null for a null handler so callers install no listener; one instance is shared,
         * so repointing it also redirects the listener already on the field.
         */
        public OnEditorActionListenerImpl setValue(MultitenantLoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView textview, int actionId, KeyEvent event){
            // Delegates to the handler set last; executeBindings installs this adapter only after
            // a non-null setValue.
            return this.value.onEditorAction(textview, actionId, event);
        }
    }
}
