/*
 * Holds the current user id, a source, and either a content id or an argument Bundle, and resets
 * all but the source when the cache is cleared.
 */
package com.weldatra.advodroid.cache;

import android.os.Bundle;

public class UserDataCacheManager implements CacheListener{

    public String userId = null;
    public String contentId = null;
    public String source = null;
    public Bundle bundle;

    @Override
    public void onCacheCleared() {
        // source is left unchanged when the cache is cleared.
        userId = null;
        contentId = null;
        clearBundle();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUserId() {
        return userId;
    }


    public Bundle getBundle() {
        return bundle;
    }

    public String getSource() {
        return source;
    }

    /**
     * Empties the Bundle itself before dropping it, so any other holder of the same object also
     * sees it empty.
     */
    public void clearBundle() {
        if(bundle != null) {
            bundle.clear();
            bundle = null;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setContentId(String contentId) {
        // Setting a content id discards the bundle, so at most one of the two is held at a time.
        clearBundle();
        this.contentId = contentId;
    }

    public void setBundle(Bundle bundle, String intentType) {
        // setContentId(null) clears the previous bundle, so the new bundle replaces both. The
        // bundle must be non-null, since a key is written into it.
        setContentId(null);
        this.bundle = bundle;
        this.bundle.putString("intent_type", intentType);
    }


}
