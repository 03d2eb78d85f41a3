package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Reaction totals of a feed item, keyed by reaction type ({@code attributes.reaction_counts}).
 */
public class ReactionCounts {

    @SerializedName("like")
    public int likes;

    public ReactionCounts() {
    }

    public ReactionCounts(int likes) {
        this.likes = likes;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
