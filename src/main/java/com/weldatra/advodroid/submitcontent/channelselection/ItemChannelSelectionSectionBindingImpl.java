/*
 * Binds a ChannelSelectionModel to a section header by setting the section TextView's text from
 * the model's section-name string resource. setModel and observed model changes set dirty bits and
 * request a rebind; executeBindings later takes and clears those bits and updates the text only if
 * one was set. After construction, mDirtyFlags is read and written only inside synchronized(this)
 * blocks.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChannelSelectionSectionBindingImpl extends ItemChannelSelectionSectionBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout rootLayout;
  // dirty flags: 0x1L model, 0x2L invalidate all
  public long mDirtyFlags = -1;

  public ItemChannelSelectionSectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings collects two views into the array read by the next constructor: index 0 is the
    // root LinearLayout and index 1 the section TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
        sViewsWithIds));
  }

  public ItemChannelSelectionSectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.section.setTag(null);
    setRootTag(root);
    // Setting the invalidate-all bit makes the first executeBindings pass write the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only variable id 91 is recognised; any other id returns false, telling the caller this
    // binding ignored it.
    if (91 == variableId) {
      setModel((com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel Model) {
    // Registering the model on local field 0 is how its later property changes reach onFieldChange
    // case 0.
    updateRegistration(0, Model);
    this.mData = Model;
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
        return onChangeModel((com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeModel(com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel Model, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other property id returns false and triggers no
    // rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelSectionNameResId = 0;
    com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel model = mData;

    // Mask 0x3 covers both the model bit and the invalidate-all bit, so either one refreshes the
    // text; with a null model the resource id stays 0.
    if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.sectionNameResId
                modelSectionNameResId = model.getSectionNameResId();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.section.setText(modelSectionNameResId);
    }
  }
}
