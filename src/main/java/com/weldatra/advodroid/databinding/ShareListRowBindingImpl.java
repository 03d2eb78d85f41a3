/*
 * Binds one share row. The model sets the label and icon through ShareDataModel.bindLabelAndIcon,
 * and both the icon and the label forward clicks to the same callback together with the current
 * model. setData observes the model and marks it dirty. setCallback only stores the callback,
 * because it is read when a click happens rather than bound to a view.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public class ShareListRowBindingImpl extends ShareListRowBinding implements OnClickListener.Listener {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id alone. All three slots are bound views: 0 is the root, 1 the
        // image and 2 the text.
        sViewsWithIds = null;
    }

    /**
     * Dirty bits are 0x1 when the model is set or changed, 0x2 when the callback is replaced, and
     * 0x4 for a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener textClickListener;
    public final View.OnClickListener imageClickListener;

    public ShareListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ShareListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        textClickListener = new OnClickListener(this, 2);
        imageClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks of executeBindings, so the first pass sets the listeners as
            // well as the label and icon.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 189 sets the callback and id 91 the model; anything else returns false.
        if (189 == variableId) {
            setCallback((ActionCallback) variable);
        } else if (91 == variableId) {
            setData((ShareDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((ShareDataModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field 0 marks the model dirty. Other property changes return false and do not rebind.
     */
    public final boolean onChangeData(ShareDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareDataModel data = mData;

        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(imageClickListener);
            this.text.setOnClickListener(textClickListener);
        }
        // Example: setData sets 0x1, so 0x1 & 0x5 rebinds the label and icon while 0x1 & 0x4
        // leaves the listeners alone. The 0x2 set by setCallback matches neither mask, so no view
        // is touched.
        if ((dirtyFlags & 0x5L) != 0) {

            ShareDataModel.bindLabelAndIcon(this.text, this.image, data);
        }
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        switch (callbackId) {
            // Both ids call onAction with the same model, so the icon and the label act the same.
            // The model passed may be null.
            case 1: {
                ActionCallback callback1 = mCallback;
                ShareDataModel data1 = mData;
                if (callback1 != null) {
                    callback1.onAction(data1);
                }
                break;
            }
            case 2: {
                ActionCallback callback = mCallback;
                ShareDataModel data = mData;
                if (callback != null) {
                    callback.onAction(data);
                }
                break;
            }
        }
    }

    @Override
    public void setCallback(ActionCallback Callback) {
        // There is no updateRegistration here, so changes inside the callback are not observed;
        // only replacing it sets 0x2.
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setData(ShareDataModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
}
