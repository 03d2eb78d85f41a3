/*
 * Binds an image card layout whose bottom action bar is an included layout binding. The setters
 * store the bar data, the image model and the click handler, set dirty bits and request a rebind.
 * executeBindings then snapshots and clears those bits and updates only the views tied to the bits
 * that were set. The models passed to setBottomBarData and setData are observed, so their property
 * changes come back through onFieldChange and set the same bits. A click on the background view
 * goes through onClick2 to the handler, which toggles the caption, the bar and the divider
 * together.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.customviews.datamodels.ScImageModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ScImageViewModelImpl extends ScImageViewModel  implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the include is declared under the root at slot 0 and lands in slot 3,
        // and the views found only by id fill slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"sc_action_layout"}, new int[] {3}, new int[] {R.layout.sc_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundAnimation, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    /**
     * Dirty bits are 0x1 for the included layout, 0x2 for the bar data, 0x4 for the image model,
     * 0x8 for the click handler, 0x10 for a property change reported as field 68 on the image
     * model, and 0x20 for a full invalidation. Starting at -1 marks everything pending until the
     * constructor resets it.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener mCallback1;

    public ScImageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ScImageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observed slots handled in onFieldChange: 0 is the
        // action layout, 1 the bar data and 2 the image model.
        super(bindingComponent, root, 3
            , (PhotoView) bindings[1]
            , (ImageView) bindings[4]
            , (ScActionLayoutBinding) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // Clears the view tags that mapBindings read; setRootTag below attaches this binding to
        // the root view so it can be found from that view later.
        this.background.setTag(null);
        this.captionView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The constructor ends with a full invalidation so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than ORing it in. Every mask in executeBindings includes
                // 0x20, so the next pass refreshes all views and the click listener whatever the
                // other bits are.
                mDirtyFlags = 0x20L;
        }
        // The included bar keeps its own dirty state, so it is invalidated separately and then
        // rebound through executeBindingsOn.
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts, because executeBindings finishes by
        // running it.
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout. For example, id 91 goes to setData, while id 50 falls through and returns false.
        boolean variableSet = true;
        if (67 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (91 == variableId) {
            setData((ScImageModel) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Moves the observation of local field 1 to the new bar data, so later property changes on
        // it reach onChangeBottomBarData.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setData(ScImageModel Data) {
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not observed, so only replacing it sets bit 0x8. onClick2 reads it again
        // at click time.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionLayout((ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
            case 2 :
                return onChangeData((ScImageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole included binding changed. Other ids are ignored and return false,
     * so no rebind is requested. Bit 0x1 only keeps hasPendingBindings true until the next pass,
     * since no view update in executeBindings tests it.
     */
    public final boolean onChangeActionLayout(ScActionLayoutBinding ActionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returns true only for field 0 (bit 0x4) and field 68 (bit 0x10). Both fall under the 0x34
     * mask, so either one recomputes the caption.
     */
    public final boolean onChangeData(ScImageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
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
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScBottomActionBar bottomBarData = mBottomBarData;
        ScImageModel data = mData;
        String dataFeedItemDescription = null;
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        Feed dataFeedItem = null;

        boolean dataFeedItemDescriptionNotBlank = false;

        // The 0x34 mask covers a full invalidation, the image model and its field-68 change. Null
        // steps stay null: with no model or no feed item the description is null, isNotBlank gives
        // false and the caption is hidden. A blank description such as "  " hides it the same way.
        if ((dirtyFlags & 0x34L) != 0) {


                if (data != null) {
                    // read data.feedItem
                    dataFeedItem = data.getFeedItem();
                }


                if (dataFeedItem != null) {
                    // read data.feedItem.description
                    dataFeedItemDescription = dataFeedItem.getDescription();
                }

                // read StringUtils.isNotBlank(data.feedItem.description)
                dataFeedItemDescriptionNotBlank = StringUtils.isNotBlank(dataFeedItemDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.background.setOnClickListener(mCallback1);
        }
        // Example: after setBottomBarData alone the bits are 0x2. Then 0x2 & 0x22 pushes the bar
        // data, while 0x2 & 0x34 and 0x2 & 0x28 skip the caption and the handler.
        if ((dirtyFlags & 0x22L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setVisible(this.captionView, dataFeedItemDescriptionNotBlank);
            BindingAdapters.setTruncatedText(this.captionView, 8, dataFeedItemDescription);
        }
        // Runs the included bar's pending bindings after its variables were set above, so the bar
        // shows them in the same pass.
        executeBindingsOn(bottomactionbar);
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // bottomBarData
        ScBottomActionBar bottomBarData = mBottomBarData;
        // bottomBarButtonHandler
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;

        // The click does nothing unless the handler, the bar binding, the bar data and its feed
        // item are all present. callbackId is not checked because mCallback1 is the only callback.
        if (bottomBarButtonHandler != null) {
            ViewDataBinding bottomActionBar = this.bottomactionbar;
            if (bottomActionBar != null) {
                bottomActionBar.getRoot();
                if (bottomBarData != null) {
                    // bottomBarData.feed
                    Feed bottomBarDataFeed = bottomBarData.getFeedItem();
                    if (bottomBarDataFeed != null) {
                        boolean showAcknowledgeButton = bottomBarDataFeed.showAcknowledgeButton();
                        // The acknowledge flag comes from the bar data's feed item, not from the
                        // image model that feeds the caption.
                        bottomBarButtonHandler.toggleVisibility(captionView, this.bottomactionbar.getRoot(), divider, showAcknowledgeButton);
                    }
                }
            }
        }
    }
}
