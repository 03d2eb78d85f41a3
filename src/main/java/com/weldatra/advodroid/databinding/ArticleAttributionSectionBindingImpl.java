/*
 * Shows a card model's attribution text in one TextView and hides the view when that text is
 * blank. setData registers the model as an observable in slot 0, and its change notifications
 * reach onChangeData. That method marks 0x1 for a whole-object change and 0x2 for fieldId 32.
 * executeBindings snapshots and clears the flags, then reads getAttributionText and picks VISIBLE
 * or GONE with StringUtils.isNotBlank. Last, it passes the text to
 * ArticleCardModel.bindFeaturedText.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;

public class ArticleAttributionSectionBindingImpl extends ArticleAttributionSectionBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  public final android.widget.LinearLayout mboundView0;

  public ArticleAttributionSectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Two views are mapped: index 0 is the LinearLayout and index 1 is the attribution TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ArticleAttributionSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.attribution.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, so the first executeBindings runs the binding block even before setData is
    // called.
    invalidateAll();
  }

  /**
   * 0x1 is the model, 0x2 an attribution-text change and 0x4 invalidation. Bits 0x8 and 0x10 are
   * only ever set on the local copy inside executeBindings.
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
    if (91 == variableId) {
        setData((ArticleCardModel) variable);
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
        return onChangeData((ArticleCardModel) objectData, fieldId);
    }
    return false;
  }
  public final boolean onChangeData(ArticleCardModel Data, int fieldId) {
    // 0 means the whole object changed, 32 the attribution text
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 32) {
      // This sets a bit of its own, but executeBindings tests only the combined 0x7 mask, so a
      // text change recomputes exactly what a whole-model change does.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    // field declarations
    int dataViewVISIBLEViewGONE = 0;
    java.lang.String dataAttributionText = null;
    boolean androidExtCommonLangDataAttributionTextIsNotBlank = false;
    com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;

    if ((dirtyFlags & 0x7L) != 0) {
        // A null model leaves the text null; isNotBlank(null) is false, so the view goes GONE.
        if (data != null) {
          // read data.getAttributionText()
          dataAttributionText = data.getAttributionText();
        }
        // read org.apache.commons.lang3.StringUtils.isNotBlank(data.getAttributionText())
        androidExtCommonLangDataAttributionTextIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataAttributionText);
        // These bits record which side of the visibility test ran and touch only the local copy,
        // not mDirtyFlags; for example, a whitespace-only text sets 0x8 and ends up GONE.
        if((dirtyFlags & 0x7L) != 0) {
          if(androidExtCommonLangDataAttributionTextIsNotBlank) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }
        // read org.apache.commons.lang3.StringUtils.isNotBlank(data.getAttributionText()) ? View.VISIBLE : View.GONE
        dataViewVISIBLEViewGONE = ((androidExtCommonLangDataAttributionTextIsNotBlank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Visibility and text are applied together whenever any bit of 0x7 is set, with visibility
      // first.
      this.attribution.setVisibility(dataViewVISIBLEViewGONE);
      com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel.bindFeaturedText(this.attribution, dataAttributionText);
    }
  }
  @Override
  public void setData(ArticleCardModel Data) {
    // updateRegistration swaps the observed model in slot 0, so change notifications from a
    // replaced model stop reaching onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
}
