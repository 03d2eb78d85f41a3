/*
 * Binds a card model to a title text view and a container that AssistantBinderAdapters fills from
 * the model. As in the commands binding, setters and the title observable set bits in mDirtyFlags,
 * and executeBindings clears them and rebinds by mask. Only the title is observed as a local
 * field; the container is rebuilt when data or actionHandler is replaced or on a full rebind, not
 * when something inside the model changes.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class AssistantContentScreenResorcesLayoutItemBindingImpl extends AssistantContentScreenResorcesLayoutItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;

    public AssistantContentScreenResorcesLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantContentScreenResorcesLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, the model's title; here slot 1 is the container and
        // slot 2 the title.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resources.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the full-rebind bit 0x8, so the first pass
        // updates title and container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setData((BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 is only in the container mask 0xe, so a new handler rebuilds the items but
            // leaves the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(BaseAssistantCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model updates the title and the
            // container.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the title is registered here, so any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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
        // localize variables for thread safety
        // actionHandler
        AssistantUserActionsHandler actionHandler = mActionHandler;
        // data
        BaseAssistantCardModel data = mData;
        // data.title
        ObservableField<String> dataTitle = null;
        // data.title.get()
        String dataTitleGet = null;
        // StringUtils.isNotBlank(data.title.get())
        boolean titleNotBlank = false;

        // 0xd is full rebind, data or title; flags of only 0x2 skip this block and leave
        // dataTitleGet null, which is never used because the title is set under the same mask.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xdL) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.title;
            }
            // Registering null when there is no title removes the listener from the previous
            // model's title.
            updateRegistration(0, dataTitle);
            if (dataTitle != null) {
                // read data.title.get()
                dataTitleGet = dataTitle.get();
            }
            titleNotBlank = StringUtils.isNotBlank(dataTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives the whole model rather than one of its fields; a title change (0x1) is not
            // in 0xe, so it never rebuilds the container.
            AssistantBinderAdapters.bindCardItemsWithSpacing(this.resources, data, actionHandler, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title view gets the text and its visibility from the same read, hiding it for
            // null or blank text.
            TextViewBindingAdapter.setText(this.title, dataTitleGet);
            BindingAdapters.setVisible(this.title, titleNotBlank);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
