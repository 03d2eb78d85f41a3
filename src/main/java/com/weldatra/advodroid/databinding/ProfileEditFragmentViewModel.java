/*
 * Base binding for the profile edit screen. It holds final references to the avatar and add-photo
 * images, the coordinator, the text inputs with their layouts, and the private checkbox. It also
 * declares two variables, a FragmentManager and the edit-profile data model, whose setters the
 * subclass implements. The constructor only stores the views it is given, so a subclass must pass
 * them in exactly the declared parameter order.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;

public abstract class ProfileEditFragmentViewModel extends ViewDataBinding {

    public final ImageView addPhoto;
    public final CoordinatorLayout editProfileCoordinator;
    public final TextInputEditTextNoAutofill inputBirthday;
    public final TextInputEditTextNoAutofill inputDisplayName;
    public final TextInputEditTextNoAutofill inputEmail;
    public final TextInputEditTextNoAutofill inputFirstName;
    public final TextInputEditTextNoAutofill inputJobTitle;
    public final TextInputEditTextNoAutofill inputLastName;
    public final TextInputLayout inputLayoutBd;
    public final TextInputLayout inputLayoutEmail;
    public final TextInputLayout inputLayoutJobTitle;
    public final TextInputLayout inputLayoutPhone;
    public final TextInputLayout inputLayoutStartDate;
    public final TextInputLayout inputLayoutZip;
    public final TextInputEditTextNoAutofill inputPhone;
    public final TextInputEditTextNoAutofill inputZip;
    public final TextInputLayout layoutUsername;
    public final CheckBox privateCheckbox;
    public final TextInputEditTextNoAutofill startDate;
    public final ImageView userAvatar;
    public final TextInputEditTextNoAutofill username;

    /**
     * Stored by the subclass's setFragmentManager.
     */
    public FragmentManager mFm;
    /**
     * Stored by the subclass's setData.
     */
    public UserEditProfileDataModel mData;
    /**
     * Parameters are positional and several share a type, such as TextInputEditTextNoAutofill and
     * TextInputLayout, so swapping two of them still compiles but binds the wrong views.
     */
    public ProfileEditFragmentViewModel(Object _bindingComponent, View root_, int localFieldCount
        , ImageView addPhoto, CoordinatorLayout editProfileCoordinator
        , TextInputEditTextNoAutofill inputBirthday, TextInputEditTextNoAutofill inputDisplayName
        , TextInputEditTextNoAutofill inputEmail, TextInputEditTextNoAutofill inputFirstName
        , TextInputEditTextNoAutofill inputJobTitle, TextInputEditTextNoAutofill inputLastName
        , TextInputLayout inputLayoutBd, TextInputLayout inputLayoutDisplayName
        , TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutFirstName
        , TextInputLayout inputLayoutJobTitle, TextInputLayout inputLayoutLastName
        , TextInputLayout inputLayoutPhone, TextInputLayout inputLayoutStartDate
        , TextInputLayout inputLayoutZip, TextInputEditTextNoAutofill inputPhone
        , TextInputEditTextNoAutofill inputZip, TextInputLayout layoutUsername
        , CheckBox privateCheckbox, TextView labelText
        , TextView helperText, TextInputEditTextNoAutofill startDate
        , ImageView userAvatar, TextInputEditTextNoAutofill username
        ) {
        // localFieldCount is the number of observable slots that the subclass registers.
        super(_bindingComponent, root_, localFieldCount);
        this.addPhoto = addPhoto;
        this.editProfileCoordinator = editProfileCoordinator;
        this.inputBirthday = inputBirthday;
        this.inputDisplayName = inputDisplayName;
        this.inputEmail = inputEmail;
        this.inputFirstName = inputFirstName;
        this.inputJobTitle = inputJobTitle;
        this.inputLastName = inputLastName;
        this.inputLayoutBd = inputLayoutBd;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutJobTitle = inputLayoutJobTitle;
        this.inputLayoutPhone = inputLayoutPhone;
        this.inputLayoutStartDate = inputLayoutStartDate;
        this.inputLayoutZip = inputLayoutZip;
        this.inputPhone = inputPhone;
        this.inputZip = inputZip;
        this.layoutUsername = layoutUsername;
        this.privateCheckbox = privateCheckbox;
        this.startDate = startDate;
        this.userAvatar = userAvatar;
        this.username = username;
    }
    /**
     * The subclass implementation stores the manager in mFm and schedules a rebind.
     */
    public abstract void setFragmentManager(FragmentManager fm);

    /**
     * The subclass implementation stores the model in mData and schedules a rebind, as the other
     * bindings' setData methods do.
     */
    public abstract void setData(UserEditProfileDataModel data);

}
