/*
 * Binds a to-do acknowledge card. The model supplies the texts, an icon and an overlay image, a
 * container is filled from the model's additional items, and three clickable areas route to the
 * action handler. The setters set bits in mDirtyFlags, and executeBindings copies and clears those
 * bits, derives what it needs and updates only the views whose inputs changed. The items list
 * inside additionalItems is observed as local field 0, so editing that list redraws the container
 * without a new model being set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;
import com.weldatra.dh.android.googleplay.R;

public class ItemAssistantContentAcknowledgBindingImpl extends ItemAssistantContentAcknowledgBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Views with no binding expression get slots 10–12; the bound views take slots 0–9 through
        // their tags, which makes the 13 slots passed to mapBindings.
        viewIdMap.put(R.id.bottom_barrier, 10);
        viewIdMap.put(R.id.bottom_divider, 11);
        viewIdMap.put(R.id.bt_icon, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback7;

    public ItemAssistantContentAcknowledgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    public ItemAssistantContentAcknowledgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the additional items list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view, then tags the root with
        // this binding before the first full refresh is requested.
        this.additionalInfoContainer.setTag(null);
        this.attributes.setTag(null);
        this.btRejectView.setTag(null);
        this.btText.setTag(null);
        this.description.setTag(null);
        this.details.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xf and 0xa masks and is the only bit that attaches the
                // listeners, so a full refresh reruns every block.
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
        // 91 is data and 44 is actionHandler, matching the notifyPropertyChanged calls below;
        // other ids return false.
        if (91 == variableId) {
            setData((ToDoAcknowledgeCardModel) variable);
        }
        else if (44 == variableId) {
            setActionHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ToDoAcknowledgeCardModel Data) {
        // The card model itself is not observed; only its items list is registered, in
        // executeBindings.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setActionHandler(AssistantUserActionsHandler ActionHandler) {
        // Bit 0x4 is in 0xf but not in 0xa, so a new handler rebinds only the items container,
        // which receives the handler; the texts and images stay. Clicks read mActionHandler at tap
        // time.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdditionalItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAdditionalItems(ObservableArrayList AdditionalItems, int fieldId) {
        // Sets bit 0x1, which matches only the 0xf mask, so a list change refreshes only the items
        // container.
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
        java.lang.String dataImageUrl = null;
        java.lang.String dataActionTitle = null;
        boolean dataAdditionalItemsItemsSizeJavaLangInteger0DataAdditionalItemsItemsSizeJavaLangInteger2 = false;
        AssistantUserActionsHandler actionHandler = mActionHandler;
        java.lang.String dataBackgroundColor = null;
        BaseBindableCardModel dataAdditionalItems = null;
        ToDoAcknowledgeCardModel data = mData;
        java.lang.String dataAttribution = null;
        java.lang.String dataAdditionalText = null;
        int additionalItemsSize = 0;
        java.lang.String dataIconUrl = null;
        java.lang.String dataPrimaryText = null;

        // 0xf is any of the four input bits. 0xa narrows this to the model or a full refresh,
        // which are the inputs of the texts and images.
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: after a list change alone, 0x1 & 0xa = 0, so none of these fields is
                // reread.
                if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.imageUrl;
                    // read data.actionTitle
                    dataActionTitle = data.getActionTitle();
                    // read data.additionalText
                    dataAdditionalText = data.additionalText;
                    // read data.primaryText
                    dataPrimaryText = data.primaryText;
                    // read data.iconUrl
                    dataIconUrl = data.iconUrl;
                    // read data.backgroundColor
                    dataBackgroundColor = data.backgroundColor;
                    // read data.attribution
                    dataAttribution = data.attribution;
                }
            }
                // additionalItems is reread on any input bit, because the container depends on the
                // model, the list and the handler.
                if (data != null) {
                    // read data.additionalItems
                    dataAdditionalItems = data.additionalItems;
                }

                // read data.additionalItems != null
                dataAdditionalItemsItemsSizeJavaLangInteger0DataAdditionalItemsItemsSizeJavaLangInteger2 = (dataAdditionalItems != null);
            if((dirtyFlags & 0xfL) != 0) {
                // 0x20 records that additionalItems exists, which the next block needs before it
                // can reach the list; 0x10 records the null case.
                if(dataAdditionalItemsItemsSizeJavaLangInteger0DataAdditionalItemsItemsSizeJavaLangInteger2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only when additionalItems is non-null: its items list is registered as field 0 and
        // its size is read. A null list stays unregistered and leaves the size at 0.
        if ((dirtyFlags & 0x20L) != 0) {
            ObservableArrayList additionalItemsItems = null;
            if (dataAdditionalItems != null) {
                // read data.additionalItems.items
                additionalItemsItems = dataAdditionalItems.items;
            }
            updateRegistration(0, additionalItemsItems);
            if (additionalItemsItems != null) {
                // read data.additionalItems.items.size()
                additionalItemsSize = additionalItemsItems.size();
            }
        }
        // data.additionalItems != null ? data.additionalItems.items.size() : 0
        if ((dirtyFlags & 0xfL) == 0 || !dataAdditionalItemsItemsSizeJavaLangInteger0DataAdditionalItemsItemsSizeJavaLangInteger2) {
            // The size falls back to 0 when no input bit is set or additionalItems is null.
            // Example: additionalItems holding 4 items gives 4, and null additionalItems gives 0.
            additionalItemsSize = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // The holder, the size and the handler go to bindCardItemsLimited, which decides how
            // many items to show.
            AssistantBinderAdapters.bindCardItemsLimited(this.additionalInfoContainer, dataAdditionalItems, additionalItemsSize, actionHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.attributes, dataAttribution);
            TextViewBindingAdapter.setText(this.btText, dataActionTitle);
            TextViewBindingAdapter.setText(this.description, dataAdditionalText);
            com.weldatra.advodroid.util.BindingAdapters.loadImage(this.icon, dataIconUrl);
            // The overlay image gets the half_padding dimension, LEFT corner rounding and the
            // model's background colour string along with its URL.
            com.weldatra.advodroid.util.BindingAdapters.loadOverlayImage(this.image, dataImageUrl, this.image.getResources().getDimension(R.dimen.half_padding), com.weldatra.advodroid.imageloading.RoundCornerType.LEFT, dataBackgroundColor);
            TextViewBindingAdapter.setText(this.title, dataPrimaryText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These listeners never change, so they are attached only on the first pass or on a
            // full refresh.
            this.btRejectView.setOnClickListener(mCallback8);
            this.details.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg0) {
        AssistantUserActionsHandler actionHandler = mActionHandler;
        ToDoAcknowledgeCardModel data = mData;
        switch(sourceId) {
            case 1: {
                if (actionHandler != null && data != null) {
                    actionHandler.openAction(data.getAction());
                }
                break;
            }
            case 2: {
                if (actionHandler != null) {
                    actionHandler.performCardButton(data, 1);
                }
                break;
            }
            case 3: {
                if (actionHandler != null) {
                    actionHandler.performCardButton(data, 1);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.additionalItems.items
        flag 1 (0x2L): data
        flag 2 (0x4L): actionHandler
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): data.additionalItems != null ? data.additionalItems.items.size() : 0
        flag 5 (0x20L): data.additionalItems != null ? data.additionalItems.items.size() : 0
    flag mapping end*/
}
