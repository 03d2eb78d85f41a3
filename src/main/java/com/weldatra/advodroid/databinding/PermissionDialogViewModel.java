/*
 * Abstract base binding for the permission dialog layout, holding its final view references and
 * its two variables, the click handler and the data model. The concrete subclass implements the
 * setters and decides what each change updates. The constructor also receives three Guideline
 * views but stores none of them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

public abstract class PermissionDialogViewModel extends ViewDataBinding {
  public final ImageButton cancelButton;

  public final TextView description;

  public final Button permissionButton;

  public final ConstraintLayout rootViewContainer;

  public final TextView title;

  public final ImageView titleImage;

  /**
   * Set through setClickHandler. The subclass reads it at click time to route the positive and
   * negative buttons.
   */
  public PermissionDialogClickHandler mClickHandler;

  public PermissionDialogDataModel mData;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array. The guidelines
   * are accepted only so that order matches the layout.
   */
  public PermissionDialogViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelButton, Guideline constraintDivider70, Guideline constraintLeft,
      Guideline constraintRight, TextView description, Button permissionButton,
      ConstraintLayout rootViewContainer, TextView title, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.description = description;
    this.permissionButton = permissionButton;
    this.rootViewContainer = rootViewContainer;
    this.title = title;
    this.titleImage = titleImage;
  }

  public abstract void setClickHandler(PermissionDialogClickHandler ClickHandler);

  public abstract void setData(PermissionDialogDataModel Data);
}
