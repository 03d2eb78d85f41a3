/*
 * Binds a ContentListActivityDataModel's title, subtitle and visible flag to the app bar texts,
 * and chooses whether the tab-and-pager pair or the frame container is shown. setData and model
 * property changes set bits in mDirtyFlags, and invalidateAll sets bit 16. executeBindings copies
 * and clears the bits, reads only the model fields whose mask matches, and updates the affected
 * views. The MotionLayout in slot 0 is also the root, so no separate root field is kept.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ContentListActivityViewBindingImpl extends ContentListActivityViewBinding {

   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits: 1 means a new model or field id 0, 2 field 153 (title), 4 field 183 (subtitle), 8 field
    * 58 (visible flag), and 16 a full refresh; the starting value -1 makes all masks match before
    * the first pass.
    */
   public long mDirtyFlags = -1L;

   static {
      sIncludes = null;
      // Slots 6 to 9 come from view ids, while slots 0 to 5 are the body, app bar title, secondary
      // title, tabs, view pager and root container.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.appbar_stub, 6);
      sViewsWithIds.put(R.id.toolbar_content_list, 7);
      sViewsWithIds.put(R.id.title_bar_container, 8);
      sViewsWithIds.put(R.id.toolbar_image, 9);
   }

   public ContentListActivityViewBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 91 sets the model; other ids return false.
      if (91 == variableId) {
         setData((ContentListActivityDataModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return onChangeData((com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel) object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 16L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0;
      }
   }

   public ContentListActivityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (View) bindings[6], (AppCompatTextView) bindings[1], (MotionLayout) bindings[0], (FrameLayout) bindings[5], (AppCompatTextView) bindings[2], (TabLayout) bindings[3], (RelativeLayout) bindings[8], (Toolbar) bindings[7], (ImageView) bindings[9], (ViewPager) bindings[4]);
      this.appbarTitle.setTag(null);
      this.body.setTag(null);
      this.rootContainer.setTag(null);
      this.secondaryTitle.setTag(null);
      this.tabs.setTag(null);
      this.viewPager.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void setData(ContentListActivityDataModel data) {
      // Registers the model under local field 0 so its change events reach onChangeData.
      updateRegistration(0, data);
      this.mData = data;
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
         // Snapshot and clear under the lock, so bits set while views update lead to another pass.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      int stringUtilsIsNotBlankDataSubtitleViewGONEViewVISIBLE = 0;
      int dataVisibleViewVISIBLERootContainerViewVISIBLEIntViewPagerAndroidVISIBLE = 0;
      String dataTitle = null;
      int dataVisibleViewGONERootContainerViewGONE = 0;
      String dataSubtitle = null;
      boolean dataVisibleAndroidVISIBLEIntTabsAndroidVISIBLE = false;
      boolean stringUtilsIsNotBlankDataSubtitle = false;

      int dataVisibleViewVISIBLE = 0;

      ContentListActivityDataModel data = this.mData;

      // Mask 31 covers every bit; the inner masks are 19 (16|2|1) for the title, 21 (16|4|1) for
      // the subtitle and 25 (16|8|1) for the visible flag.
      if ((dirtyFlags & 31) != 0) {
         if ((dirtyFlags & 19) != 0) {
            if (data != null) {
               // read data.title
               dataTitle = data.getTitle();
            }
         }
         if ((dirtyFlags & 21) != 0) {
            // A null model leaves the subtitle null, which isNotBlank rejects, so the secondary
            // title ends up GONE.
            if (data != null) {
               // read data.subtitle
               dataSubtitle = data.getSubtitle();
            }
            // read StringUtils.isNotBlank(data.subtitle)
            stringUtilsIsNotBlankDataSubtitle = StringUtils.isNotBlank(dataSubtitle);
            if ((dirtyFlags & 21) != 0) {
               if (stringUtilsIsNotBlankDataSubtitle) {
                  dirtyFlags |= 64;
               } else {
                  dirtyFlags |= 32;
               }
            }


            // read StringUtils.isNotBlank(data.subtitle) ? View.VISIBLE : View.GONE
            stringUtilsIsNotBlankDataSubtitleViewGONEViewVISIBLE = stringUtilsIsNotBlankDataSubtitle ? View.VISIBLE : View.GONE;
         }
         if ((dirtyFlags & 25) != 0) {
            // With a null model the flag stays false, which makes the frame container VISIBLE and
            // the tabs and pager GONE.
            if (data != null) {
               // read data.visible
               dataVisibleAndroidVISIBLEIntTabsAndroidVISIBLE = data.isVisible();
            }
            if ((dirtyFlags & 25) != 0) {
               if (dataVisibleAndroidVISIBLEIntTabsAndroidVISIBLE) {
                  dirtyFlags |= 256;
               } else {
                  dirtyFlags |= 128;
               }
            }
            if ((dirtyFlags & 25) != 0) {
               if (dataVisibleAndroidVISIBLEIntTabsAndroidVISIBLE) {
                  dirtyFlags |= 1024;
               } else {
                  dirtyFlags |= 512;
               }
            }


            // read data.visible ? View.VISIBLE : View.GONE
            dataVisibleViewVISIBLE = dataVisibleAndroidVISIBLEIntTabsAndroidVISIBLE ? View.VISIBLE : View.GONE;
            // read data.visible ? View.VISIBLE : View.GONE
            dataVisibleViewVISIBLERootContainerViewVISIBLEIntViewPagerAndroidVISIBLE = dataVisibleAndroidVISIBLEIntTabsAndroidVISIBLE ? View.VISIBLE : View.GONE;
            // read data.visible ? View.GONE : View.VISIBLE
            dataVisibleViewGONERootContainerViewGONE = dataVisibleAndroidVISIBLEIntTabsAndroidVISIBLE ? View.GONE : View.VISIBLE;
         }
      }
      if ((dirtyFlags & 19) != 0) {

         TextViewBindingAdapter.setText(this.appbarTitle, dataTitle);
      }
      // Example: visible true gives the tabs and pager VISIBLE and the root container GONE, and
      // false swaps them, so exactly one of the two areas shows.
      if ((dirtyFlags & 25) != 0) {

         this.rootContainer.setVisibility(dataVisibleViewGONERootContainerViewGONE);
         this.tabs.setVisibility(dataVisibleViewVISIBLERootContainerViewVISIBLEIntViewPagerAndroidVISIBLE);
         this.viewPager.setVisibility(dataVisibleViewVISIBLE);
      }
      // Example: a subtitle of "  " is blank, so its text is set but the view is GONE, while
      // "Draft" would be shown.
      if ((dirtyFlags & 21) != 0) {

         TextViewBindingAdapter.setText(this.secondaryTitle, dataSubtitle);
         this.secondaryTitle.setVisibility(stringUtilsIsNotBlankDataSubtitleViewGONEViewVISIBLE);
      }
   }

   public final boolean onChangeData(ContentListActivityDataModel data, int fieldId) {
      // Maps field ids to bits: 0 to 1, 153 to 2, 183 to 4, 58 to 8; other ids mark nothing and
      // return false.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1;
         }
         return true;
      } else if (fieldId == 153) {
         synchronized (this) {
            mDirtyFlags |= 2;
         }
         return true;
      } else if (fieldId == 183) {
         synchronized (this) {
            mDirtyFlags |= 4;
         }
         return true;
      } else if (fieldId == 58) {
         synchronized (this) {
            mDirtyFlags |= 8;
         }
         return true;
      }
      return false;
   }
}
