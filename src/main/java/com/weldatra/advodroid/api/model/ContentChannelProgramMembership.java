package com.weldatra.advodroid.api.model;

/**
 * Class to Parse the server response regarding content channel membership with program.
 */
public class ContentChannelProgramMembership {

    /**
     * Holds the follow state from the server response.
     */
    public boolean following;

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
