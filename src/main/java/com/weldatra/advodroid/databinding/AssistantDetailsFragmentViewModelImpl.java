/*
 * Binds an assistant details screen, where a header card model and two ObservableBoolean values
 * drive the title, description, header image, icon, progress bar and empty-state image. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits in one locked step and pushes to the views only the
 * values whose masks match. Observable registrations use three slots: 0 for the header's title
 * field, 1 for loadingNewData and 2 for emptyState. onFieldChange routes callbacks from those
 * slots to the matching flag.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.dh.android.googleplay.R;

public class AssistantDetailsFragmentViewModelImpl extends AssistantDetailsFragmentViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 7 to 12 of the bindings array. Slots 0 to 6 are the views whose
     * tags the constructor clears, so an index added here must not collide with them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_details, 7);
        sViewsWithIds.put(R.id.appbar_stub, 8);
        sViewsWithIds.put(R.id.content_list_multistate, 9);
        sViewsWithIds.put(R.id.swipe_container, 10);
        sViewsWithIds.put(R.id.content_list, 11);
        sViewsWithIds.put(R.id.loading, 12);
    }

    public AssistantDetailsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 is the length of the bindings array, one more than the highest slot, 12, used
        // here and in the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public AssistantDetailsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots, matching indices 0, 1 and 2 in
        // updateRegistration and onFieldChange. Array positions must follow the parent
        // constructor's parameter order: for example, bindings[8] is the appbar stub and
        // bindings[0] is the root MotionLayout.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.weldatra.advodroid.customviews.AspectRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.container.setTag(null);
        this.description.setTag(null);
        this.emptyImageView.setTag(null);
        this.headerImage.setTag(null);
        this.icon.setTag(null);
        this.progressView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaving only the full-rebind bit 0x10 set makes the first executeBindings pass fill
        // every bound view, because each mask tested there (0x19, 0x18, 0x12, 0x14) contains 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards pending bits, which loses nothing because
                // 0x10 alone matches every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters write under, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. A value of the wrong type for a known id fails at the cast.
        if (1 == variableId) {
            setHeaderData((com.weldatra.advodroid.assistantredux.models.HeaderCardModel) variable);
        }
        else if (163 == variableId) {
            setLoadingNewData((androidx.databinding.ObservableBoolean) variable);
        }
        else if (80 == variableId) {
            setEmptyState((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderData(com.weldatra.advodroid.assistantredux.models.HeaderCardModel HeaderData) {
        // The model itself gets no observable registration. Only its title field is registered, in
        // executeBindings, so description and imageUrl refresh only when this setter runs again or
        // on a full rebind.
        this.mHeaderData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLoadingNewData(androidx.databinding.ObservableBoolean LoadingNewData) {
        // Moving slot 1 to the new object detaches the listener from the previous one, so a
        // replaced ObservableBoolean no longer marks this binding dirty.
        updateRegistration(1, LoadingNewData); 
        this.mLoadingNewData = LoadingNewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setEmptyState(androidx.databinding.ObservableBoolean EmptyState) {
        updateRegistration(2, EmptyState); 
        this.mEmptyState = EmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot the callback came from. Any other slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoadingNewData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderTitle(androidx.databinding.ObservableField<java.lang.String> HeaderTitle, int fieldId) {
        // Only fieldId 0 is acted on. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingNewData(androidx.databinding.ObservableBoolean LoadingNewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyState(androidx.databinding.ObservableBoolean EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerDataDescription = null;
        androidx.databinding.ObservableField<java.lang.String> headerDataTitle = null;
        boolean loadingNewDataGet = false;
        com.weldatra.advodroid.assistantredux.models.HeaderCardModel headerData = mHeaderData;
        androidx.databinding.ObservableBoolean loadingNewData = mLoadingNewData;
        java.lang.String headerTitleGet = null;
        java.lang.String headerDataImageUrl = null;
        boolean emptyStateGet = false;
        androidx.databinding.ObservableBoolean emptyState = mEmptyState;

        // 0x19 combines full rebind, headerData replaced and title changed. For example, a
        // title-only change sets 0x1: it passes here but fails the inner 0x18 test, so description
        // and images are left alone.
        if ((dirtyFlags & 0x19L) != 0) {


                if (headerData != null) {
                    // read headerData.title
                    headerDataTitle = headerData.title;
                }
                // This runs even when headerData or its title is null, which drops the listener on
                // a previous title observable.
                updateRegistration(0, headerDataTitle);


                if (headerDataTitle != null) {
                    // read headerData.title.get()
                    headerTitleGet = headerDataTitle.get();
                }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (headerData != null) {
                        // read headerData.description
                        headerDataDescription = headerData.description;
                        // read headerData.imageUrl
                        headerDataImageUrl = headerData.imageUrl;
                    }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (loadingNewData != null) {
                    // read loadingNewData.get()
                    loadingNewDataGet = loadingNewData.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // read emptyState.get()
            emptyStateGet = ((emptyState != null) ? emptyState.get() : false);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.emptyImageView, emptyStateGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.description, headerDataDescription);
            // The whole model, possibly null, is passed rather than a single field.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadHeaderImage(this.headerImage, headerData);
            // The icon reuses the header's imageUrl, with a fixed 10.0f corner value applied to
            // all corners.
            com.weldatra.advodroid.util.BindingAdapters.loadRoundedImage(this.icon, headerDataImageUrl, 10.0f, com.weldatra.advodroid.imageloading.RoundCornerType.ALL);
        }
        // Example: setLoadingNewData sets only 0x2, so 0x12 matches here while 0x14, 0x18 and 0x19
        // do not, and only the progress bar's visibility changes.
        if ((dirtyFlags & 0x12L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.progressView, loadingNewDataGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.title, headerTitleGet);
        }
    }
    // dirty flag
    // bits: 0x1 header title, 0x2 loadingNewData, 0x4 emptyState, 0x8 headerData, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
