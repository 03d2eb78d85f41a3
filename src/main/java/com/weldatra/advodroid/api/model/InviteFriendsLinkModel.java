/*
 * Gson reads the invite_link JSON field into mInviteLink.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

public class InviteFriendsLinkModel {

    @SerializedName("invite_link")
    public String mInviteLink;
}
