/*
 * Abstract binding holding the button, image and two text views of the common_guest_state layout,
 * together with the EmptyListDataModel they show; the concrete subclass implements setData and
 * fills these views from the model.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.dh.android.googleplay.R;

public abstract class CommonGuestViewBinding extends ViewDataBinding {

   public final Button button;

   public final ImageView image;

   public final TextView info;

   /**
    * Model last passed to setData; the subclass reads it when binding views and when the button is
    * clicked.
    */
   public EmptyListDataModel mData;
   public final TextView title;

   public CommonGuestViewBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button button, ImageView image, TextView info,
                                 TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.button = button;
      this.image = image;
      this.info = info;
      this.title = title;
   }

   /**
    * Convenience overload that inflates with DataBindingUtil's default binding component.
    */
   public static CommonGuestViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CommonGuestViewBinding inflate(LayoutInflater inflater,
                                                Object component) {
      // Inflates with no parent and without attaching, so the caller must add the root view to a
      // hierarchy itself.
      return ViewDataBinding.inflateInternal(inflater, R.layout.common_guest_state, null, false, component);

   }

   public abstract void setData(EmptyListDataModel data);
}
