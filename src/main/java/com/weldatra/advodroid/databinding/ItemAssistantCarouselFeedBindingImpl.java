/*
 * Binds one carousel card. The item's content goes to AssistantBinderAdapters.bindResultCard
 * together with the card's image and two text views, and a tap on the card root passes that
 * content to the click handler. The setters set bits in mDirtyFlags; executeBindings copies and
 * clears them and then runs the blocks whose masks match. The content object is observed as local
 * field 0, so when it reports a change the card is bound again.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.dh.android.googleplay.R;

public class ItemAssistantCarouselFeedBindingImpl extends ItemAssistantCarouselFeedBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The three child ids go to slots 1–3 of the bindings array; the root card takes slot 0,
        // for 4 slots in all.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardImage, 1);
        viewIdMap.put(R.id.cardText, 2);
        viewIdMap.put(R.id.cardDescription, 3);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback3;

    public ItemAssistantCarouselFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public ItemAssistantCarouselFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the item's content.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the 0xd mask below and is the only bit that attaches the click
                // listener.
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
        if (144 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((AssistantItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so a new handler changes nothing on screen.
     * onClick2 reads mClickHandler at tap time, so the newest handler is still used.
     */
    public void setClickHandler(ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    /**
     * The item model itself is not observed; only its content is, and that registration happens in
     * executeBindings.
     */
    public void setData(AssistantItemModel Data) {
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
                return onChangeResultModel((com.weldatra.advodroid.api.model.assistant.AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeResultModel(com.weldatra.advodroid.api.model.assistant.AssistantResultModel ResultModel, int fieldId) {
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
        com.weldatra.advodroid.api.model.assistant.AssistantResultModel resultModelItem = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;

        // 0xd covers a content change (0x1), data (0x4) and a full refresh (0x8). Example: after a
        // content change alone, 0x1 & 0xd = 0x1, so the content is reread and the card is bound
        // again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.content
                    resultModelItem = data.content;
                }
            // Registration is repeated on each such pass, so the observer follows the current
            // content; with no model it registers null, which drops the old observer.
            updateRegistration(0, resultModelItem);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on the first pass or on a full
            // refresh.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter receives the root card and the three child views, and the content (which
            // may be null) is spread across them there.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindResultCard(this.mboundView0, resultModelItem, this.cardImage, this.cardText, this.cardDescription);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg0) {
        com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler clickHandler = mClickHandler;
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;
        if (clickHandler != null && data != null) {
            clickHandler.onItemClick(data.content);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.content
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
