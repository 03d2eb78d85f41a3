/*
 * Binds a command row. The button model's text, image URL and attribution fill the title, the
 * rounded icon and the attribution view, and a tap anywhere on the row passes the model to the
 * handler's openCommand. The model is observed in slot 0; its changes and setData set bit 0x1, the
 * handler sets 0x2, and invalidateAll sets 0x4. executeBindings clears the bits under a lock and
 * redraws all three views together when 0x1 or 0x4 is present.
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

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class AssistantCommandsItemLayoutBindingImpl extends AssistantCommandsItemLayoutBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener clickCallback;

    public AssistantCommandsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0, the icon at 1, the attribution at 2 and the title
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantCommandsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observation slot, used for the button model.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.attribution.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((ButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        // 0x2 is not in any mask, so a handler change leaves the views alone; onClick2 reads the
        // handler when the row is tapped.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setData(ButtonItemModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonItem((ButtonItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeButtonItem(ButtonItemModel ButtonItem, int fieldId) {
        // Only whole-object notifications rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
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
        String dataApiModelButtonText = null;
        boolean attributionVisible = false;
        String dataApiModelButtonImageUrl = null;
        String dataApiModelAttribution = null;
        ButtonItemModel data = mData;
        ApiButtonModel dataApiModel = null;

        // Mask 0x5 covers new data and full rebinds. All three strings come from one read of
        // buttonModel, so they always belong to the same model.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.buttonModel
                    dataApiModel = data.buttonModel;
                }

                // A null data or button model leaves all three strings null.
                if (dataApiModel != null) {
                    dataApiModelButtonText = dataApiModel.getButtonText();
                    dataApiModelButtonImageUrl = dataApiModel.getButtonImageUrl();
                    dataApiModelAttribution = dataApiModel.getAttribution();
                }

                // isNotBlank is false for null, empty or whitespace-only text. An attribution of
                // three spaces is still set as text but hidden, and a missing attribution hides
                // the view.
                attributionVisible = StringUtils.isNotBlank(dataApiModelAttribution);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on full rebinds, and it covers the whole row layout.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.attribution, dataApiModelAttribution);
            BindingAdapters.setVisible(this.attribution, attributionVisible);
            AssistantBinderAdapters.loadRoundedImage(this.icon, dataApiModelButtonImageUrl);
            TextViewBindingAdapter.setText(this.title, dataApiModelButtonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick2(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        AssistantUserActionsHandler actionHandler = mActionHandler;
        ButtonItemModel data = mData;

        if (actionHandler != null) {
            actionHandler.openCommand(data);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
