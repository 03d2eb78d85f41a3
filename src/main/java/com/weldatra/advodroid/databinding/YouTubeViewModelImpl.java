/*
 * Binds the YouTube player layout. The static id table tells mapBindings which slot receives the
 * player view. The two-argument constructor passes the mapped views to the base class. A single
 * dirty flag records whether a rebind is pending. No variables or observed fields are bound, so
 * executeBindings only clears that flag.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.weldatra.dh.android.googleplay.R;

/**
 * DataBinding ViewModel class for {@link com.google.android.youtube.player.YouTubePlayerView}.
 *
 */
public class YouTubeViewModelImpl extends YouTubeViewModel {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts R.id.player in slot 1 of the bindings array; slot 0 is read as the RelativeLayout in the
   * constructor below.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts as -1 so a binding is pending before the first executeBindings; invalidateAll later
   * sets it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.player, 1);
  }

  public YouTubeViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 2 slots, matching the two casts of bindings[0] and bindings[1] in the other
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public YouTubeViewModelImpl(DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (YouTubePlayerView) bindings[1]);
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as handled but stores nothing.
    return true;
  }

}
