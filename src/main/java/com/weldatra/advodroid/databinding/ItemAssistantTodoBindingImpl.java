/*
 * Binds a to-do card model to its layout and keeps two nested item lists in step with their
 * containers. setData sets bit 0x4 and setActionHandler sets 0x8. onFieldChange sets 0x1 or 0x2
 * when the primary or additional items list reports a change, and 0x10 is the full refresh.
 * executeBindings takes the bits, adds bits 0x20 to 0x100 for whether each item group exists,
 * re-registers the lists it watches, and then refreshes only the views whose inputs changed.
 * Clicks on reject, approve and the card root reach onClick2 as source ids 2, 3 and 1.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.ui.common.DividerView;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

public class ItemAssistantTodoBindingImpl extends ItemAssistantTodoBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values get slots 9 to 13, so mapBindings can place
        // them. That is why the array size passed to mapBindings is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details, 9);
        sViewsWithIds.put(R.id.bottom_barrier, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
        sViewsWithIds.put(R.id.bt_reject_view, 12);
        sViewsWithIds.put(R.id.buttoDivider, 13);
    }
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;

    public ItemAssistantTodoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemAssistantTodoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two watched lists: slot 0 holds the primary items
        // list and slot 1 the additional items list, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (Barrier) bindings[10]
            , (View) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[12]
            , (DividerView) bindings[13]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.additionalInfoContainer.setTag(null);
        this.attributes.setTag(null);
        this.btApprove.setTag(null);
        this.btReject.setTag(null);
        this.dataContainer.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests (0x1d, 0x14, 0x1e and
                // 0x10), so this one bit refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only data (91) and the handler (44) are accepted. Any other id returns false.
        if (91 == variableId) {
            setData((ToDoCardFullModel) variable);
        }
        else if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ToDoCardFullModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1d and 0x1e but not in 0x14. So a new handler rebinds both
            // item containers, which receive the handler, and leaves the texts and images alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result tells the base class that the binding is now dirty and needs a
                // rebind.
                return onChangeDataPrimaryItems((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeDataAdditionalItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataPrimaryItems(ObservableArrayList DataPrimaryItems, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other id is ignored and returns false, so the list
        // change causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataAdditionalItems(ObservableArrayList DataAdditionalItems, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock. Bits set by a setter or a list
            // change during this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToDoCardFullModel data = mData;
        AssistantUserActionsHandler actionHandler = mActionHandler;
        BaseBindableCardModel dataPrimaryItems = null;
        boolean dataPrimaryItemsJavaLangObjectNull = false;
        String dataImageUrl = null;
        String dataFirstButtonText = null;
        String dataSecondButtonText = null;
        String dataPrimaryText = null;
        String dataIconUrl = null;
        String dataBackgroundColor = null;
        String dataAttribution = null;
        BaseBindableCardModel dataAdditionalItems = null;
        boolean dataAdditionalItemsJavaLangObjectNull = false;
        int dataPrimaryItemsItemsSize = 0;
        int dataAdditionalItemsItemsSize = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x1d covers a primary list change (0x1), data (0x4), handler (0x8) and full
            // refresh (0x10).
            if ((dirtyFlags & 0x1dL) != 0) {
                if (data != null) {
                    dataPrimaryItems = data.primaryItems;
                }
                // Despite its name, this flag is true when the primary items group is present.
                dataPrimaryItemsJavaLangObjectNull = (dataPrimaryItems) != (null);
                // 0x100: primary items present, 0x80: absent
                if (dataPrimaryItemsJavaLangObjectNull) {
                        // The extra bits are added only to the local copy, so they steer this pass
                        // alone and are never stored in mDirtyFlags.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // With null data these values stay null, so the title and attribution are cleared and
            // the images load with null URLs.
            if ((dirtyFlags & 0x14L) != 0 && data != null) {
                dataImageUrl = data.imageUrl;
                dataFirstButtonText = data.getFirstButtonText();
                dataSecondButtonText = data.getSecondButtonText();
                dataPrimaryText = data.primaryText;
                dataIconUrl = data.iconUrl;
                dataBackgroundColor = data.backgroundColor;
                dataAttribution = data.attribution;
            }
            // Mask 0x1e covers an additional list change (0x2), data, handler and full refresh.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (data != null) {
                    dataAdditionalItems = data.additionalItems;
                }
                dataAdditionalItemsJavaLangObjectNull = (dataAdditionalItems) != (null);
                // 0x40: additional items present, 0x20: absent
                if (dataAdditionalItemsJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Bit 0x100 is set above only when the primary items group is non-null.
        if ((dirtyFlags & 0x100L) != 0) {
                ObservableArrayList dataPrimaryItemsItems = null;
                if (dataPrimaryItems != null) {
                    dataPrimaryItemsItems = dataPrimaryItems.items;
                }
                // The current list is registered in slot 0, so its later changes come back through
                // onChangeDataPrimaryItems.
                updateRegistration(0, dataPrimaryItemsItems);

                if (dataPrimaryItemsItems != null) {
                    dataPrimaryItemsItemsSize = dataPrimaryItemsItems.size();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                ObservableArrayList dataAdditionalItemsItems = null;
                if (dataAdditionalItems != null) {
                    dataAdditionalItemsItems = dataAdditionalItems.items;
                }
                updateRegistration(1, dataAdditionalItemsItems);

                if (dataAdditionalItemsItems != null) {
                    dataAdditionalItemsItemsSize = dataAdditionalItemsItems.size();
                }
        }
        // The size is forced to 0 when the additional group was not recomputed or is absent. For
        // example, with additionalItems null, bit 0x20 is set, the flag is false and the size is
        // 0.
        if ((dirtyFlags & 0x1eL) == 0 || !dataAdditionalItemsJavaLangObjectNull) {
            dataAdditionalItemsItemsSize = 0;
        }
        // For example, after setData with a primary group of 3 items, 0x4 matches 0x1d, the flag
        // is true and the count is 3. With a null primary group the count is 0.
        int dataPrimaryItemsCount = ((dirtyFlags & 0x1dL) != 0) ? (dataPrimaryItemsJavaLangObjectNull ? dataPrimaryItemsItemsSize : 0) : 0;

        if ((dirtyFlags & 0x1eL) != 0) {
            AssistantBinderAdapters.bindCardItemsLimited(this.additionalInfoContainer, dataAdditionalItems, dataAdditionalItemsItemsSize, actionHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.attributes, dataAttribution);
            BindingAdapters.loadImage(this.icon, dataIconUrl);
            // The corner radius comes from the half_padding dimension in pixels. The background
            // color string is passed along with the image URL.
            BindingAdapters.loadOverlayImage(this.image, dataImageUrl, this.image.getResources().getDimension(R.dimen.half_padding), RoundCornerType.LEFT, dataBackgroundColor);
            TextViewBindingAdapter.setText(this.title, dataPrimaryText);
            // The two buttons get their texts only as content descriptions; no visible text is set
            // on them here.
            if (getBuildSdkInt() >= 4) {
                this.btApprove.setContentDescription(dataFirstButtonText);
                this.btReject.setContentDescription(dataSecondButtonText);
            }
        }
        // The click listeners are attached once, on a full refresh, because the callbacks read
        // data and the handler at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btApprove.setOnClickListener(mCallback6);
            this.btReject.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The primary container gets the count computed above, which is 0 when the primary
            // group is absent.
            AssistantBinderAdapters.bindCardItemsLimited(this.dataContainer, dataPrimaryItems, dataPrimaryItemsCount, actionHandler);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ToDoCardFullModel data = mData;
                AssistantUserActionsHandler actionHandler = mActionHandler;

                if (actionHandler != null) {
                    // Reject passes index 1 and approve passes index 0. Only the handler is
                    // checked, so data may be null.
                    actionHandler.performCardButton(data, 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ToDoCardFullModel data = mData;
                AssistantUserActionsHandler actionHandler = mActionHandler;

                if (actionHandler != null) {
                    actionHandler.performCardButton(data, 0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ToDoCardFullModel data = mData;
                AssistantUserActionsHandler actionHandler = mActionHandler;

                // The root click needs both objects, because the action is read from data.
                if (actionHandler != null && data != null) {
                    actionHandler.openAction(data.action);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
