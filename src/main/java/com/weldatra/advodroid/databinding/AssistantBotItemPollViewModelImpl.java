/*
 * Binds a poll card to an AssistantItemModel. The content's title and description go to two text
 * views, AssistantBinderAdapters loads an icon from the content, and the first entry of
 * content.pollResults decides whether the description text or the LinearLayout holding the image
 * is shown. Two observer slots are used: 0 for the content and 1 for that first poll result. Their
 * changes, like the setters, only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits and reruns just the updates whose mask they hit, and a card click
 * forwards the content to an ItemClickHandler.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantBotItemPollViewModelImpl extends AssistantBotItemPollViewModel implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    @NonNull
    public final android.widget.LinearLayout mboundView2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;

    // click callback
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AssistantBotItemPollViewModelImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AssistantBotItemPollViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 observes content and 1 the first poll result. Bindings slots 1
        // and 4 become carouselPollResult and carouselPollTitle.
        super(bindingComponent, root, 2
                        , (android.widget.TextView) bindings[1]
                        , (android.widget.TextView) bindings[4]
        );
        this.carouselPollResult.setTag(null);
        this.carouselPollTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Narrows the all-ones initial mDirtyFlags to 0x10, which masks 0x10, 0x19 and 0x1b all
        // contain, so the first pass sets everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 144 and 91 are the variable ids for clickHandler and data; any other id changes nothing
        // and returns false.
        boolean variableSet = true;
        // 144: clickHandler, 91: data
        if (144 == variableId) {
            setClickHandler((com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler ClickHandler) {
        // No mask tests bit 0x4; onClick2 reads mClickHandler at click time.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantItemModel Data) {
        // Bit 0x8 is in 0x19 and 0x1b, so a new item refreshes the texts, the icon and both
        // visibilities.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match updateRegistration(0, content) and updateRegistration(1,
        // dataPollResult) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.weldatra.advodroid.api.model.assistant.AssistantResultModel) object, fieldId);
            case 1 :
                return onChangePollResult((com.weldatra.advodroid.api.model.assistant.AssistantPollResult) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(com.weldatra.advodroid.api.model.assistant.AssistantResultModel Content, int fieldId) {
        // Only fieldId 0, a whole-object change, counts. Bit 0x1 refreshes the texts, the icon and
        // the visibility, since content also yields the first poll result.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePollResult(com.weldatra.advodroid.api.model.assistant.AssistantPollResult PollResult, int fieldId) {
        // Bit 0x2 passes 0x1b but not 0x19, so only the visibilities are re-applied. For example,
        // the first result's icon turning null makes carouselPollResult VISIBLE and mboundView2
        // GONE.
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
            // The bits are copied and zeroed under the lock, so changes made during this pass set
            // new bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContentTitle = null;
        com.weldatra.advodroid.api.model.assistant.AssistantPollResult dataPollResult = null;
        int dataPollResultPollIconJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int dataPollResultPollIconJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String dataContentDescription = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;
        boolean pollIconJavaLangObjectNull = false;
        java.util.List<com.weldatra.advodroid.api.model.assistant.AssistantPollResult> contentPollResults = null;
        com.weldatra.advodroid.api.model.assistant.AssistantResultModel content = null;

        if ((dirtyFlags & 0x1bL) != 0) {



            // With data null, content and the poll result stay null, both slots lose their
            // observer, the texts get null and the icon counts as absent.
            if (data != null) {
                // read data.content
                content = data.content;
            }
            updateRegistration(0, content);


            if (((dirtyFlags & 0x19L) != 0)) {
                // read data.content.description
                dataContentDescription = (content != null) ? content.getDescription() : null;
                // read data.content.title
                dataContentTitle = (content != null) ? content.getTitle() : null;
            }
            // read data.content.pollResults
            contentPollResults = (content != null) ? content.pollResults : null;
            // read data.content.pollResults.get(0)
            dataPollResult = (contentPollResults != null && !contentPollResults.isEmpty()) ? contentPollResults.get(0) : null;
            // Only the first entry of pollResults is observed; a null or empty list gives null
            // here and leaves slot 1 without an observer.
            updateRegistration(1, dataPollResult);


            // read data.content.pollResults.get(0).pollIcon != null
            pollIconJavaLangObjectNull = ((dataPollResult != null) ? dataPollResult.getPollIcon() : null) != (null);
            if((dirtyFlags & 0x1b) != 0) {
                if(pollIconJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read data.content.pollResults.get(0).pollIcon != null ? View.GONE : View.VISIBLE
            dataPollResultPollIconJavaLangObjectNullViewGONEViewVISIBLE = ((pollIconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read data.content.pollResults.get(0).pollIcon != null ? View.VISIBLE : View.GONE
            dataPollResultPollIconJavaLangObjectNullViewVISIBLEViewGONE = ((pollIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The listener is attached only on a full rebind, and later passes keep it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // loadPollResultIcon receives content, not the poll result, and runs only under 0x19, so a
        // change on the poll result alone does not reach it.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carouselPollResult, dataContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carouselPollTitle, dataContentTitle);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadPollResultIcon(this.mboundView3, content);
        }
        // The two values are opposites. With a poll icon, carouselPollResult is GONE and
        // mboundView2 VISIBLE; without one it is the reverse, so exactly one of them shows.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.carouselPollResult.setVisibility(dataPollResultPollIconJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(dataPollResultPollIconJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler clickHandler = mClickHandler;
        // data.content
        com.weldatra.advodroid.api.model.assistant.AssistantResultModel dataContent = null;
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantItemModel data = mData;



        dataJavaLangObjectNull = (data) != (null);
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Nothing happens unless handler and item are both set; data.content is passed even when
        // it is null.
        if (clickHandlerJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {

                // read data.content
                dataContent = data.content;

                clickHandler.onItemClick(dataContent);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): pollResult
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): data
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): data.content.pollResults.get(0).pollIcon != null
        flag 6 (0x40L): data.content.pollResults.get(0).pollIcon == null
        flag 7 (0x80L): data.content.pollResults.get(0).pollIcon != null
        flag 8 (0x100L): data.content.pollResults.get(0).pollIcon == null
    flag mapping end*/
}
