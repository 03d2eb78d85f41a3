/*
 * Abstract binding for a layout with first- and last-name inputs, a next button, a toolbar, an
 * avatar and a camera icon, tied to a ConfirmIdentityDataModel. The subclass implements setData
 * and keeps the views in step with the model. Of the views passed in, the header image, both input
 * layouts and the two text views are not stored as fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;

public abstract class ConfirmIdentityViewModel extends ViewDataBinding {

   public final ImageView cameraIcon;

   public final TextInputEditTextNoAutofill firstName;

   public final TextInputEditTextNoAutofill lastName;

   /**
    * Model last given to setData; the subclass reads it to fill the views and writes edited names
    * back into it.
    */
   public ConfirmIdentityDataModel mData;

   public final Button next;

   public final Toolbar toolbarConfirmIdentity;

   public final ImageView userAvatar;

   public ConfirmIdentityViewModel(Object bindingComponent, View root, int localFieldCount,
                                   ImageView cameraIcon, TextInputEditTextNoAutofill firstName, ImageView headerImage, TextInputLayout inputLayoutFirstName,
                                   TextInputLayout inputLayoutLastName, TextInputEditTextNoAutofill lastName, Button next, TextView textDescription

      , TextView textWhatsYourName, Toolbar toolbarConfirmIdentity,ImageView userAvatar) {

      super(bindingComponent, root, localFieldCount);
      this.cameraIcon = cameraIcon;
      this.firstName = firstName;
      this.lastName = lastName;
      this.next = next;
      this.toolbarConfirmIdentity = toolbarConfirmIdentity;
      this.userAvatar = userAvatar;
   }


   public abstract void setData(ConfirmIdentityDataModel Data);
}
