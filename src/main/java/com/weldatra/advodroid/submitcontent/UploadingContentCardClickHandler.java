/*
 * View-free callbacks for retrying, cancelling or removing one item in the uploading list,
 * identified by its card data model.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public interface UploadingContentCardClickHandler {
    void onRetryUploading(UploadContentShortListCardDataModel model);
    void onCancelUploading(UploadContentShortListCardDataModel model);
    void onRemoveFromUploadingList(UploadContentShortListCardDataModel model);
}
