/*
 * Binds a resource list item: the title, description and rounded icon come from a
 * ResourcesCardItemModel, and a click on the root view calls the action handler's openResource
 * with the current model. The model is registered as observable slot 0 in setData, so its change
 * notifications set the data bit and the next executeBindings rereads all three fields. The dirty
 * bits are 0x1 for data, 0x2 for the handler and 0x4 for full invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

public class AssistantResourceItemViewBindingImpl extends AssistantResourceItemViewBinding implements OnClickListener.Listener {

    /**
     * No id-only views and no includes: every slot from 0 to 3 is a bound view.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1, attached to the root layout and routed to onClick2.
     */
    public final View.OnClickListener mCallback4;

    public AssistantResourceItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantResourceItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.attributes.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns just 0x4; both the 0x5 and 0x4 masks match it, so all texts, the image, the tint and
     * the click listener are set again.
     */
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
        if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((ResourcesCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 feeds no view; the handler is read when a click arrives.
     */
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Registering the model in slot 0 before storing it means its own change notifications
     * (fieldId 0) set bit 0x1 through onChangeData, just as a new model does.
     */
    public void setData(ResourcesCardItemModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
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
                return onChangeData((ResourcesCardItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (fieldId 0) count; other property ids return false and leave
     * the views as they are.
     */
    public final boolean onChangeData(ResourcesCardItemModel Data, int fieldId) {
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
        BaseAssistantLandingCardItemModel data = mData;
        String dataTitle = null;
        String dataDescription = null;
        String dataImageUrl = null;

        // 0x5 means new or changed data, or full invalidation. A null model leaves all three
        // strings null, so both texts and the image receive null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.imageUrl
                    dataImageUrl = data.imageUrl;
                    // read data.description
                    dataDescription = data.description;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.attributes, dataDescription);
            // The icon is loaded with a corner radius of 10 on all corners.
            BindingAdapters.loadRoundedImage(this.icon, dataImageUrl, 10f, RoundCornerType.ALL);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        // The tint and click listener depend on nothing variable, so they are set only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setImageColorTint(this.icon, Integer.valueOf(getColorFromResource(icon, R.color.white)));
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    /**
     * With no handler the click is ignored; otherwise openResource receives the model current at
     * click time, which may be null.
     */
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler
        AssistantUserActionsHandler actionHandler = mActionHandler;
        // data
        ResourcesCardItemModel data = mData;

        if (actionHandler != null) {
            actionHandler.openResource(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
