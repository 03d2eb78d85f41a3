/*
 * Binds a SubmitContentViewModel and a SubmissionHandler to the submission media layout. Variables
 * arrive through setVariable or the two setters, and each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the instance lock,
 * reads the displayed values from the model in one pass, and pushes texts, hints, visibilities,
 * the color palette and the preview image to the views. Edits in the title and description fields
 * flow back into the model through two inverse listeners, and a tap on the preview container
 * reaches the handler through onClick2. All of this state is shared through mData, mClickHandler
 * and mDirtyFlags.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.weldatra.dh.android.googleplay.R;

/**
 * Each tap arrives in onClick2 from the listener created in the constructor; that listener is
 * built with source id 1, the only id this class uses, so onClick2 does not need to check
 * sourceId.
 */
public class SubmissionMediaViewModelImpl extends SubmissionMediaViewModel  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no child
     * bindings to create.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to their slots in the bindings array; these fill
     * slots 11 through 22, while slots 0 through 10 are found through tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataContainer, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.shimmerLayout, 13);
        sViewsWithIds.put(R.id.shimmerImage, 14);
        sViewsWithIds.put(R.id.shimmerText1, 15);
        sViewsWithIds.put(R.id.shimmerText2, 16);
        sViewsWithIds.put(R.id.shimmerText3, 17);
        sViewsWithIds.put(R.id.shimmerTitle, 18);
        sViewsWithIds.put(R.id.shimmerTitle1, 19);
        sViewsWithIds.put(R.id.shimmerDesc, 20);
        sViewsWithIds.put(R.id.shimmerDesc1, 21);
        sViewsWithIds.put(R.id.shimmerDesc2, 22);
    }
    public final android.view.View.OnClickListener mCallback1;
    // listeners
    public InverseBindingListener contentDescriptionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edited description back into mData.mDescriptionText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SubmissionMediaViewModelImpl.this.contentDescription);
            // mData != null
            boolean dataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel mData = SubmissionMediaViewModelImpl.this.mData;

            // With no model bound the edited text is dropped; the write sets no dirty bit, so it
            // does not trigger a rebind that would push the same text back into the field.
            dataJavaLangObjectNull = (mData) != (null);
            if (dataJavaLangObjectNull) {


                mData.mDescriptionText = callbackArg_0;
            }
        }
    };
    /**
     * Same pattern as the description listener, for the title field: it reads contentTitle's
     * current text and stores it only when a model is bound, without marking anything dirty.
     */
    public InverseBindingListener contentTitleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edited title back into mData.mPreviewCardTitle
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SubmissionMediaViewModelImpl.this.contentTitle);
            // mData != null
            boolean dataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel mData = SubmissionMediaViewModelImpl.this.mData;


            dataJavaLangObjectNull = (mData) != (null);
            if (dataJavaLangObjectNull) {

                mData.mPreviewCardTitle = callbackArg_0;
            }
        }
    };
    /**
     * Bits: 0x1 means the model changed, 0x2 the click handler changed, and 0x4 everything must be
     * rebound; executeBindings also ORs higher bits into its local copy. The field starts as all
     * ones until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public SubmissionMediaViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has 23 bound views, so mapBindings fills an array of 23 slots from view tags
        // and from sViewsWithIds before the main constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public SubmissionMediaViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type expected at that position; the local field count of 0
        // means no observable object is ever registered.
        super(bindingComponent, root, 0
            , (com.even.mricheditor.RichEditorView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[14]
            , (com.weldatra.advodroid.customviews.ShimmerFrameLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each tagged view.
        this.article.setTag(null);
        this.changeContent.setTag(null);
        this.contentDescription.setTag(null);
        this.contentTitle.setTag(null);
        this.info.setTag(null);
        this.notesColorPalette.setTag(null);
        this.paletteDivider.setTag(null);
        this.preview.setTag(null);
        this.previewContainer.setTag(null);
        this.scrollView.setTag(null);
        this.text.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is created, because the first pass (flags 0x4) attaches it to
        // the preview container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this instance's lock by every setter and by
        // executeBindings, so a change made during a pass is not lost.
        synchronized(this) {
                // Plain assignment instead of OR is enough: 0x4 is part of every mask
                // executeBindings tests, so the full pass also redoes the work of the other bits.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that this binding has no such variable.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel) variable);
        }
        else if (144 == variableId) {
            setClickHandler((com.weldatra.advodroid.submitcontent.SubmissionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel Data) {
        // The model is not registered for observation, so changes made inside it reach the views
        // only on a later pass whose flags include 0x1 or 0x4.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding right away; the views themselves change only
        // when executeBindings runs.
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(com.weldatra.advodroid.submitcontent.SubmissionHandler ClickHandler) {
        // Bit 0x2 is in no mask that executeBindings tests, since onClick2 reads mClickHandler at
        // tap time; setting a handler updates no view.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so there are no field changes to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so bits set by a setter
        // during this pass schedule another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local so the whole pass works on the same object.
        com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel data = mData;
        int dataShouldShowContentPreviewViewVISIBLEViewGONE = 0;
        java.lang.String dataDescriptionText = null;
        int dataIsNotArticleViewVISIBLEViewGONE = 0;
        boolean dataShouldShowContentPreview = false;
        int dataContentTypeNOTEViewVISIBLEViewGONE = 0;
        java.lang.String dataDescriptionHint = null;
        java.lang.String dataChangeActionText = null;
        boolean dataIsArticle = false;
        java.lang.String dataPreviewCardTitle = null;
        java.lang.String dataContentSummary = null;
        java.lang.String dataPreviewImagePath = null;
        boolean dataIsNotArticle = false;
        int dataIsNotImageTypeViewVISIBLEViewGONE = 0;
        java.lang.String dataTitleHint = null;
        java.lang.String dataDisplayName = null;
        int dataShouldShowInfoViewVISIBLEViewGONE = 0;
        int dataIsArticleViewVISIBLEViewGONE = 0;
        boolean dataShouldShowInfo = false;
        com.weldatra.advodroid.submitcontent.SubmitContentType dataContentType = null;
        boolean dataIsNotImageType = false;
        int dataDefaultImageRes = 0;

        // Bits 0x1 and 0x4 both require re-reading the model: after setData then setClickHandler
        // the flags are 0x3, and 0x3 & 0x5 is 0x1, so the views refresh; after setClickHandler
        // alone the flags are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model every local keeps its default: texts and hints null, image
                // resource 0 and every boolean false, which later turns each visibility into GONE.
                if (data != null) {
                    // read data.mDescriptionText
                    dataDescriptionText = data.mDescriptionText;
                    // read data.displayName
                    dataDisplayName = data.getDisplayName();
                    // read data.shouldShowContentPreview
                    dataShouldShowContentPreview = data.shouldShowContentPreview();
                    // read data.mContentType
                    dataContentType = data.mContentType;
                    // read data.mTitleHint
                    dataTitleHint = data.mTitleHint;
                    // read data.changeActionText
                    dataChangeActionText = data.getChangeActionText();
                    // read data.mPreviewCardTitle
                    dataPreviewCardTitle = data.mPreviewCardTitle;
                    // read data.defaultImageRes
                    dataDefaultImageRes = data.getDefaultImageRes();
                    // read data.isNotArticle()
                    dataIsNotArticle = data.isNotArticle();
                    // read data.isNotImageType()
                    dataIsNotImageType = data.isNotImageType();
                    // read data.mDescriptionHint
                    dataDescriptionHint = data.mDescriptionHint;
                    // read data.isArticle
                    dataIsArticle = data.isArticle();
                    // read data.contentSummary
                    dataContentSummary = data.getContentSummary();
                    // read data.previewImagePath
                    dataPreviewImagePath = data.getPreviewImagePath();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if(dataShouldShowContentPreview) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataIsNotArticle) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataIsNotImageType) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataIsArticle) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read data.shouldShowContentPreview ? View.VISIBLE : View.GONE
                dataShouldShowContentPreviewViewVISIBLEViewGONE = ((dataShouldShowContentPreview) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.mContentType == SubmitContentType.NOTE
                dataContentTypeNOTEViewVISIBLEViewGONE = ((dataContentType) == (com.weldatra.advodroid.submitcontent.SubmitContentType.NOTE)) ? 1 : 0;
            // read data.isNotArticle() ? View.VISIBLE : View.GONE
            dataIsNotArticleViewVISIBLEViewGONE = ((dataIsNotArticle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.isNotImageType() ? View.VISIBLE : View.GONE
            dataIsNotImageTypeViewVISIBLEViewGONE = ((dataIsNotImageType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.isArticle ? View.VISIBLE : View.GONE
            dataIsArticleViewVISIBLEViewGONE = ((dataIsArticle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read StringUtils.isNotBlank(data.contentSummary)
            dataShouldShowInfo = org.apache.commons.lang3.StringUtils.isNotBlank(dataContentSummary);
                // The NOTE test is first held as 1 or 0 in the visibility variable and only
                // afterwards turned into VISIBLE or GONE; the palette and its divider share that
                // result.
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataContentTypeNOTEViewVISIBLEViewGONE != 0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // Info is shown only when the content summary has a non-whitespace character;
                    // StringUtils.isNotBlank is false for null, empty or all-whitespace text, so a
                    // summary of two spaces hides the info view.
                    if(dataShouldShowInfo) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read data.mContentType == SubmitContentType.NOTE ? View.VISIBLE : View.GONE
                dataContentTypeNOTEViewVISIBLEViewGONE = ((dataContentTypeNOTEViewVISIBLEViewGONE != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read data.shouldShowInfo ? View.VISIBLE : View.GONE
                dataShouldShowInfoViewVISIBLEViewGONE = ((dataShouldShowInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies all derived values in one place; each field gets its hint before its text, and
        // each field's visibility follows a different model test: isNotArticle for the
        // description, isNotImageType for the title.
        if ((dirtyFlags & 0x5L) != 0) {

            this.article.setVisibility(dataIsArticleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeContent, dataChangeActionText);
            this.contentDescription.setHint(dataDescriptionHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentDescription, dataDescriptionText);
            this.contentDescription.setVisibility(dataIsNotArticleViewVISIBLEViewGONE);
            this.contentTitle.setHint(dataTitleHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, dataPreviewCardTitle);
            this.contentTitle.setVisibility(dataIsNotImageTypeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, dataContentSummary);
            this.info.setVisibility(dataShouldShowInfoViewVISIBLEViewGONE);
            this.notesColorPalette.setVisibility(dataContentTypeNOTEViewVISIBLEViewGONE);
            // Receives the model itself, which is null when no model is bound.
            com.weldatra.advodroid.submitcontent.SubmissionMediaView.setupColorPalette(this.notesColorPalette, data);
            this.paletteDivider.setVisibility(dataContentTypeNOTEViewVISIBLEViewGONE);
            // Passes the progress bar along with the image view, the preview path and the default
            // image resource, which are null and 0 when no model is bound.
            com.weldatra.advodroid.submitcontent.SubmissionMediaView.loadImage(this.preview, this.progress, dataPreviewImagePath, dataDefaultImageRes);
            this.previewContainer.setVisibility(dataShouldShowContentPreviewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataDisplayName);
        }
        // Only the full-rebind bit attaches the text watchers and the preview click listener,
        // because none of them depend on a variable; after the constructor's first pass they stay
        // attached.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentDescriptionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTitleAttrChanged);
            this.previewContainer.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        com.weldatra.advodroid.submitcontent.SubmissionHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // The handler is read at tap time, so the one set most recently is used; with none set the
        // tap does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onAddContentClicked();
        }
    }
}
