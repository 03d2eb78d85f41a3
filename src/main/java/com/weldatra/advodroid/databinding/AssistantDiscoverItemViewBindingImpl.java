/*
 * Binds a discover item layout to an ApiButtonModel and sends clicks on its root LinearLayout to a
 * UserActionInteractor. setData and setInteractor store the value, set a dirty bit and request a
 * rebind. executeBindings copies the button type into the title and the button text into the
 * description, and attaches the click listener only on a full pass. onClick2 reads mData and
 * mInteractor at click time, so a later setInteractor takes effect without rebinding.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AssistantDiscoverItemViewBindingImpl extends AssistantDiscoverItemViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups are added, so the three bindings array slots are filled by mapBindings alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback2;

    public AssistantDiscoverItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 covers slots 0 to 2: the root layout, the title and the description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantDiscoverItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable slots neither variable is registered, so changes inside a model
        // appear only after setData is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // This leaves only 0x4, which both sets the texts and attaches the listener on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 91 and 174 route to the two setters. Any other id returns false.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.api.model.ApiButtonModel) variable);
        }
        else if (174 == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.api.model.ApiButtonModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setInteractor(com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataButtonText = null;
        java.lang.String dataType = null;
        com.weldatra.advodroid.api.model.ApiButtonModel data = mData;

        // 0x5 means data replaced or a full pass. setInteractor sets only 0x2, which matches no
        // mask here, because the interactor is read at click time.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data both texts are set to null.
                if (data != null) {
                    // read data.type
                    dataType = data.getType();
                    // read data.buttonText
                    dataButtonText = data.getButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.description, dataButtonText);
            TextViewBindingAdapter.setText(this.title, dataType);
        }
        // Only the full-rebind bit attaches the listener, so it is not reattached when data or
        // interactor change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.weldatra.advodroid.api.model.ApiButtonModel data = mData;
        // interactor
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;

        // Both fields were copied to locals so one click uses a consistent pair. With no
        // interactor the click does nothing, while null data is still passed on.
        if (interactor!=null) {
            interactor.onButtonClicked(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
