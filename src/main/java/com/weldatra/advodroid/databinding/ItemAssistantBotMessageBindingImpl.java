/*
 * Binds a bot chat message to a row made of a LinearLayout container, a TextView for the text and
 * an included avatar layout that has its own binding. The setters store the model or avatar
 * resource, set a bit in mDirtyFlags and request a rebind. executeBindings later copies and clears
 * those bits under the lock and pushes only the values whose bits were set. The model is observed
 * as local field 1, so its change events also mark the data bit, and each pass ends by running the
 * avatar binding's pending work.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.dh.android.googleplay.R;

public class ItemAssistantBotMessageBindingImpl extends ItemAssistantBotMessageBinding  {

    /**
     * One include at the root (index 0): view_assistant_avatar, whose binding goes to slot 2 of
     * the 3-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"view_assistant_avatar"}, new int[] {2}, new int[] {R.layout.view_assistant_avatar});
        viewIdMap = null;
    }

    public ItemAssistantBotMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the container at index 0, the text view at 1 and the avatar binding
        // at 2, which the next constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public ItemAssistantBotMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 for the avatar binding and slot 1 for
        // the message model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.assistantText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass fills every view; with no model yet, the
        // text is null and the avatar root is INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xa and 0xc masks of executeBindings, so it reruns
                // every block. Assigning rather than OR-ing also replaces the all-ones start
                // value.
                mDirtyFlags = 0x8L;
        }
        // The nested avatar binding keeps its own flags, so it must be invalidated separately.
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 134 is avatarResource and 91 is data, as the notifyPropertyChanged calls below show; any
        // other id returns false, and a value of the wrong type fails the cast.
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
        this.mAvatarResource = AvatarResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        // Registering the model in slot 1 routes its change events to onFieldChange case 1; a new
        // model takes over that slot.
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
                return onChangeAssistantAvatar((com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAssistantAvatar(com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
        // Only fieldId 0, a whole-object change, sets bit 0x1. No block in executeBindings tests
        // 0x1, so such a change leads only to the final pass over the avatar binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer avatarResource = mAvatarResource;
        java.lang.String dataText = null;
        boolean dataDisplayAvatar = false;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        int isAvatarGone = 0;

        // 0xa is data (0x2) or full refresh (0x8). Example: after setData alone, 0x2 & 0xa = 0x2,
        // so the text and visibility are recomputed; after setAvatarResource alone, 0x4 & 0xa = 0,
        // so this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                if (data != null) {
                    // read data.text
                    dataText = data.text;
                    // read data.displayAvatar
                    dataDisplayAvatar = data.displayAvatar;
                }

                if((dirtyFlags & 0xaL) != 0) {
                    if(dataDisplayAvatar) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read data.displayAvatar ? View.VISIBLE : View.INVISIBLE
                isAvatarGone = ((dataDisplayAvatar) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The avatar binding gets the same model, and its root is VISIBLE when displayAvatar is
        // true and INVISIBLE otherwise, so the avatar's space is kept either way.
        if ((dirtyFlags & 0xaL) != 0) {
            this.assistantAvatar.setData(data);
            this.assistantAvatar.getRoot().setVisibility(isAvatarGone);
            TextViewBindingAdapter.setText(this.assistantText, dataText);
        }
        // 0xc is avatarResource (0x4) or full refresh (0x8); the value is passed on as is,
        // including null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.assistantAvatar.setAvatarResource(avatarResource);
        }
        // Runs the avatar binding's pending pass after the setters above, so its views are current
        // when this pass returns.
        ViewDataBinding.executeBindingsOn(assistantAvatar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assistantAvatar
        flag 1 (0x2L): data
        flag 2 (0x4L): avatarResource
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): data.displayAvatar ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): data.displayAvatar ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
