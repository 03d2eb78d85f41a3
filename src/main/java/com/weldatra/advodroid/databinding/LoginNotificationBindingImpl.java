/*
 * Keeps a login notification screen's views in step with a LoginNotificationDataModel and sends
 * button and keyboard events to a LoginNotificationFragment. Setting the model or the handler, or
 * a change reported on one of the model's observed properties, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under a lock and writes only
 * the view properties whose mask overlaps them. The three InverseBindingListener fields run the
 * other way, copying edited text back into the model. Button clicks arrive through onClick2, keyed
 * by callback id, and editor actions go through one reused OnEditorActionListenerImpl.
 */
package com.weldatra.advodroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the click Listener so that both callbacks built in the constructor report back to
 * onClick2 with their own source id.
 */
public class LoginNotificationBindingImpl extends LoginNotificationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have an id but no bound expression to slots 14 and 15, so
     * mapBindings still puts them in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.notification_layout, 15);
    }
    // views
    public final android.widget.TextView mboundView10;
    /**
     * Source id 1, which onClick2 routes to button one.
     */
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 2, which onClick2 routes to button two.
     */
    public final android.view.View.OnClickListener mCallback7;
    // variables
    public OnEditorActionListenerImpl mButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    /**
     * Runs when the email editor's text changes and stores that text through setInputText. With no
     * model bound, the edit is dropped.
     */
    public InverseBindingListener emailEditorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditor);
            // localize variables for thread safety
            LoginNotificationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setInputText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes through the same setInputText as the email editor, so both fields share one model
     * value; executeBindings also writes inputText back into both.
     */
    public InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            LoginNotificationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setInputText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Assigns mInput2Text directly, so no model method runs on this write and nothing in the write
     * itself marks the binding dirty.
     */
    public InverseBindingListener updatePasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(updatePassword);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // With a null model the edit is not stored anywhere.
                data.mInput2Text = ((java.lang.String) callbackArg_0);
            }
        }
    };

    public LoginNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 16-slot array (slots 0 to 15), using
        // sViewsWithIds for the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LoginNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the data model, as local field 0, is observed for
        // changes; the button handler is never observed.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ScrollView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // Each mapped view's tag is cleared once its slot has been filled.
        this.content.setTag(null);
        this.emailEditor.setTag(null);
        this.emailFloatLabel.setTag(null);
        this.errorText.setTag(null);
        this.imageOverlay.setTag(null);
        // Kept in this class because the base constructor takes no view for slot 4.
        this.mboundView10 = (android.widget.TextView) bindings[4];
        this.mboundView10.setTag(null);
        this.notificationButton.setTag(null);
        this.notificationButton2.setTag(null);
        this.notificationDescription.setTag(null);
        this.notificationTitle.setTag(null);
        this.password.setTag(null);
        this.passwordFloatLabel.setTag(null);
        this.updatePassword.setTag(null);
        this.updatePasswordFloatLabel.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Forces the first pass of executeBindings to write every view and to attach all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is the full-refresh bit: every view-writing check in executeBindings
                // includes it. It is assigned, not OR-ed, because it already covers any bits set
                // before.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single property bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 91 selects the model and id 98 the handler. Any other id returns false so the caller
        // knows this layout has no such variable; a value of the wrong type fails on the cast.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel) variable);
        }
        else if (98 == variableId) {
            setButtonHandler((com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel Data) {
        // Moves change observation from the previous model to this one as local field 0, so later
        // property changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the whole model as changed; every model-reading mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setButtonHandler(com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment ButtonHandler) {
        // The handler is stored without observation; its only bit, 0x2, gates the editor-action
        // wiring through the 0x802 mask.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data model, is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel Data, int fieldId) {
        // Field id 0 means all properties changed. Each other id sets one bit that executeBindings
        // pairs with 0x801. For example, id 153 sets 0x4, which matches only the 0x805 mask, so
        // only notificationTitle is rewritten. Returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 151) {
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
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unlisted property id changes nothing on screen.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginNotificationDataModel data = mData;
        LoginNotificationFragment buttonHandler = mButtonHandler;
        String button2Text;
        boolean isInputPassword;
        boolean hasInput2;
        boolean hasInput;
        int button2Visibility;
        String inputHelpText;
        String input2HelpText;
        String button1Text;
        int button1Visibility;
        int emailEditorVisibility;
        int emailFloatLabelVisibility;
        String errorMessage;
        int errorVisibility;
        String description;
        String title;
        String secondaryText;
        String input2Text;
        int passwordVisibility;
        String inputText;
        boolean buttonsEnabled;
        // Mask 0xffd covers the model bits and 0x800 but not the handler bit 0x2, so a change to
        // the handler alone skips every model read.
        if ((dirtyFlags & 0xffdL) != 0L) {
            // Mask 0xc01 covers the whole model, bit 0x400 and full refresh.
            long button2Dirty = dirtyFlags & 0xc01L;
            if (button2Dirty != 0L) {
                if (data != null) {
                    button2Text = data.getButton2Text();
                } else {
                    button2Text = null;
                }
                boolean button2NotBlank = StringUtils.isNotBlank(button2Text);
                if (button2Dirty != 0L) {
                    dirtyFlags |= button2NotBlank ? 2199023255552L : 1099511627776L;
                }
                // Button two is VISIBLE (0) only when its text has a non-whitespace character;
                // null, empty or "  " gives GONE (8).
                button2Visibility = button2NotBlank ? 0 : 8;
            } else {
                button2Text = null;
                button2Visibility = 0;
            }
            // With no model both buttons end up disabled.
            if ((dirtyFlags & 0xa01L) != 0L && data != null) {
                buttonsEnabled = data.isButtonEnable();
            } else {
                buttonsEnabled = false;
            }
            if ((dirtyFlags & 0x881L) != 0L && data != null) {
                input2Text = data.mInput2Text;
            } else {
                input2Text = null;
            }
            long button1Dirty = dirtyFlags & 0x901L;
            if (button1Dirty != 0L) {
                if (data != null) {
                    button1Text = data.getButton1Text();
                } else {
                    button1Text = null;
                }
                boolean button1NotBlank = StringUtils.isNotBlank(button1Text);
                if (button1Dirty != 0L) {
                    dirtyFlags |= button1NotBlank ? 32768L : 16384L;
                }
                // Button one hides as INVISIBLE (4), keeping its space in the layout, whereas
                // button two hides as GONE.
                button1Visibility = button1NotBlank ? 0 : 4;
            } else {
                button1Text = null;
                button1Visibility = 0;
            }
            // The input descriptors and the password flag have no property bit of their own, so
            // they are read again only on a whole-model change or a full refresh.
            long inputDirty = dirtyFlags & 0x801L;
            if (inputDirty != 0L) {
                AuthenticationFlowResponse.Input input2;
                AuthenticationFlowResponse.Input input;
                if (data != null) {
                    input2 = data.mInput2;
                    input = data.mInput;
                    isInputPassword = data.mIsInputPassword;
                } else {
                    input = null;
                    isInputPassword = false;
                    input2 = null;
                }
                if (inputDirty != 0L) {
                    dirtyFlags |= isInputPassword ? 34359738368L : 17179869184L;
                }
                if (input2 != null) {
                    input2HelpText = input2.getHelpText();
                } else {
                    input2HelpText = null;
                }
                hasInput2 = input2 != null;
                hasInput = input != null;
                boolean notInputPassword = !isInputPassword;
                // A password input shows both password fields; otherwise both are GONE.
                passwordVisibility = isInputPassword ? 0 : 8;
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= hasInput2 ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    if (hasInput) {
                        // These high bits record that an input exists. The 0x800200002000 check
                        // below tests three of them, so mIsInputHidden is read only when hasInput
                        // is true.
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000000L | 0x8000000000L | 0x200000000000L | 0x800000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000000L | 0x4000000000L | 0x100000000000L | 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= notInputPassword ? 2097152L : 1048576L;
                }
                if (input != null) {
                    inputHelpText = input.getHelpText();
                } else {
                    inputHelpText = null;
                }
                // With no input the email label is INVISIBLE (4), which keeps its space.
                emailFloatLabelVisibility = hasInput ? 0 : 4;
                // The email editor and the password fields are exclusive: a password input hides
                // the editor and shows the password pair.
                emailEditorVisibility = notInputPassword ? 0 : 8;
            } else {
                inputHelpText = null;
                isInputPassword = false;
                hasInput2 = false;
                input2HelpText = null;
                hasInput = false;
                emailEditorVisibility = 0;
                passwordVisibility = 0;
                emailFloatLabelVisibility = 0;
            }
            long errorDirty = dirtyFlags & 0x811L;
            if (errorDirty != 0L) {
                if (data != null) {
                    errorMessage = data.getErrorText();
                } else {
                    errorMessage = null;
                }
                boolean errorNotBlank = StringUtils.isNotBlank(errorMessage);
                if (errorDirty != 0L) {
                    dirtyFlags |= errorNotBlank ? 2147483648L : 1073741824L;
                }
                // The error text is GONE unless it holds a non-whitespace character.
                errorVisibility = errorNotBlank ? 0 : 8;
            } else {
                errorMessage = null;
                errorVisibility = 0;
            }
            // Each text read below is tied to one property bit plus 0x801, so a single property
            // change re-reads only its own value.
            if ((dirtyFlags & 0x809L) != 0L && data != null) {
                description = data.getDescription();
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x805L) != 0L && data != null) {
                title = data.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x821L) != 0L && data != null) {
                secondaryText = data.getHelpText();
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x841L) != 0L && data != null) {
                inputText = data.getInputText();
            } else {
                inputText = null;
            }
        } else {
            // No model bit is dirty here, so these defaults are never written: each view block
            // below also fails its mask.
            button2Text = null;
            errorVisibility = 0;
            button1Text = null;
            isInputPassword = false;
            input2Text = null;
            hasInput2 = false;
            hasInput = false;
            passwordVisibility = 0;
            input2HelpText = null;
            inputHelpText = null;
            emailFloatLabelVisibility = 0;
            button2Visibility = 0;
            errorMessage = null;
            description = null;
            title = null;
            secondaryText = null;
            inputText = null;
            button1Visibility = 0;
            buttonsEnabled = false;
            emailEditorVisibility = 0;
        }
        OnEditorActionListenerImpl editorActionListener;
        // A null handler leaves the listener null, which clears the editor-action listener on both
        // password fields at the 0x802 block.
        if ((dirtyFlags & 0x802L) != 0L && buttonHandler != null) {
            // reuse the cached listener wrapper
            OnEditorActionListenerImpl listenerImpl = mButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
            if (listenerImpl == null) {
                listenerImpl = new OnEditorActionListenerImpl();
                mButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = listenerImpl;
            }
            // The handler is non-null on this path, so setValue returns the wrapper itself.
            editorActionListener = listenerImpl.setValue(buttonHandler);
        } else {
            editorActionListener = null;
        }
        boolean isInputHidden;
        boolean showUnlocked;
        boolean inputEditable;
        if ((dirtyFlags & 0x800200002000L) != 0L) {
            if (data != null) {
                isInputHidden = data.mIsInputHidden;
            } else {
                isInputHidden = false;
            }
            // Both flags equal !isInputHidden, but only when the hasInput bits were set above;
            // otherwise they stay false.
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                showUnlocked = !isInputHidden;
            } else {
                showUnlocked = false;
            }
            if ((0x200000000L & dirtyFlags) != 0L) {
                inputEditable = !isInputHidden;
            } else {
                inputEditable = false;
            }
        } else {
            isInputHidden = false;
            inputEditable = false;
            showUnlocked = false;
        }
        long labelsDirty = dirtyFlags & 0x801L;
        int updatePasswordLabelVisibility;
        int passwordLabelVisibility;
        // The update-password label needs both a second input and a password input.
        if (labelsDirty != 0L) {
            boolean showUpdatePasswordLabel;
            if (hasInput2) {
                showUpdatePasswordLabel = isInputPassword;
            } else {
                showUpdatePasswordLabel = false;
            }
            // The first password label needs a first input as well. For example, with input null
            // and mIsInputPassword true, the password field is VISIBLE but its label is GONE.
            if (!hasInput) {
                isInputPassword = false;
            }
            if (labelsDirty != 0L) {
                dirtyFlags |= showUpdatePasswordLabel ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                dirtyFlags |= isInputPassword ? 536870912L : 268435456L;
            }
            updatePasswordLabelVisibility = showUpdatePasswordLabel ? 0 : 8;
            passwordLabelVisibility = isInputPassword ? 0 : 8;
        } else {
            passwordLabelVisibility = 0;
            updatePasswordLabelVisibility = 0;
        }
        long viewStateDirty = dirtyFlags & 0x801L;
        int emailEditorBackgroundColor;
        int emailFloatLabelBackgroundColor;
        Drawable overlayDrawable;
        int secondaryTextVisibility;
        if (viewStateDirty != 0L) {
            // With no input, all three states reset to false. The editor becomes read-only with
            // the black_10_fade background, the overlay shows the mailbox icon and the help text
            // is GONE.
            if (!hasInput) {
                isInputHidden = false;
            }
            if (!hasInput) {
                inputEditable = false;
            }
            if (!hasInput) {
                showUnlocked = false;
            }
            if (viewStateDirty != 0L) {
                if (isInputHidden) {
                    dirtyFlags = dirtyFlags | 0x80000L | 8796093022208L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 4398046511104L;
                }
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                dirtyFlags |= inputEditable ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                if (showUnlocked) {
                    dirtyFlags = dirtyFlags | 0x20000L | 33554432L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 16777216L;
                }
            }
            // A hidden input swaps the tint: the editor turns transparent and the float label
            // takes black_10_fade, the reverse of the visible case.
            emailEditorBackgroundColor = isInputHidden ? ViewDataBinding.getColorFromResource(emailEditor, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(emailEditor, R.color.black_10_fade);
            emailFloatLabelBackgroundColor = ViewDataBinding.getColorFromResource(emailFloatLabel,
                    isInputHidden ? R.color.black_10_fade : android.R.color.transparent);
            // The help text is shown only together with the unlocked icon.
            secondaryTextVisibility = !showUnlocked ? 8 : 0;
            overlayDrawable = ViewDataBinding.getDrawableFromResource(imageOverlay,
                    showUnlocked ? R.drawable.login_notification_unlocked_icon : R.drawable.login_notification_mailbox);
        } else {
            emailEditorBackgroundColor = 0;
            emailFloatLabelBackgroundColor = 0;
            overlayDrawable = null;
            inputEditable = false;
            secondaryTextVisibility = 0;
        }

        // Writes the structural state, which depends only on the whole model or a full refresh.
        // The static helpers on LoginNotificationDataModel receive data even when it is null.
        if ((dirtyFlags & 0x801L) != 0L) {
            LoginNotificationDataModel.applyBackgroundDrawable(this.content, data);
            this.emailEditor.setVisibility(emailEditorVisibility);
            ViewBindingAdapter.setBackground(this.emailEditor, Converters.convertColorToDrawable(emailEditorBackgroundColor));
            // When inputEditable is false, these five calls leave the email editor showing its
            // text but unable to take focus, a cursor or clicks.
            this.emailEditor.setSelectAllOnFocus(inputEditable);
            this.emailEditor.setClickable(inputEditable);
            this.emailEditor.setCursorVisible(inputEditable);
            this.emailEditor.setFocusable(inputEditable);
            this.emailEditor.setFocusableInTouchMode(inputEditable);
            this.emailFloatLabel.setVisibility(emailFloatLabelVisibility);
            ViewBindingAdapter.setBackground(this.emailFloatLabel, Converters.convertColorToDrawable(emailFloatLabelBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.imageOverlay, overlayDrawable);
            LoginNotificationDataModel.applyDefaultBackgroundColor(this.imageOverlay, data);
            this.mboundView10.setVisibility(secondaryTextVisibility);
            LoginNotificationDataModel.applyBackgroundDrawable(this.notificationButton, data);
            LoginNotificationDataModel.applyButtonTextColor(this.notificationButton2, data);
            this.password.setVisibility(passwordVisibility);
            this.password.setHint(inputHelpText);
            this.passwordFloatLabel.setVisibility(passwordLabelVisibility);
            this.updatePassword.setVisibility(passwordVisibility);
            this.updatePassword.setHint(input2HelpText);
            this.updatePasswordFloatLabel.setVisibility(updatePasswordLabelVisibility);
        }
        // The same inputText goes to both the email editor and the password field, matching their
        // two inverse listeners.
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditor, inputText);
            TextViewBindingAdapter.setText(this.password, inputText);
        }
        // Listeners are attached only on a full refresh. They read mData and mButtonHandler when
        // an event fires, so a new model or handler needs no rewiring.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailEditor, null, null, null, emailEditorandroidTextAttrChanged);
            this.notificationButton.setOnClickListener(mCallback6);
            this.notificationButton2.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.updatePassword, null, null, null, updatePasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.errorText.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, secondaryText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.notificationButton.setVisibility(button1Visibility);
            TextViewBindingAdapter.setText(this.notificationButton, button1Text);
        }
        // Both buttons share one enabled flag from isButtonEnable.
        if ((dirtyFlags & 0xa01L) != 0) {
            this.notificationButton.setEnabled(buttonsEnabled);
            this.notificationButton2.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.notificationButton2.setVisibility(button2Visibility);
            TextViewBindingAdapter.setText(this.notificationButton2, button2Text);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.notificationDescription, description);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.notificationTitle, title);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.password.setOnEditorActionListener(editorActionListener);
            this.updatePassword.setOnEditorActionListener(editorActionListener);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.updatePassword, input2Text);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LoginNotificationDataModel data = mData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                LoginNotificationFragment buttonHandler = mButtonHandler;

                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull && data != null) {
                    buttonHandler.handleButtonClick(data.getButton1());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginNotificationFragment buttonHandler = mButtonHandler;

                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                LoginNotificationDataModel data = mData;

                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull && data != null) {
                    buttonHandler.handleButtonClick(data.getButton2());
                }
                break;
            }
        }
    }
    /**
     * Forwards editor actions to the current fragment, so one instance can be kept while the
     * handler changes.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        public com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment value;
        public OnEditorActionListenerImpl setValue(com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the listener instead of
            // installing one that points at nothing.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // Calls the fragment with no null check; executeBindings installs this wrapper only
            // when the handler is non-null.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
