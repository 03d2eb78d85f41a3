/*
 * Carries a string resource id for a message about a post not being published.
 */
package com.weldatra.advodroid.events;

import com.weldatra.dh.android.googleplay.R;

public class PostNotPublishedEvent {
    public final int resId;

    /**
     * The no-argument form uses the default not-yet-published text; the other constructor takes
     * any resource id.
     */
    public PostNotPublishedEvent() {
        this.resId = R.string.post_not_yet_published;
    }

    public PostNotPublishedEvent(int resId) {
        this.resId = resId;
    }
}
