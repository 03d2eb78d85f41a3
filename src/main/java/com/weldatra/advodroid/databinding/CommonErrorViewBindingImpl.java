/*
 * Concrete binding for a layout with no bound variables. It maps the root LinearLayout and two
 * id-registered views into a three-slot array. Its dirty flag only tracks whether a bind pass is
 * still pending: the constructor calls invalidateAll, which marks the flag and asks for a rebind,
 * and executeBindings just clears it, so hasPendingBindings turns false after that pass.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

public class CommonErrorViewBindingImpl extends CommonErrorViewBinding {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array: error_image to slot 1 and error_title to
    * slot 2, while slot 0 holds the root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Starts at -1, with all bits set, so the binding reports pending work before its first pass.
    */
   public long mDirtyFlags = -1;
   public final LinearLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.error_image, 1);
      sViewsWithIds.put(R.id.error_title, 2);
   }

   public CommonErrorViewBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Any nonzero value marks pending work, and 1 is the only bit this binding sets.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   public CommonErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         default:
            return false;
      }
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0;
      }
   }
}
