/*
 * Binds one row of the upload list to an UploadContentShortListCardDataModel: a title, a progress
 * text, a circular progress for video uploads, a loading bar for other states, an error area with
 * retry and remove buttons, and a cancel button. Setting the model registers it for observation,
 * and each observed property maps to its own dirty bit. executeBindings then recomputes and pushes
 * only the views that depend on changed properties. Clicks on the cancel, retry and remove views
 * go through listener objects back into onClick2, which reads the current handler and model at
 * click time and calls the matching handler method.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.dh.android.googleplay.R;

public class UploadingShortListRowBindingImpl extends UploadingShortListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton removeButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView progressText;
    @NonNull
    public final android.widget.LinearLayout errorLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView retryButton;
    @NonNull
    public final android.widget.RelativeLayout progressLayout;
    @NonNull
    public final com.jackandphantom.circularprogressbar.CircleProgressbar circleProgress;
    @NonNull
    public final android.view.View cancelButton;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public UploadingShortListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: index 0 is the root FrameLayout, 1 the background and 2 to
        // 10 the other views. All are found by their binding tags, since no view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UploadingShortListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.background.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
        this.removeButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.progressText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.progressText.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[4];
        this.errorLayout.setTag(null);
        this.retryButton = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.retryButton.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[6];
        this.progressLayout.setTag(null);
        this.circleProgress = (com.jackandphantom.circularprogressbar.CircleProgressbar) bindings[7];
        this.circleProgress.setTag(null);
        this.cancelButton = (android.view.View) bindings[8];
        this.cancelButton.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[9];
        this.loadingBar.setTag(null);
        setRootTag(root);
        // The number given to each listener is the source id passed back to onClick2: 2 is the
        // cancel view (onCancelUploadingClick), 1 the retry button (onRetryUploadingClick) and 3
        // the remove button (onRemoveFromUplodingListClick). The field names do not follow these
        // ids.
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flag value with the single invalidate bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask in executeBindings, so an invalidate recomputes
                // every view. It also reattaches the click listeners, which no other bit does.
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
        // Ids 141, 70 and 91 are the only ones accepted; for any other id the method returns false
        // and changes nothing.
        if (141 == variableId) {
            setPosition((int) variable);
        }
        else if (70 == variableId) {
            setCardClickHandler((com.weldatra.advodroid.submitcontent.UploadVideoClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardClickHandler(@Nullable com.weldatra.advodroid.submitcontent.UploadVideoClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, so changing the handler redraws nothing;
            // onClick2 reads mCardClickHandler only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel Data) {
        // Observes the new model as local field 0; its property notifications reach onChangeData
        // through onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's notifications to dirty bits: field 0 (whole object) gives 0x1, 153 the
     * title bit 0x8, 82 displayed progress 0x10, 154 error 0x20, 64 repeatable 0x40, 56 submission
     * state 0x80 and 84 progress 0x100. These meanings follow from which block of executeBindings
     * tests each bit. Any other field id is ignored and returns false.
     */
    public final boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A change arriving during this pass sets
            // fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataDisplayedProgress = null;
        com.weldatra.advodroid.ApplicationConstants.SubmissionState dataSubmissionState = null;
        boolean dataError = false;
        float dataProgress = 0f;
        // data may be null, and every read below then keeps its default. The title then shows the
        // no_description string, the loading bar and the empty progress text are visible, the
        // progress circle is hidden and its progress is set to 0.
        com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
        boolean isRepeatable = false;
        java.lang.String viewDataTitleTitleTextResourcesGetStringRStringNo_description = null;
        boolean dataTitleNotBlank = false;
        boolean booleanSetVisibleProgressText = false;
        boolean progressLayoutVisible = false;
        boolean loadingBarVisible = false;
        boolean uploadingView = false;
        boolean isLoadingBar = false;

        // Mask 0x3f9 is the union of every data-dependent bit plus the invalidate bit, so the
        // block is skipped when only the click-handler bit 0x4 is set.
        if ((dirtyFlags & 0x3f9L) != 0) {


            // The title is recomputed on bit 0x1 (new model), 0x8 (title changed) or 0x200
            // (invalidate). The later blocks follow the same pattern, each with its own property
            // bit.
            if ((dirtyFlags & 0x209L) != 0) {
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }


                    // read StringUtils.isNotBlank(data.title)
                    dataTitleNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataTitle);
                // Bits 0x800 and 0x400 record which side of the title condition was taken, on the
                // local copy of the flags only.
                if((dirtyFlags & 0x209L) != 0) {
                    if(dataTitleNotBlank) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read StringUtils.isNotBlank(data.title) ? data.title : @string/no_description
                    viewDataTitleTitleTextResourcesGetStringRStringNo_description = dataTitleNotBlank ? dataTitle : titleText.getResources().getString(R.string.no_description);
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (data != null) {
                        // read data.displayedProgress
                        dataDisplayedProgress = data.getDisplayedProgress();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (data != null) {
                        // read data.isRepeatable
                        isRepeatable = data.isRepeatable();
                    }
            }
            // State and error are read together because both visibility results depend on both.
            // UPLOADING_VIDEO without an error shows the progress circle, any other state without
            // an error shows the loading bar, and an error hides both.
            if ((dirtyFlags & 0x2a1L) != 0) {

                    if (data != null) {
                        // read data.submissionState
                        dataSubmissionState = data.getSubmissionState();
                        // read data.error
                        dataError = data.isError();
                    }


                    // read data.submissionState == (com.weldatra.advodroid.ApplicationConstants.SubmissionState.UPLOADING_VIDEO)
                    uploadingView = (dataSubmissionState) == (com.weldatra.advodroid.ApplicationConstants.SubmissionState.UPLOADING_VIDEO);
                    // read data.submissionState != (com.weldatra.advodroid.ApplicationConstants.SubmissionState.UPLOADING_VIDEO)
                    isLoadingBar = (dataSubmissionState) != (com.weldatra.advodroid.ApplicationConstants.SubmissionState.UPLOADING_VIDEO);


                    // read !data.error
                    booleanSetVisibleProgressText = !dataError;
                    // the progress circle shows only while a video uploads without error
                    progressLayoutVisible = uploadingView & booleanSetVisibleProgressText;
                    // the loading bar shows in any other state without error
                    loadingBarVisible = isLoadingBar & booleanSetVisibleProgressText;
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (data != null) {
                        // read data.progress
                        dataProgress = data.getProgress();
                    }
            }
        }
        // The preview image is bound only on a new model or an invalidate, since no property bit
        // is included in this mask.
        if ((dirtyFlags & 0x201L) != 0) {
            com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel.uploadingContentPreviewImage(this.background, data);
        }
        // The error bit 0x20 lies inside mask 0x2a1, so dataError and its negation are already
        // computed when this block runs. With an error, the remove button and error layout show
        // and the progress text hides; without one, the reverse.
        if ((dirtyFlags & 0x221L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.removeButton, dataError);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.progressText, booleanSetVisibleProgressText);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.errorLayout, dataError);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers, and
        // they stay in place across later rebinds.
        if ((dirtyFlags & 0x200L) != 0) {
            this.removeButton.setOnClickListener(mCallback3);
            this.retryButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewDataTitleTitleTextResourcesGetStringRStringNo_description);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, dataDisplayedProgress);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.retryButton, isRepeatable);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.progressLayout, progressLayoutVisible);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.loadingBar, loadingBarVisible);
        }
        // dataProgress is a float passed straight to the circular progress bar; with a null model
        // it is 0.
        if ((dirtyFlags & 0x301L) != 0) {
            this.circleProgress.setProgress(dataProgress);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // cardClickHandler!= null
                boolean cardClickHandlerJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;


                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {



                    cardClickHandler.onRetryUploadingClick(callbackArg_0, data);
                }
                break;
            }
            // Id 2 belongs to mCallback1, the cancel view's listener.
            case 2: {
                // cardClickHandler!= null
                boolean cardClickHandlerJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;


                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {



                    cardClickHandler.onCancelUploadingClick(callbackArg_0, data);
                }
                break;
            }
            // Id 3 belongs to mCallback3, the remove button's listener.
            case 3: {
                // cardClickHandler!= null
                boolean cardClickHandlerJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;


                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {



                    cardClickHandler.onRemoveFromUplodingListClick(callbackArg_0, data);
                }
                break;
            }
        }
    }

    // the position variable is accepted but not bound
    public void setPosition(int position) {}

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
