/*
 * Abstract ViewDataBinding subtype whose constructor takes an ImageView and a TextView but keeps
 * neither, passing only the component, root and field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommonErrorViewBinding extends ViewDataBinding {

   public CommonErrorViewBinding(Object bindingComponent, View root, int i, ImageView errorImage,
                                 TextView errorTitle) {
      super(bindingComponent, root, i);
   }

}
