/*
 * Carries the inputs for one content-upload job: the submitted content model, its link and content
 * URIs, a tag and a job type, all fixed when the object is built.
 */
package com.weldatra.advodroid.model;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

public class UploadContentJobModel {
    public final SubmitContentModel submitContentModel;
    /**
     * Unlike the other fields this one is not final, so code holding the object can replace the
     * link after construction.
     */
    public String linkUri;
    public final String contentUri;
    public final String tag;
    public final String jobType;

    public UploadContentJobModel(SubmitContentModel submitContentModel, String linkUri, String contentUri, String tag, String jobType) {
        this.submitContentModel = submitContentModel;
        this.linkUri = linkUri;
        this.contentUri = contentUri;
        this.tag = tag;
        this.jobType = jobType;
    }
}
