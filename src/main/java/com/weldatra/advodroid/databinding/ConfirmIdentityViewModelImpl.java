/*
 * Two-way binding between a ConfirmIdentityDataModel and the two name inputs, plus one-way binding
 * of the avatar. In the model-to-view direction, setData and model property changes set bits in
 * mDirtyFlags, and executeBindings rereads only the fields whose mask matches. In the
 * view-to-model direction, two inverse listeners, attached as text watchers on the full-refresh
 * pass, copy edited text into the model's setters. The avatar URI, default color and both image
 * views are handed together to the model's static bindAvatar.
 */
package com.weldatra.advodroid.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;
import com.weldatra.dh.android.googleplay.R;

public class ConfirmIdentityViewModelImpl extends ConfirmIdentityViewModel  {

   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Pushes firstName's current text into the model on each edit; executeBindings attaches it when
    * bit 32 is set.
    */
   public InverseBindingListener firstNameandroidTe;
   public InverseBindingListener lastNameandroidTe;
   /**
    * Bits: 1 means a new model or field id 0, 2 field 57, 4 field 14, 8 field 131 (first name), 16
    * field 48 (last name), and 32 a full refresh; the starting value -1 makes every mask match.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView0;

   static {
      sIncludes = null;
      // Views found through ids take slots 4 to 11, while slots 0 to 3 hold the root, avatar,
      // first name and last name.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar_confirm_identity, 4);
      sViewsWithIds.put(R.id.next, 5);
      sViewsWithIds.put(R.id.header_image, 6);
      sViewsWithIds.put(R.id.text_whats_your_name, 7);
      sViewsWithIds.put(R.id.text_description, 8);
      sViewsWithIds.put(R.id.cameraIcon, 9);
      sViewsWithIds.put(R.id.input_layout_first_name, 10);
      sViewsWithIds.put(R.id.input_layout_last_name, 11);
   }

   public ConfirmIdentityViewModelImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 91 sets the model; other ids are refused with false.
      if (91 == variableId) {
         setData((ConfirmIdentityDataModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return onChangeData((com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel) object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 32L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0;
      }
   }

   public ConfirmIdentityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order differs from the slot order: camera icon is slot 9, first name 2,
      // header image 6, last name 3, next 5, avatar 1.
      super(bindingComponent, root, 1, (ImageView) bindings[9], (TextInputEditTextNoAutofill) bindings[2], (ImageView) bindings[6], (TextInputLayout) bindings[10], (TextInputLayout) bindings[11], (TextInputEditTextNoAutofill) bindings[3], (Button) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (Toolbar) bindings[4], (ImageView) bindings[1]);
      this.firstNameandroidTe = new InverseBindingListener() {
         @Override
         public void onChange() {
            // Inverse of data.firstName
            //         is data.setFirstName(callbackArg0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(firstName);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            ConfirmIdentityDataModel data = mData;



            // When no model is bound, the typed text is not written to any model.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




               data.setFirstName(callbackArg0);
            }
         }
      };
      this.lastNameandroidTe = new InverseBindingListener() {
         @Override
         public void onChange() {
            // Inverse of data.lastName
            //         is data.setLastName(callbackArg0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(lastName);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            ConfirmIdentityDataModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




               data.setLastName(callbackArg0);
            }
         }
      };
      this.firstName.setTag(null);
      this.lastName.setTag(null);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.userAvatar.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void setData(ConfirmIdentityDataModel Data) {
      // Ties the model's change events to local field 0 so onFieldChange can route them to
      // onChangeData.
      updateRegistration(0, Data);
      this.mData = Data;
      synchronized (this) {
         mDirtyFlags |= 1;
      }
      notifyPropertyChanged(91);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         // Snapshot and clear under the lock, so bits set during the view updates trigger a later
         // pass.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      String dataFirstName = null;
      String dataDefaultColor = null;
      Uri dataProfileImage = null;
      String dataLastName = null;

      ConfirmIdentityDataModel data = mData;

      if ((dirtyFlags & 63) != 0) {
         // Mask 39 is 32|4|2|1, so a change of field 57 or field 14 rereads both the avatar URI
         // and the default color, which bindAvatar receives together.
         if ((dirtyFlags & 39) != 0) {
            if (data != null) {
               // read data.profileImage
               dataProfileImage = data.getUserAvatarUri();
               // read data.defaultColor
               dataDefaultColor = data.getDefaultColor();
            }
         }
         if ((dirtyFlags & 49) != 0) {
            // With a null model both names stay null, and the avatar gets a null URI and a null
            // color.
            if (data != null) {
               // read data.lastName
               dataLastName = data.getLastName();
            }
         }
         if ((dirtyFlags & 41) != 0) {
            if (data != null) {
               // read data.firstName
               dataFirstName = data.getFirstName();
            }
         }
      }
      // Example: a change reported as field 131 sets bit 8; 8 & 41 is nonzero while 8 & 49 and 8 &
      // 39 are zero, so only the first-name field is rewritten.
      if ((dirtyFlags & 41) != 0) {

         TextViewBindingAdapter.setText(this.firstName, dataFirstName);
      }
      if ((dirtyFlags & 32) != 0) {

         // The watchers are attached on the full-refresh pass, after that pass has set the first
         // name; the null arguments leave the before, on and after hooks empty.
         TextViewBindingAdapter.setTextWatcher(this.firstName, null, null, null, firstNameandroidTe);
         TextViewBindingAdapter.setTextWatcher(this.lastName, null, null, null, lastNameandroidTe);
      }
      if ((dirtyFlags & 49) != 0) {

         TextViewBindingAdapter.setText(this.lastName, dataLastName);
      }
      if ((dirtyFlags & 39) != 0) {

         ConfirmIdentityDataModel.bindAvatar(this.userAvatar, dataProfileImage, this.cameraIcon, dataDefaultColor);
      }
   }

   public final boolean onChangeData(ConfirmIdentityDataModel Data, int fieldId) {
      // Maps field ids to bits: 0 to 1, 57 to 2, 14 to 4, 131 to 8, 48 to 16; any other id marks
      // nothing and returns false.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1;
         }
         return true;
      } else if (fieldId == 57) {
         synchronized (this) {
            mDirtyFlags |= 2;
         }
         return true;
      } else if (fieldId == 14) {
         synchronized (this) {
            mDirtyFlags |= 4;
         }
         return true;
      } else if (fieldId == 131) {
         synchronized (this) {
            mDirtyFlags |= 8;
         }
         return true;
      } else if (fieldId == 48) {
         synchronized (this) {
            mDirtyFlags |= 16;
         }
         return true;
      }
      return false;
   }
}
