/*
 * Fills a channel card from AssistantItemModel.content and forwards taps on the card to an
 * ItemClickHandler. setData and setClickHandler store values, set dirty bits and request a rebind.
 * executeBindings reads data.content, registers it as observable slot 0, and gives it to
 * bindResultCard along with the image, name and description views. The content object is observed
 * rather than the item, so its notifications rerun the card binding. The click listener is
 * attached only on the initial bind, and onClick2 reads the current handler and data when the tap
 * happens.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantBotItemChannelViewModelImpl extends AssistantBotItemChannelViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids put the views into slots: cardImage at 1, channelName at 2 and
        // channelDescription at 3. The root CardView takes slot 0.
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.cardImage, 1);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.channelName, 2);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.channelDescription, 3);
    }
    // views
    public final androidx.cardview.widget.CardView cardView;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public AssistantBotItemChannelViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemChannelViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, and it holds data.content.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is the initial-bind flag. It attaches the click listener and, as part of
                // mask 0xdL, binds the card.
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
        // clickHandler
        if (144 == variableId) {
            setClickHandler((com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler) variable);
        }
        // data
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantItemModel) variable);
        }
        else {
            variableSet = false;
        }
            // Ids other than 144 and 91 return false so the caller knows the variable was not
            // taken.
            return variableSet;
    }

    public void setClickHandler(com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2L is in no mask in executeBindings. The handler is only read in onClick2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantItemModel Data) {
        // The item itself is not observed. Its content is registered during executeBindings
        // instead.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataContent((com.weldatra.advodroid.api.model.assistant.AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataContent(com.weldatra.advodroid.api.model.assistant.AssistantResultModel DataContent, int fieldId) {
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
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;
        com.weldatra.advodroid.api.model.assistant.AssistantResultModel dataContent = null;

        // Mask 0xdL combines 0x1L (content changed), 0x4L (data set) and 0x8L (initial bind). A
        // null data gives a null content.
        if ((dirtyFlags & 0xdL) != 0) {



                    // read data.content
                    dataContent = data != null ? data.content : null;
                // Registering on every pass moves the observer to the current content object.
                // Later change notifications from that object set 0x1L through
                // onChangeDataContent.
                updateRegistration(0, dataContent);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The content passed here may be null; bindResultCard fills the image, name and
            // description views from it.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindResultCard(this.cardView, dataContent, this.cardImage, this.channelName, this.channelDescription);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;





        // A tap does nothing unless both the handler and the data are non-null. data.content may
        // still be null when it is passed on.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                clickHandler.onItemClick(data.content);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataContent
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
