/*
 * Binds the player screen layout to a video model and a bottom action bar. The constructor maps
 * the inflated views into fields, then marks everything dirty. Setters and observed-field
 * callbacks record each changed input as a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then pushes only what they touch: the bar data and
 * click handler go into the included action layout binding, and the model's loading flag sets the
 * progress bar's visibility. The included binding is run at the end of each pass and checked for
 * pending work.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.weldatra.dh.android.googleplay.R;

public class PlayerActivityViewModelImpl extends PlayerActivityViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 7 binding slots, and the root at slot 0 includes sc_action_layout, whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"sc_action_layout"}, new int[] {2}, new int[] {R.layout.sc_action_layout});
        // Maps the resource ids of views that have ids but no expressions to their slots in the
        // bindings array, so the constructor can read them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.controls_root, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
        sViewsWithIds.put(R.id.select_tracks_button, 6);
    }

    public PlayerActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 7-entry array using the two static
        // tables, and the other constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PlayerActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observable slots; they match cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
        , (ScActionLayoutBinding) bindings[2]
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[1]
        , (StyledPlayerView) bindings[3]
        , (Button) bindings[5]
        , (RelativeLayout) bindings[0]
        , (Button) bindings[6]
        );
        // Clears the tags that mapBindings used to find these bound views.
        this.loading.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings pass sets all views.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Its own flags are read under the lock, but the included binding keeps its own state, so
        // it is asked separately.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask tested in executeBindings (0x34, 0x22, 0x28), so this
            // one bit forces a full pass.
            mDirtyFlags = 0x20L;
        }
        bottomactionbar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        // localFieldId is the registration slot: 1 is the bar data from setBottomBarData and 2 is
        // the video model from setData. A true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomActionLayout(((ScActionLayoutBinding) object), fieldId);
            case 1 :
                return onChangeBottomActionBar(((ScBottomActionBar) object), fieldId);
            case 2 :
                return onChangeData(((VideoPlayerModel) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomActionLayout(ScActionLayoutBinding BottomActionLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBottomActionBar(ScBottomActionBar BottomActionBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit as setData, and field 133 sets 0x10, which only the loading
     * mask 0x34 reads.
     */
    public final boolean onChangeData(VideoPlayerModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 133: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScBottomActionBar bottomBarData = this.mBottomBarData;
        VideoPlayerModel data = this.mData;
        SCActionClickHandler bottomBarButtonHandler = this.mBottomBarButtonHandler;
        int dataDataBinLoadingInt2VisibleInt8Gone = 0;

        // Example: after setData the flags hold 0x4, and 0x4 & 0x34 is nonzero, so the loading
        // state is recomputed; after only setBottomBarButtonHandler they hold 0x8, and this block
        // is skipped.
        if ((dirtyFlags & 0x34L) != 0) {
                boolean dataShowRetry = false;
                // With null data the flag stays false, so the bar ends up hidden.
                if (data != null) {
                    // read data.showRetry
                    dataShowRetry = data.isLoading();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(dataShowRetry) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the progress bar is gone unless the flag is set
                dataDataBinLoadingInt2VisibleInt8Gone = dataShowRetry ? 0 : 8;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs only when bit 0x2 (bar data) or bit 0x20 (full pass) is set.
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.loading.setVisibility(dataDataBinLoadingInt2VisibleInt8Gone);
        }

        // Runs the included binding's pending work within this same pass, after its variables have
        // been set above.
        ViewDataBinding.executeBindingsOn(bottomactionbar);
    }

    @Override
    public void setBottomBarData(ScBottomActionBar bottomBarData) {
        // Registers the bar data in slot 1, so its property changes come back through
        // onFieldChange case 1. The ids 67, 91 and 51 notified by these setters are the ones that
        // setVariable dispatches on.
        updateRegistration(1, bottomBarData);
        this.mBottomBarData = bottomBarData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setData(VideoPlayerModel data) {
        updateRegistration(2, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(SCActionClickHandler bottomBarButtonHandler) {
        // The handler is not registered for changes, so only this setter sets bit 0x8.
        this.mBottomBarButtonHandler = bottomBarButtonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id, so the caller can tell that the variable is not part of
        // this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 67 :
                setBottomBarData((ScBottomActionBar) variable);
                break;
            case 91 :
                setData((VideoPlayerModel) variable);
                break;
            case 51 :
                setBottomBarButtonHandler((SCActionClickHandler) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
