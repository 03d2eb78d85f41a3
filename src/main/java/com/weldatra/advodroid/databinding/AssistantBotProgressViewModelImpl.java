/*
 * Binds a progress row made of a dot progress view and an included avatar layout, forwarding this
 * binding's message model and avatar resource into the avatar binding. Setters mark bits in
 * dirtyFlags under a lock. executeBindings clears those bits, sets avatar visibility from the
 * model's displayAvatar flag, and then runs the avatar binding's own pending work in the same
 * pass. Both pending state and invalidation cover the child binding as well.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.DotProgressView;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.dh.android.googleplay.R;

public class AssistantBotProgressViewModelImpl extends AssistantBotProgressViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 contains one include, the avatar layout, whose binding is stored at bindings
        // index 1; the dot progress view is found by id at index 2.
        sIncludes.setIncludes(0, new String[] {"view_assistant_avatar"}, new int[] {1}, new int[] {R.layout.view_assistant_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dot_progress, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public AssistantBotProgressViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantBotProgressViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observation slots: slot 0 is reported for the avatar binding and slot 1
        // for the message model.
        super(bindingComponent, root, 2
            , (ViewAssistantAvatarBinding) bindings[1]
            , (DotProgressView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 134 goes to setAvatarResource and id 91 goes to setData; any other id returns false.
        if (134 == variableId) {
            setAvatarResource((Integer) variable);
        }
        else if (91 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setAvatarResource(Integer AvatarResource) {
        // The Integer is stored but not observed. Bit 0x4 is only in mask 0xc, so it re-sends the
        // resource without touching data or visibility.
        this.mAvatarResource = AvatarResource;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssistantAvatar((ViewAssistantAvatarBinding) object, fieldId);
            case 1 :
                return onChangeMessageModel((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAssistantAvatar(ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in no mask used by executeBindings. It still schedules a pass,
                    // and that pass ends in executeBindingsOn for the avatar.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageModel(AssistantMessageModel MessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int AssistantAvatarVISIBILITYDisplayAvatarVisibleInvisible = 0;
        Integer avatarResource = mAvatarResource;
        AssistantMessageModel data = mData;
        boolean dataDisplayAvatar = false;

        // Mask 0xa means new data (0x2) or a full rebind (0x8). With null data, displayAvatar
        // stays false and the avatar becomes invisible.
        if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    // read data.displayAvatar
                    dataDisplayAvatar = data.displayAvatar;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataDisplayAvatar) {
                        // Bits 0x20 and 0x10 record which branch was taken, but only on the local
                        // copy. The field was already cleared, so these bits never stay pending.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read data.displayAvatar ? View.VISIBLE : View.INVISIBLE
                AssistantAvatarVISIBILITYDisplayAvatarVisibleInvisible = ((dataDisplayAvatar) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.assistantAvatar.setData(data);
            this.assistantAvatar.getRoot().setVisibility(AssistantAvatarVISIBILITYDisplayAvatarVisibleInvisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.assistantAvatar.setAvatarResource(avatarResource);
        }
        // This runs after the values are forwarded, so the avatar renders them in this same pass
        // instead of waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(assistantAvatar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts, since its views belong to this row.
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also redraws the avatar.
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
