/*
 * Binds an ImageView that forms the whole layout. Its image comes from
 * AssistantBinderAdapters.bindAssistantAvatar, given the avatar of the message's nested API model
 * and the avatar resource. Both the message model and its nested API model are observed, so a
 * change at either level leads to a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAssistantAvatarBindingImpl extends ViewAssistantAvatarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is the only view, in slot 0, so there are no includes and no id map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView mboundView0;

    public ViewAssistantAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ViewAssistantAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the nested API model registered in executeBindings, 1 for the
        // message model registered in setData.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 comes only from here; every flag bit used by this class lies within the
                // 0x1f mask.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setAvatarResource((java.lang.Integer) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarResource(@Nullable java.lang.Integer AvatarResource) {
        this.mAvatarResource = AvatarResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Registers the model as local field 1 so its changes reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataApiModel((com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 and field 76 sets 0x8. Both fall in the 0x1f mask, so either one leads to a
     * full re-read.
     */
    public final boolean onChangeDataApiModel(com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel DataApiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 sets 0x2. Field 55 reuses bit 0x1, which has the same effect because the pass
     * re-reads data.getMessageModelV3 anyway.
     */
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Every bit lies in 0x1f, so any change redoes the whole chain: data, then its
        // messageModelV3, then avatar. Example: setAvatarResource alone sets 0x4; 0x4 & 0x1f is
        // non-zero, so the chain is read again and the adapter gets the current avatar and
        // resource.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer avatarResource = mAvatarResource;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel dataMessageModelV3 = null;
        com.weldatra.advodroid.api.model.AvatarInfo dataMessageModelV3Avatar = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (data != null) {
                    // read data.messageModelV3
                    dataMessageModelV3 = data.getMessageModelV3();
                }
                // Registers local field 0 on each pass to whatever API model is current, so after
                // data switches to another messageModelV3 it is that one's changes that are
                // observed. With null data the value passed here is null.
                updateRegistration(0, dataMessageModelV3);


                if (dataMessageModelV3 != null) {
                    // read data.messageModelV3.avatar
                    dataMessageModelV3Avatar = dataMessageModelV3.avatar;
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Called with a null avatar when data or its API model is null; the resource may also
            // be null.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindAssistantAvatar(this.mboundView0, dataMessageModelV3Avatar, avatarResource);
        }
    }
}
