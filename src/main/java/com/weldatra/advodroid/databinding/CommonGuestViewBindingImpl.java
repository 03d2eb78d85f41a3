/*
 * Binds an EmptyListDataModel to a title, an info text, an image and an action button, and
 * forwards button clicks to the model. setData registers the model for change events and marks bit
 * 1 of mDirtyFlags; onFieldChange routes the model's property changes to onChangeData, which sets
 * one bit per property, and invalidateAll sets bit 32. executeBindings snapshots and clears the
 * flags, then rereads and writes only the views whose mask overlaps the snapshot.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import org.apache.commons.lang3.StringUtils;

public class CommonGuestViewBindingImpl extends CommonGuestViewBinding implements OnClickListener.Listener {

   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public final View.OnClickListener mCallback2;
   /**
    * Bits: 1 means a new model or field id 0, 2 image, 4 title, 8 info, 16 action, and 32 a full
    * refresh that also attaches the click listener; the starting value -1 makes every mask match
    * before the first pass.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView0;

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public CommonGuestViewBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Variable id 91 is the only one accepted; any other id returns false so the caller knows
      // nothing was set.
      if (91 == variableId) {
         setData((EmptyListDataModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return onChangeData((com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel) object, fieldId);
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

   public CommonGuestViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are 0 root LinearLayout, 1 image, 2 title, 3 info, 4 button, while the superclass
      // takes them in the order button, image, info, title.
      super(bindingComponent, root, 1, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
      this.button.setTag(null);
      this.image.setTag(null);
      this.info.setTag(null);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.title.setTag(null);
      setRootTag(root);
      // Assigned before invalidateAll so that the full-refresh pass, which checks bit 32, has a
      // listener to attach.
      this.mCallback2 = new OnClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public void setData(EmptyListDataModel Data) {
      // Registers the new model under local field 0, replacing any earlier registration there, so
      // its changes reach onFieldChange case 0.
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
         // Copies and clears the flags under the lock, so changes arriving while views are updated
         // set fresh bits and cause another pass instead of being lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      String dataActionImport = null;
      String dataInfo = null;
      int dataImageResource = 0;
      int dataActionImportDataActionVisibilityViewGONE = 0;
      String dataTitle = null;
      boolean dataActionIsNotBlank = false;

      EmptyListDataModel data = mData;

      // Example: a change reported as field 176 sets bit 8; for a snapshot of 8 only mask 41
      // (32|8|1) matches, so just the info text is reread and set.
      if ((dirtyFlags & 63) != 0) {
         if ((dirtyFlags & 37) != 0) {
            // With a null model every value keeps its default: null texts, image id 0 and a GONE
            // button.
            if (data != null) {
               // read data.title
               dataTitle = data.getPrimaryText();
            }
         }
         // Mask 49 is 32|16|1; the action text drives both the button label and its visibility, so
         // both are recomputed together.
         if ((dirtyFlags & 49) != 0) {
            if (data != null) {
               // read data.action
               dataActionImport = data.getActionText();
            }
            // read StringUtils.isNotBlank(data.action)
            dataActionIsNotBlank = StringUtils.isNotBlank(dataActionImport);
            if ((dirtyFlags & 49) != 0) {
               if (dataActionIsNotBlank) {
                  dirtyFlags |= 128;
               } else {
                  dirtyFlags |= 64;
               }
            }


            // read StringUtils.isNotBlank(data.action) ? View.VISIBLE : View.GONE
            dataActionImportDataActionVisibilityViewGONE = dataActionIsNotBlank ? View.VISIBLE : View.GONE;
         }
         if ((dirtyFlags & 35) != 0) {
            if (data != null) {
               // read data.imageResource
               dataImageResource = data.getImageResId();
            }
         }
         if ((dirtyFlags & 41) != 0) {
            if (data != null) {
               // read data.info
               dataInfo = data.getSecondaryText();
            }
         }
      }
      // Only a full refresh attaches the listener; single property updates never touch it.
      if ((dirtyFlags & 32) != 0) {

         this.button.setOnClickListener(this.mCallback2);
      }
      if ((dirtyFlags & 49) != 0) {

         TextViewBindingAdapter.setText(this.button, dataActionImport);
         this.button.setVisibility(dataActionImportDataActionVisibilityViewGONE);
      }
      if ((dirtyFlags & 35) != 0) {

         AssistantBinderAdapters.setImageResourceId(this.image, dataImageResource);
      }
      if ((dirtyFlags & 41) != 0) {

         TextViewBindingAdapter.setText(this.info, dataInfo);
      }
      if ((dirtyFlags & 37) != 0) {

         TextViewBindingAdapter.setText(this.title, dataTitle);
      }
   }

   // callback impl for listeners
   @Override
   public final void onClick2(int sourceId, android.view.View callbackArg_0) {
      // localize variables for thread safety
      // data != null
      boolean dataJavaLangObjectNull = false;
      // data
      EmptyListDataModel data = mData;


      // A click with no model bound is ignored; otherwise the model receives the button view and
      // itself.
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {


         data.onButtonClick(button, data);
      }
   }

   public final boolean onChangeData(EmptyListDataModel Data, int fieldId) {
      // Maps each observed field id to one dirty bit: 0 to 1, 126 to 2, 5 to 4, 176 to 8, 27 to
      // 16; unknown ids mark nothing and return false.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1;
         }
         return true;
      } else if (fieldId == 126) {
         synchronized (this) {
            mDirtyFlags |= 2;
         }
         return true;
      } else if (fieldId == 5) {
         synchronized (this) {
            mDirtyFlags |= 4;
         }
         return true;
      } else if (fieldId == 176) {
         synchronized (this) {
            mDirtyFlags |= 8;
         }
         return true;
      } else if (fieldId == 27) {
         synchronized (this) {
            mDirtyFlags |= 16;
         }
         return true;
      }
      return false;
   }
}
