/*
 * Binds the login bootstrap data model to its screen: the progress bar's visibility, whether the
 * body takes taps, and textView3's colour. Changes to the model or its observable fields set bits
 * in mDirtyFlags. executeBindings then takes those bits and refreshes only the views that depend
 * on them. A tap on the body goes through mCallback1 to onClick2, which forwards it to the model's
 * continueToNextScreen.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;
import com.weldatra.dh.android.googleplay.R;

public class LoginBootStrapViewModelImpl extends LoginBootStrapViewModel implements OnClickListener.Listener {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views without a binding expression get slots 3 to 6; slots 0 to 2 come from binding tags on
    // the body, textView3 and progressBar3.
    sViewsWithIds.put(R.id.constraint, 3);
    sViewsWithIds.put(R.id.textView4, 4);
    sViewsWithIds.put(R.id.textView5, 5);
    sViewsWithIds.put(R.id.textView6, 6);
  }

  // variables
  public long mDirtyFlags = -1L;

  public LoginBootStrapViewModelImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LoginBootStrapViewModelImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
    );
    this.body.setTag(null);
    this.progressBar3.setTag(null);
    this.textView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // The listener is created before this first rebind request because executeBindings hands it to
    // setOnClick.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 is part of both masks 0xb and 0xd, so the next pass refreshes every bound view
      // even if no data field changed.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the registration made by updateRegistration(0, Data) in setData.
        return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel) variable, fieldId);
    }
    return false;
  }

  // field ids come from the generated BR class
  public final boolean onChangeData(LoginBootstrapDataModel data, int fieldId) {
    // Field id 0 means the whole model changed and sets the shared bit 0x1; 47 sets 0x2, which
    // only the progress-bar mask 0xb includes, and 162 sets 0x4, which only the text-colour mask
    // 0xd includes.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 47) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 162) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 91 is the id of the data variable, the same id that setData announces through
    // notifyPropertyChanged.
    if (91 == variableId) {
      setData((com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(LoginBootstrapDataModel Data) {
    // Registering first moves the change listener from any old model to the new one before the
    // field is replaced.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel data = mData;
    boolean dataEnableTapToContinue = false;
    int dataHideProgressBarViewVisibility = 0;
    boolean dataHideProgressBar = false;

    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xbL) != 0) {
        // With no model, hideProgressBar stays false, so the bar is VISIBLE and the body cannot be
        // tapped.
        if (data != null) {
          // read data.hideProgressBar
          dataHideProgressBar = data.getHideProgressBar();
        }
        if ((dirtyFlags & 0xbL) != 0) {
          if (dataHideProgressBar) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }


        // read data.hideProgressBar ? View.INVISIBLE : View.VISIBLE
        dataHideProgressBarViewVisibility = ((dataHideProgressBar) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0xdL) != 0) {

        if (data != null) {
          // read data.enableTapToContinue
          dataEnableTapToContinue = data.getEnableTapToContinue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
      // The third argument is the clickable flag, so the body takes taps only while the progress
      // bar is hidden.
      ViewBindingAdapter.setOnClick(this.body, mCallback1, dataHideProgressBar);
      this.progressBar3.setVisibility(dataHideProgressBarViewVisibility);
    }
    // Example: if only field 162 changed, dirtyFlags is 0x4; 0x4 & 0xb is 0, so the click and bar
    // updates are skipped, while 0x4 & 0xd is nonzero, so the colour is reapplied.
    if ((dirtyFlags & 0xdL) != 0) {
      com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel.applyTextColorByState(this.textView3, dataEnableTapToContinue);
    }
  }

  // callbacks
  public final View.OnClickListener mCallback1;

  @Override
  public final void onClick2(int sourceId, android.view.View callbackArg0) {
    // localize variables for thread safety
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data
    com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel data = mData;

    // mData is read once into a local so the check and the call see the same model; with a null
    // model the tap is dropped.
    dataJavaLangObjectNull = (data) != (null);
    if (dataJavaLangObjectNull) {


      data.continueToNextScreen(callbackArg0, data);
    }
  }
}
