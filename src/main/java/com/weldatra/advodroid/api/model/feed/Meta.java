/*
 * Response metadata carrying the Page read from the "page" key, plus a local animateResultView
 * flag.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

public class Meta {
    public boolean animateResultView;

    @SerializedName("page")
    public Page page;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
