/*
 * Binds the permission dialog views to a PermissionDialogDataModel and a
 * PermissionDialogClickHandler. The setters and model change callbacks set dirty bits and request
 * a rebind. executeBindings then copies the title, description and image resource into the views,
 * only for the bits that are set. The two click listeners, created once in the constructor, call
 * back into onClick2 with ids 1 and 2, which call the handler's positive and negative actions.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.UiBinderAdapters;
import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;
import com.weldatra.dh.android.googleplay.R;

public class PermissionDialogViewModelImpl extends PermissionDialogViewModel implements OnClickListener.Listener {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIndices;

  static {
    includedLayouts = null;
    viewIndices = new SparseIntArray();
    // The three guidelines have no expressions and are found by id into slots 6 to 8. Slots 0 to 5
    // come from tagged views, giving the 9 slots used by mapBindings.
    viewIndices.put(R.id.constraint_left, 6);
    viewIndices.put(R.id.constraint_right, 7);
    viewIndices.put(R.id.constraint_divider_70, 8);
  }

  // permission button
  public final View.OnClickListener mCallback13;

  // cancel button
  public final View.OnClickListener mCallback14;

  public long mDirtyFlags = -1L;

  public PermissionDialogViewModelImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndices));
  }

  public PermissionDialogViewModelImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is one observable local field, the data model at slot 0. The guideline casts follow
    // the slot numbers above, not the parameter names' order.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[5]
        , (Guideline) bindings[8]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (TextView) bindings[2]
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        );
    this.cancelButton.setTag(null);
    this.description.setTag(null);
    this.permissionButton.setTag(null);
    this.rootViewContainer.setTag(null);
    this.title.setTag(null);
    this.titleImage.setTag(null);
    setRootTag(root);
    mCallback13 = new OnClickListener(this, 1);
    mCallback14 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the whole-layout bit. It is part of every mask tested in executeBindings, so a
        // full invalidation refreshes everything and reruns the one-time wiring.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 144 and 91 are the generated ids for the clickHandler and data variables. Any other id is
    // reported back as not set.
    if (144 == variableId) {
      setClickHandler((PermissionDialogClickHandler) variable);
    }
    else if (91 == variableId) {
      setData((PermissionDialogDataModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(PermissionDialogClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // No view mask in executeBindings includes 0x2, because clicks read mClickHandler when they
      // happen. Changing the handler therefore needs no view update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }
  @Override
  public void setData(PermissionDialogDataModel Data) {
    // Observes the new model at local slot 0 so its property notifications reach onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((PermissionDialogDataModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps property ids to bits: 0 (all) sets 0x1, 153 sets 0x4 (title), 151 sets 0x8 (description)
   * and 2 sets 0x10 (background resource). An unknown id returns false and nothing is rebound.
   */
  public final boolean onChangeData(PermissionDialogDataModel Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 153) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 151) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 2) {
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
    // Copies then clears the flags under the lock, so changes made during binding wait for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PermissionDialogDataModel data = mData;
    String dataTitle = null;
    // Stays 0 when no model is set, and that 0 is still passed to loadRoundedImage.
    int dataBackgroundResource = 0;
    String dataDescription = null;

    // 0x3d covers the model bits and the full-rebind bit but not the handler bit 0x2.
    if ((dirtyFlags & 0x3dL) != 0) {
      if ((dirtyFlags & 0x25L) != 0) {
        if (data != null) {
          // read data.title
          dataTitle = data.getTitle();
        }
      }
      if ((dirtyFlags & 0x31L) != 0) {
        if (data != null) {
          // read data.backgroundResource
          dataBackgroundResource = data.getBackgroundResource();
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {
        if (data != null) {
          // read data.description
          dataDescription = data.getDescription();
        }
      }
    }
    // Click listeners and the button background are set only on a full rebind, because they do not
    // depend on the model.
    if ((dirtyFlags & 0x20L) != 0) {
      this.cancelButton.setOnClickListener(mCallback14);
      UiBinderAdapters.bindBackgroundColor(this.permissionButton, null);
      this.permissionButton.setOnClickListener(mCallback13);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(this.description, dataDescription);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(this.title, dataTitle);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Runs when the model is swapped, its background resource changes, or the whole layout is
      // invalidated.
      UiBinderAdapters.loadRoundedImage(this.titleImage, dataBackgroundResource, 46);
    }
  }
  @Override
  public final void onClick2(int sourceId , android.view.View callbackArg_0) {
    // Source id 1 is the permission button and 2 is the cancel button, matching the ids given to
    // mCallback13 and mCallback14. A click with no handler set does nothing.
    switch(sourceId) {
      case 1: {
        PermissionDialogClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.clickPositive();
        }
        break;
      }
      case 2: {
        PermissionDialogClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.clickNegative();
        }
        break;
      }
    }
  }
}
