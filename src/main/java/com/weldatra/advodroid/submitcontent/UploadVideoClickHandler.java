/*
 * Callbacks for retrying, cancelling or removing an uploading item, each given the clicked view
 * and that item's card data model.
 */
package com.weldatra.advodroid.submitcontent;

import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public interface UploadVideoClickHandler {
    void onRetryUploadingClick(View v, UploadContentShortListCardDataModel model);
    void onCancelUploadingClick(View v, UploadContentShortListCardDataModel model);
    void onRemoveFromUplodingListClick(View v, UploadContentShortListCardDataModel model);

}
