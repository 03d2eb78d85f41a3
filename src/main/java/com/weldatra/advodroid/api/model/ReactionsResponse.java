/*
 * Parses a list of reactions together with a meta block that holds the total count. Each reaction
 * carries the reacting user's names, ids, avatar, a like timestamp string and a private profile
 * flag. Reaction and ReactionInfo are inner, non-static classes, so each instance is tied to an
 * enclosing ReactionsResponse.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReactionsResponse {

    /**
     * Starts null and stays null when the reactions key is missing.
     */
    @SerializedName("reactions")
    @Expose
    public List<Reaction> reactions = null;
    /**
     * The meta key maps to ReactionInfo; its total comes from the JSON, not from counting this
     * list.
     */
    @SerializedName("meta")
    @Expose
    public ReactionInfo reactionInfo;


    public ReactionInfo getReactionInfo() {
        return reactionInfo;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public void setReactionInfo(ReactionInfo reactionInfo) {
        this.reactionInfo = reactionInfo;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }


    /**
     * One reaction entry; id and user_id are separate keys, so getId and getUserId may return
     * different values.
     */
    public class Reaction {

        @SerializedName("details")
        @Expose
        public String details;
        @SerializedName("avatar")
        @Expose
        public AvatarInfo avatar;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        /**
         * liked_at is kept as the raw string; no date parsing happens here.
         */
        @SerializedName("liked_at")
        @Expose
        public String likedAt;
        /**
         * A missing private_profile key leaves this false, the boolean default.
         */
        @SerializedName("private_profile")
        @Expose
        public boolean privateProfile;
        @SerializedName("user_id")
        @Expose
        public String userId;


        public String getDetails() {
            return details;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLikedAt() {
            return likedAt;
        }

        public boolean getPrivateProfile() {
            return privateProfile;
        }

        /**
         * The avatar field is exposed under the name UserAvatarInfo in both its getter and its
         * setter.
         */
        public AvatarInfo getUserAvatarInfo() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLikedAt(String likedAt) {
            this.likedAt = likedAt;
        }

        public void setPrivateProfile(boolean privateProfile) {
            this.privateProfile = privateProfile;
        }

        public void setUserAvatarInfo(AvatarInfo avatar) {
            this.avatar = avatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds only the total from the meta block; a missing total key leaves it at zero.
     */
    public class ReactionInfo{

        @SerializedName("total")
        @Expose
        public int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
