/*
 * Binds the button list to the commands layout. setData moves the LiveData observer in slot 0 to
 * the new LiveData, and setActionHandler stores the handler. Each setter marks a dirty bit and
 * requests a rebind, and each value the LiveData emits returns through onFieldChange to set bit
 * 0x1. executeBindings snapshots and clears the flags. If any of the three low bits is set, it
 * passes the current list, the handler and a fixed string to AssistantBinderAdapters.bindButtons
 * on the LinearLayout.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

import java.util.List;

public class AllCommandsFragmentLayoutBindingImpl extends AllCommandsFragmentLayoutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public AllCommandsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills an array of 2 views, and the next constructor takes index 0 as
    // scrollContainer and index 1 as root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public AllCommandsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields: only the LiveData in slot 0 is watched.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    this.root.setTag(null);
    this.scrollContainer.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, which lies inside the 0x7 mask, so the first pass binds even if neither setter
    // has run, with a null list and a null handler.
    invalidateAll();
  }

  /**
   * Bit 0x1 is the data, 0x2 the action handler and 0x4 full invalidation. The value is -1 only
   * until the constructor's invalidateAll replaces it, and every later read and write happens
   * inside synchronized(this).
   */
  public long mDirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 44 goes to setActionHandler and 91 to setData; any other id returns false so the
    // caller knows it was not consumed.
    if (44 == variableId) {
        setActionHandler((AssistantUserActionsHandler) variable);
    }
    else if (91 == variableId) {
        setData((LiveData<List<ButtonItemModel>>) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectData, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0, the LiveData from setData, is observed; any other slot returns false and
        // schedules nothing.
        return onChangeData((LiveData<List<ButtonItemModel>>) objectData, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for fieldId 0, which asks for a rebind, and sets the same bit 0x1 that
   * setData uses.
   */
  public final boolean onChangeData(LiveData<List<ButtonItemModel>> Data, int fieldId) {
    // 0 means the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock, so a setter that runs during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field declarations
    java.util.List<com.weldatra.advodroid.assistantredux.models.ButtonItemModel> localDataGetValue = null;
    java.util.List<com.weldatra.advodroid.assistantredux.models.ButtonItemModel> dataGetValue = null;
    com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
    androidx.lifecycle.LiveData<java.util.List<com.weldatra.advodroid.assistantredux.models.ButtonItemModel>> data = mData;

    // With a null LiveData the list stays null, and bindButtons is still called, with null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (data != null) {
        // read data.getValue()
        localDataGetValue = data.getValue();
      }
      // read data.getValue()
      dataGetValue = localDataGetValue;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      AssistantBinderAdapters.bindButtons(this.root, dataGetValue, actionHandler, "ADV:AssistantSearch:AllCommands:Item:view");
    }
  }
  @Override
  public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
    this.mActionHandler = ActionHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    // notifyPropertyChanged reports id 44 to listeners of this binding, and requestRebind
    // schedules executeBindings.
    super.requestRebind();
  }
  @Override
  public void setData(LiveData<List<ButtonItemModel>> Data) {
    // The registration moves to the new LiveData before the field is stored, so emissions from a
    // LiveData set earlier stop marking this binding dirty.
    updateLiveDataRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
}
