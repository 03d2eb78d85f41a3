/*
 * Keeps the list of in-progress upload rows for one short-list card and mirrors it into a
 * ViewGroup by hand. Uploading events go through addOrUpdatelistCardModels, which reuses or
 * creates a row model and drops it once finished. Each add or remove on the observable list
 * reaches EntryChangeListener, which inflates or removes row views at the matching positions. Row
 * buttons call back here to cancel, retry or remove, forwarding to the click handler, and when the
 * list empties the listener unregisters itself and tells NoActiveUploadsCallback.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UploadContentShortListCardModel extends BaseObservable implements UploadVideoClickHandler, OrderedModel {
    public static final String TAG = "UPLOAD_TAG";

    public ApplicationConstants.ShortListType mShortLisType;
    public String mProfileId;
    public final UploadingContentCardClickHandler mContentCardClickHandler;
    /**
     * Row models in display order; the bound target's child views are kept at the same indices,
     * which the removal callback relies on.
     */
    public final ObservableArrayList<UploadContentShortListCardDataModel> mShortlistCardModels;
    /**
     * Created lazily by getEntryChangeListener and then reused, so it keeps the target and layout
     * from its first call.
     */
    public EntryChangeListener entryChangeListener;
    public final NoActiveUploadsCallback mNoActiveUploadsCallback;
    public final int mModelOrderPosition;

    public UploadContentShortListCardModel(ApplicationConstants
                                                   .ShortListType shortLisType, String userId,
                                           UploadingContentCardClickHandler articleCardClickHandler,
                                           NoActiveUploadsCallback noActiveUploadsCallback, int modelOrderPosition) {
        mShortLisType = shortLisType;
        mProfileId = userId;
        mNoActiveUploadsCallback = noActiveUploadsCallback;
        mContentCardClickHandler = articleCardClickHandler;
        mModelOrderPosition = modelOrderPosition;
        mShortlistCardModels = new ObservableArrayList<>();
    }

    /**
     * Sets view state 0, clears the row container when there are no rows, registers the cached
     * listener on the list and rebuilds one view per existing row. The listener is registered
     * before the rebuild, so later list changes keep the views in step.
     */
    public static void bindContentListCardModel(SCMultiStateView view, UploadContentShortListCardModel modActivityShortListCardModel) {
        ViewGroup target = (ViewGroup) view.findViewById(R.id.dataList);

        view.setViewState(0);
        if (modActivityShortListCardModel.mShortlistCardModels.size() == 0) {
            target.removeAllViews();
        }

        UploadContentShortListCardModel.EntryChangeListener entryChangeListener = modActivityShortListCardModel.getEntryChangeListener(target, R.layout.uploading_short_list_row, modActivityShortListCardModel);
        modActivityShortListCardModel.mShortlistCardModels.addOnListChangedCallback(entryChangeListener);
        modActivityShortListCardModel.resetViews(target, R.layout.uploading_short_list_row, (modActivityShortListCardModel.mShortlistCardModels));
    }

    //Return the UploadContentShortListCardDataModel with the job tag as in the  UploadingContentEvent.
    private UploadContentShortListCardDataModel getCurrentModel(UploadingContentEvent uploadingContent) {
        for (UploadContentShortListCardDataModel model : mShortlistCardModels) {
            // Each row's job tag is compared with the event's title; StringUtils.equals treats two
            // nulls as equal, so a row with no tag matches an event with no title.
            if(StringUtils.equals(model.getJobTag(),uploadingContent.getTitle())) {
                //We already have a model with the same job tag just update it.
                model.update(uploadingContent);
                return model;
            }
        }
        //we did not find a matching model with a job tag hence create a new model and and add it the list
        UploadContentShortListCardDataModel newModel = new UploadContentShortListCardDataModel();
        newModel.update(uploadingContent);
        // Adding to the observable list fires onItemRangeInserted, which inflates the new row's
        // view.
        mShortlistCardModels.add(newModel);
        return newModel;
    }

    /**
     * Discards all child views and inflates one binding per item in list order, passing each index
     * as the row position; a layout id of 0 leaves the target empty.
     */
    private void resetViews(ViewGroup target, int layoutId, java.util.List items) {
        target.removeAllViews();
        if (layoutId == 0) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) target.getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < items.size(); i++) {
            ViewDataBinding v = this.bindLayout(inflater, target, layoutId, items.get(i), i);
            target.addView(v.getRoot());
        }
    }

    /**
     * A finished model is removed right after its final update, which removes its view and may
     * fire the no-active-uploads callback; an unfinished one stays listed.
     */
    public void addOrUpdatelistCardModels(UploadingContentEvent uploadingContent) {
        UploadContentShortListCardDataModel currentModel = getCurrentModel(uploadingContent);
        if(currentModel.isFinished() && mShortlistCardModels.contains(currentModel)) {
           mShortlistCardModels.remove(currentModel);
        }
    }

    @Override
    public void onCancelUploadingClick(View view, UploadContentShortListCardDataModel model) {
        // The row is removed before the handler is told, so its view is already gone when the
        // cancel handling runs.
        mShortlistCardModels.remove(model);
        mContentCardClickHandler.onCancelUploading(model);
    }

    @Override
    public void onRetryUploadingClick(View view, UploadContentShortListCardDataModel model) {
        // Retry is passed on only while the local file exists or content URIs remain; otherwise a
        // long retry-error toast is shown.
        if (model.isModelValid()) {
            mContentCardClickHandler.onRetryUploading(model);
        } else {
            ToastUtil.showToast(view.getContext(), R.string.retry_upload_error, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel model) {
        mShortlistCardModels.remove(model);
        mContentCardClickHandler.onRemoveFromUploadingList(model);
    }
    /**
     * Inflates the layout without attaching it, then sets generated binding variables to the row
     * data, this card model and the row position.
     */
    public ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup
            target, int layoutId, Object data, int position) {
        ViewDataBinding v;
        v = DataBindingUtil.inflate(inflater, layoutId, target, false);
        boolean bindSuccess;

        // numeric ids are the generated data binding variable ids
        bindSuccess = v.setVariable(91, data);

        // setVariable returns false when the layout declares no such variable; only this first
        // result is checked and logged.
        if (!bindSuccess) {
            Timber.e("There is no variable 'data' in layout %s", target.getResources()
                    .getResourceEntryName(layoutId));
        }
        v.setVariable(70, this);
        v.setVariable(141, position);
        return v;
    }

    public UploadContentShortListCardModel.EntryChangeListener getEntryChangeListener(ViewGroup target, int layoutId, UploadContentShortListCardModel modActivityShortListCardModel) {
        if (entryChangeListener == null) {
            entryChangeListener = new UploadContentShortListCardModel.EntryChangeListener(target, layoutId, modActivityShortListCardModel);
        }
        return entryChangeListener;
    }

    @Override
    public int getModelOrderPosition() {
        return mModelOrderPosition;
    }

    /**
     * custom implementation of ListObservableArray onListChange callbacks
     */
    public class EntryChangeListener extends ObservableList.OnListChangedCallback {

        public final ViewGroup mTarget;
        public final int mLayoutId;
        public final UploadContentShortListCardModel mCardModel;

        public EntryChangeListener(ViewGroup target, int layoutId, UploadContentShortListCardModel cardModel) {
            mTarget = target;
            mLayoutId = layoutId;
            mCardModel = cardModel;
        }

        @Override
        public void onChanged(ObservableList sender) {
            // On a whole-list change, an empty list unregisters the shared listener and reports
            // that no uploads are active.
            if(sender.size() == 0) {
                sender.removeOnListChangedCallback(entryChangeListener);
                mNoActiveUploadsCallback.noActiveUploads();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) mTarget.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Walks the inserted range from its last index down to positionStart, binding each
            // item with its own index and appending its root view to the end of the target.
            for (int i = positionStart + itemCount - 1; i >= positionStart; i--) {
                Object data = sender.get(i);
                ViewDataBinding v = mCardModel.bindLayout(inflater, mTarget, mLayoutId, data, i);
                mTarget.addView(v.getRoot());
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {

            if (mLayoutId == 0) {
                return;
            }

            for (int i = 0; i < itemCount; i++) {
                // Removing at positionStart repeatedly works because each removal shifts later
                // children down one place: removing three rows from index 1 calls removeViewAt(1)
                // three times.
                mTarget.removeViewAt(positionStart);
            }

            // Once the last row is gone the listener detaches from the list and the callback
            // fires, so the list is watched again only after another bind.
            if(sender.size() == 0) {
                sender.removeOnListChangedCallback(entryChangeListener);
                mNoActiveUploadsCallback.noActiveUploads();
            }


        }
    }

    /**
     * Told when the upload list empties, from either a whole-list change or a removal.
     */
    public interface NoActiveUploadsCallback {
        public void noActiveUploads();
    }
}
