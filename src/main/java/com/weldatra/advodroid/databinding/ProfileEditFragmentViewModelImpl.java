/*
 * Binds a profile edit form to a UserEditProfileDataModel. Text fields, a privacy checkbox, the
 * avatar and the username are filled from the model's ProfileData, and inverse listeners write
 * each edit back into that same ProfileData. Setters and model property changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits and
 * refreshes only the views that depend on them. The model's set of hidden field names decides
 * which input layouts and TextViews are shown. Clicks on the birthday and start date fields go
 * through onClick2 to the model's date picker, together with whatever fragment manager is stored
 * when the click happens.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener.Listener so that both shared click callbacks route back into
 * onClick2, each carrying its own source id.
 */
public class ProfileEditFragmentViewModelImpl extends ProfileEditFragmentViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 22 to 27, after the tagged
        // bound views, which take slots 0 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_photo, 22);
        sViewsWithIds.put(R.id.input_layout_first_name, 23);
        sViewsWithIds.put(R.id.input_layout_last_name, 24);
        sViewsWithIds.put(R.id.input_layout_display_name, 25);
        sViewsWithIds.put(R.id.private_title, 26);
        sViewsWithIds.put(R.id.private_secondary, 27);
    }
    /**
     * These two TextViews have no field in the base class, and only their visibility is bound.
     */
    public final TextView mboundView11;
    public final TextView mboundView16;
    /**
     * mCallback1 goes on inputBirthday and mCallback2 goes on startDate; onClick2 tells them apart
     * by the source id each was built with.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    // Bit set of pending rebinds; -1 until invalidateAll() runs
    public long mDirtyFlags = -1L;

    // Inverse of data.getProfileData().getDisplayName()
    public InverseBindingListener inputDisplayNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it in the model's ProfileData. When mData
            // or its ProfileData is null, the edit stays only in the view.
            String text = TextViewBindingAdapter.getTextString(inputDisplayName);
            // Copies mData into a local so that the null check and the setter call use the same
            // object.
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    profileData.setDisplayName(text);
                }
            }
        }
    };
    // Inverse of data.getProfileData().getEmail()
    public InverseBindingListener inputEmailTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputEmail);
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    profileData.setEmail(text);
                }
            }
        }
    };
    // Inverse of data.getProfileData().getFirstName()
    public InverseBindingListener inputFirstNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputFirstName);
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    profileData.setFirstName(text);
                }
            }
        }
    };
    // Inverse of data.getProfileData().getJobTitle()
    public InverseBindingListener inputJobTitleTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputJobTitle);
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    profileData.setJobTitle(text);
                }
            }
        }
    };
    // Inverse of data.getProfileData().getLastName()
    public InverseBindingListener inputLastNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputLastName);
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    profileData.setLastName(text);
                }
            }
        }
    };
    // Inverse of data.getProfileData().getPhoneNumber()
    public InverseBindingListener inputPhoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputPhone);
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    profileData.setPhoneNumber(text);
                }
            }
        }
    };
    // Inverse of data.getProfileData().getZip()
    public InverseBindingListener inputZipTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputZip);
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    // The zip field's text is stored as the postal code, which is the same
                    // property executeBindings reads back with getPostalCode for inputZip.
                    profileData.setPostalCode(text);
                }
            }
        }
    };
    // Inverse of data.getProfileData().isPrivate()
    public InverseBindingListener privateCheckboxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Unlike the text listeners, this reads the checked state straight from the CheckBox
            // and stores it as the private-profile flag.
            boolean checked = privateCheckbox.isChecked();
            UserEditProfileDataModel data = mData;
            if (data != null) {
                ProfileData profileData = data.getProfileData();
                if (profileData != null) {
                    profileData.setPrivateProfile(checked);
                }
            }
        }
    };

    public ProfileEditFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns 28 slots, holding the tagged bound views and
        // the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ProfileEditFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only one observable, the data model at local field 0, is
        // registered for change callbacks. The slot order here must match the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[22]
                , (CoordinatorLayout) bindings[0]
                , (TextInputEditTextNoAutofill) bindings[18]
                , (TextInputEditTextNoAutofill) bindings[4]
                , (TextInputEditTextNoAutofill) bindings[8]
                , (TextInputEditTextNoAutofill) bindings[2]
                , (TextInputEditTextNoAutofill) bindings[13]
                , (TextInputEditTextNoAutofill) bindings[3]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[24]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[19]
                , (TextInputEditTextNoAutofill) bindings[10]
                , (TextInputEditTextNoAutofill) bindings[20]
                , (TextInputLayout) bindings[5]
                , (CheckBox) bindings[21]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextInputEditTextNoAutofill) bindings[15]
                , (ImageView) bindings[1]
                , (TextInputEditTextNoAutofill) bindings[6]
        );
        // Clears the tags mapBindings used to locate each bound view. setRootTag then marks the
        // root so that the binding can be looked up from it.
        this.editProfileCoordinator.setTag(null);
        this.inputBirthday.setTag(null);
        this.inputDisplayName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputJobTitle.setTag(null);
        this.inputLastName.setTag(null);
        this.inputLayoutBd.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutJobTitle.setTag(null);
        this.inputLayoutPhone.setTag(null);
        this.inputLayoutStartDate.setTag(null);
        this.inputLayoutZip.setTag(null);
        this.inputPhone.setTag(null);
        this.inputZip.setTag(null);
        this.layoutUsername.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.privateCheckbox.setTag(null);
        this.startDate.setTag(null);
        this.userAvatar.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // mCallback1 carries source id 2 and mCallback2 carries source id 1; onClick2 maps these
        // ids to picker codes 1001 and 1000.
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Sets every pending bit, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Each of the masks 0x21, 0x25, 0x29, 0x31 and 0x3d
                // includes it, so one pass refreshes all views and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setFragmentManager, even though no
            // view update checks 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 91 and 149 are the variable ids for the data model and the fragment manager. Any other
        // id returns false, meaning the variable is not taken by this layout.
        if (91 == variableId) {
            setData((UserEditProfileDataModel) variable);
        }
        else if (149 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(UserEditProfileDataModel Data) {
        // Moves the change listener at local field 0 onto the new model, so its later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is in every view mask, so a new model refreshes all bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setFragmentManager(FragmentManager fm) {
        // The fragment manager is read only inside onClick2 at click time, so storing it is
        // enough; its bit 0x2 causes no view update.
        this.mFm = fm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setData, is observed. Other ids return false
        // and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((UserEditProfileDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(UserEditProfileDataModel Data, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets 0x1 just like a new model
        // does. Any id not listed here returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. Changes that arrive while the views
        // are being updated set fresh bits and get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once. With a null model, all strings stay null, all hide flags stay false
        // and the checkbox is unchecked.
        UserEditProfileDataModel data = mData;
        Set<String> hiddenFields = null;
        boolean hideBirthday = false;
        boolean hideEmail = false;
        boolean hidePhoneNumber = false;
        boolean hideStartDate = false;
        boolean hideJobTitle = false;
        boolean hideZip = false;
        boolean usernameBlank = false;
        boolean usernameHiddenByField = false;
        boolean dataIsPrivate = false;
        String dataBirthday = null;
        String dataStartDate = null;
        String dataUsername = null;
        String dataFirstName = null;
        String dataEmail = null;
        String dataPhoneNumber = null;
        String dataDisplayName = null;
        String dataZip = null;
        String dataJobTitle = null;
        String dataLastName = null;
        int inputLayoutBdVisibility = 0;
        int inputLayoutEmailVisibility = 0;
        int inputLayoutPhoneVisibility = 0;
        int inputLayoutStartDateVisibility = 0;
        int inputLayoutJobTitleVisibility = 0;
        int inputLayoutZipVisibility = 0;
        int layoutUsernameVisibility = 0;
        int mboundView11Visibility = 0;
        int mboundView16Visibility = 0;

        // 0x3d collects every bit that needs model values (0x1, 0x4, 0x8, 0x10 and 0x20), so a
        // pass triggered by 0x2 alone reads nothing from the model.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0 && data != null) {
                dataBirthday = data.getBirthDay();
            }
            if ((dirtyFlags & 0x29L) != 0 && data != null) {
                dataStartDate = data.getStartDate();
            }
            if ((dirtyFlags & 0x25L) != 0) {
                ProfileData profileData = null;
                if (data != null) {
                    // With a null set, every hide flag stays false and all optional input layouts
                    // stay visible.
                    hiddenFields = data.getHiddenFields();
                    profileData = data.getProfileData();
                }
                if (hiddenFields != null) {
                    hideBirthday = hiddenFields.contains("birthdate");
                    hideEmail = hiddenFields.contains("email");
                    hidePhoneNumber = hiddenFields.contains("phone_number");
                    hideStartDate = hiddenFields.contains("start_date");
                    hideJobTitle = hiddenFields.contains("job_title");
                    hideZip = hiddenFields.contains("zip");
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= hideBirthday ? 0x2020000L : 0x1010000L;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= hideEmail ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= hidePhoneNumber ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= hideStartDate ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= hideJobTitle ? 0x8000080L : 0x4000040L;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= hideZip ? 0x8000L : 0x4000L;
                }
                if (profileData != null) {
                    // The username is read under 0x25 because it feeds the visibility decision,
                    // while its text is set only under 0x21.
                    dataUsername = profileData.getUsername();
                }
                inputLayoutBdVisibility = hideBirthday ? View.GONE : View.VISIBLE;
                inputLayoutEmailVisibility = hideEmail ? View.GONE : View.VISIBLE;
                inputLayoutPhoneVisibility = hidePhoneNumber ? View.GONE : View.VISIBLE;
                inputLayoutStartDateVisibility = hideStartDate ? View.GONE : View.VISIBLE;
                inputLayoutJobTitleVisibility = hideJobTitle ? View.GONE : View.VISIBLE;
                inputLayoutZipVisibility = hideZip ? View.GONE : View.VISIBLE;
                // isBlank treats null, empty and whitespace-only strings as blank, so a model with
                // no username, or with a null ProfileData, hides the username row.
                usernameBlank = StringUtils.isBlank(dataUsername);
                if ((dirtyFlags & 0x25L) != 0) {
                    // Records the blank result as bit 0x400 or 0x800 in the local copy; 0x400 is
                    // what lets the "username" lookup below run.
                    dirtyFlags |= usernameBlank ? 0x800L : 0x400L;
                }
                // Field values are read only for a new model or a full rebind. A change signalled
                // only by fieldId 104 (0x4) leaves the text fields and the checkbox as they are.
                if ((dirtyFlags & 0x21L) != 0 && profileData != null) {
                    dataFirstName = profileData.getFirstName();
                    dataEmail = profileData.getEmail();
                    dataIsPrivate = profileData.isPrivateProfile();
                    dataPhoneNumber = profileData.getPhoneNumber();
                    dataDisplayName = profileData.getDisplayName();
                    dataZip = profileData.getPostalCode();
                    dataJobTitle = profileData.getJobTitle();
                    dataLastName = profileData.getLastName();
                }
            }
        }

        // The username field is only checked when the username is not blank
        if ((dirtyFlags & 0x400L) != 0 && hiddenFields != null) {
            usernameHiddenByField = hiddenFields.contains("username");
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // Each of these TextViews is hidden only when both of its fields are hidden. For
            // example, hiddenFields {"birthdate","zip"} hides mboundView16 but leaves mboundView11
            // visible unless job_title and start_date are both in the set too.
            boolean hideBirthdayAndZip = hideBirthday && hideZip;
            boolean hideJobTitleAndStartDate = hideJobTitle && hideStartDate;
            if ((dirtyFlags & 0x25L) != 0) {
                dirtyFlags |= hideBirthdayAndZip ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                dirtyFlags |= hideJobTitleAndStartDate ? 0x80000L : 0x40000L;
            }
            mboundView16Visibility = hideBirthdayAndZip ? View.GONE : View.VISIBLE;
            mboundView11Visibility = hideJobTitleAndStartDate ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A blank username hides the row whatever the set holds. A non-blank username hides it
            // only when hiddenFields contains "username".
            boolean hideUsername = usernameBlank || usernameHiddenByField;
            if ((dirtyFlags & 0x25L) != 0) {
                dirtyFlags |= hideUsername ? 0x800000L : 0x400000L;
            }
            layoutUsernameVisibility = hideUsername ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(inputBirthday, dataBirthday);
        }
        // Click callbacks, text watchers and the checkbox listener are attached only on a full
        // rebind (0x20). Later model swaps keep them working, because each listener reads mData
        // when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            inputBirthday.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(inputDisplayName, null, null, null, inputDisplayNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(inputEmail, null, null, null, inputEmailTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(inputFirstName, null, null, null, inputFirstNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(inputJobTitle, null, null, null, inputJobTitleTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(inputLastName, null, null, null, inputLastNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(inputPhone, null, null, null, inputPhoneTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(inputZip, null, null, null, inputZipTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(privateCheckbox, null, privateCheckboxCheckedAttrChanged);
            startDate.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(inputDisplayName, dataDisplayName);
            TextViewBindingAdapter.setText(inputEmail, dataEmail);
            TextViewBindingAdapter.setText(inputFirstName, dataFirstName);
            TextViewBindingAdapter.setText(inputJobTitle, dataJobTitle);
            TextViewBindingAdapter.setText(inputLastName, dataLastName);
            TextViewBindingAdapter.setText(inputPhone, dataPhoneNumber);
            TextViewBindingAdapter.setText(inputZip, dataZip);
            CompoundButtonBindingAdapter.setChecked(privateCheckbox, dataIsPrivate);
            // The avatar is handed to a static helper on the model class along with the whole
            // model, which may be null.
            UserEditProfileDataModel.bindAvatar(userAvatar, data);
            // The username text is set here even when the row is hidden by the layoutUsername
            // visibility applied below.
            TextViewBindingAdapter.setText(username, dataUsername);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Visibilities are applied only under 0x25. A null model leaves every optional input
            // layout VISIBLE and the username row GONE.
            inputLayoutBd.setVisibility(inputLayoutBdVisibility);
            inputLayoutEmail.setVisibility(inputLayoutEmailVisibility);
            inputLayoutJobTitle.setVisibility(inputLayoutJobTitleVisibility);
            inputLayoutPhone.setVisibility(inputLayoutPhoneVisibility);
            inputLayoutStartDate.setVisibility(inputLayoutStartDateVisibility);
            inputLayoutZip.setVisibility(inputLayoutZipVisibility);
            layoutUsername.setVisibility(layoutUsernameVisibility);
            mboundView11.setVisibility(mboundView11Visibility);
            mboundView16.setVisibility(mboundView16Visibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The start date text refreshes on a new model, on a full rebind or on fieldId 45
            // (0x8).
            TextViewBindingAdapter.setText(startDate, dataStartDate);
        }
    }

    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // sourceId 2 comes from inputBirthday and opens the picker with code 1001; sourceId 1
        // comes from startDate and opens it with code 1000. mFm and mData are read when the click
        // happens, and with no model the click does nothing.
        switch(sourceId) {
            case 2: {
                FragmentManager fm = mFm;
                UserEditProfileDataModel data = mData;
                if (data != null) {
                    // fm is passed on as it is, so it is null if setFragmentManager was never
                    // called.
                    data.showDatePicker(callbackArg_0, 1001, fm);
                }
                break;
            }
            case 1: {
                FragmentManager fm = mFm;
                UserEditProfileDataModel data = mData;
                if (data != null) {
                    data.showDatePicker(callbackArg_0, 1000, fm);
                }
                break;
            }
        }
    }
}
