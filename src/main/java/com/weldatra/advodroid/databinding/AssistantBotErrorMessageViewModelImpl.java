/*
 * Shows the search error from an AssistantMessageModel, with a retry button that repeats the
 * failed search. The setters store the avatar resource, the data and the search delegate, set
 * their dirty bits and request a rebind. executeBindings puts the error reason in the text view,
 * passes the data and avatar resource to the included avatar binding, sets the avatar's
 * visibility, and attaches the retry listener on the first bind. A tap on retry reaches onClick2,
 * which passes the stored query, endpoint, verb and payload to fetchResults. The avatar binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantBotErrorMessageViewModelImpl extends AssistantBotErrorMessageViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 4 slots. setIncludes on the root (index 0) puts the view_assistant_avatar
        // binding in slot 3, which the constructor casts to ViewAssistantAvatarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {3},
            new int[] {com.weldatra.dh.android.googleplay.R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageButton retryButton;
    // listeners
    public final android.view.View.OnClickListener retryClickListener;

    public AssistantBotErrorMessageViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot layout: 0 is the root LinearLayout, 1 is assistantText, 2 is retryButton and 3 is
        // the included avatar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotErrorMessageViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: slot 0 for the avatar binding and slot 1 for the data
        // model.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.assistantText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is the initial-bind flag. It is the only bit that attaches the retry
                // listener, and it is part of the masks 0x12L and 0x14L, so a full invalidate
                // sends every value again.
                mDirtyFlags = 0x10L;
        }
        // The avatar is invalidated as well, so both bindings refresh on the next pass.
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
        // Pending work in the avatar counts as pending here, because executeBindings runs the
        // avatar's bindings.
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // avatarResource
        if (134 == variableId) {
            setAvatarResource((java.lang.Integer) variable);
        }
        // data
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        // searchDelegate
        else if (13 == variableId) {
            setSearchDelegate((com.weldatra.advodroid.assistantredux.search.SearchDelegate) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is not observed, so only calls to this setter update the avatar, through bit 0x4L.
     */
    public void setAvatarResource(java.lang.Integer AvatarResource) {
        this.mAvatarResource = AvatarResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x8L is in no mask in executeBindings. The delegate is only read when retry is tapped.
     */
    public void setSearchDelegate(com.weldatra.advodroid.assistantredux.search.SearchDelegate SearchDelegate) {
        this.mSearchDelegate = SearchDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer avatarResource = mAvatarResource;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        java.lang.String dataSearchErrorReason = null;
        com.weldatra.advodroid.assistantredux.search.SearchError dataSearchError = null;
        boolean dataDisplayAvatar = false;
        int dataDisplayAvatarViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x12L means the data changed or this is the initial bind. With null data, the
        // reason stays null and displayAvatar stays false, so the text is cleared and the avatar
        // becomes INVISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {



                if (data != null) {
                    // read data.searchError
                    dataSearchError = data.searchError;
                    // read data.displayAvatar
                    dataDisplayAvatar = data.displayAvatar;
                }
            // Bits 0x40L and 0x20L record which branch of the visibility expression applies in
            // this pass.
            if((dirtyFlags & 0x12L) != 0) {
                if(dataDisplayAvatar) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (dataSearchError != null) {
                    // read data.searchError.reason
                    dataSearchErrorReason = dataSearchError.reason;
                }


                // read data.displayAvatar ? View.VISIBLE : View.INVISIBLE
                dataDisplayAvatarViewVISIBLEViewINVISIBLE = ((dataDisplayAvatar) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The model goes to the avatar binding even when it is null.
            this.assistantAvatar.setData(data);
            this.assistantAvatar.getRoot().setVisibility(dataDisplayAvatarViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assistantText, dataSearchErrorReason);
        }
        // Mask 0x14L means avatarResource changed or this is the initial bind.
        if ((dirtyFlags & 0x14L) != 0) {

            this.assistantAvatar.setAvatarResource(avatarResource);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.retryButton.setOnClickListener(this.retryClickListener);
        }
        // Runs the avatar's pending bindings after values are pushed into it, so it shows them in
        // the same pass.
        executeBindingsOn(assistantAvatar);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        // SearchDelegate
        com.weldatra.advodroid.assistantredux.search.SearchDelegate SearchDelegate = mSearchDelegate;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // SearchDelegate != null
        boolean SearchDelegateJavaLangObjectNull = false;




        // Nothing happens unless the delegate, the data and data.searchError are all non-null.
        // They are read when the tap happens, so the latest setter values apply.
        SearchDelegateJavaLangObjectNull = (SearchDelegate) != (null);
        if (SearchDelegateJavaLangObjectNull) {


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                com.weldatra.advodroid.assistantredux.search.SearchError searchErrorData = data.searchError;
                if (searchErrorData !=null) {

                    // Retry repeats the request stored in the error, using its query, endpoint,
                    // apiVerb and payloadString.
                    SearchDelegate.fetchResults(searchErrorData.query, searchErrorData.endpoint, searchErrorData.apiVerb, searchErrorData.payloadString);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assistantAvatar
        flag 1 (0x2L): data
        flag 2 (0x4L): avatarResource
        flag 3 (0x8L): searchDelegate
        flag 4 (0x10L): null
        flag 5 (0x20L): data.displayAvatar ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): data.displayAvatar ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
