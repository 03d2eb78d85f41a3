/*
 * Holds a membership request reply: the membership list plus a linked block of brands and content
 * channels. No field has a SerializedName, so Gson matches the snake_case field names directly.
 */
package com.weldatra.advodroid.api.model;

import com.weldatra.advodroid.model.Brand;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

public class ProgramMembershipRequestResponse {

    public List<ProgramMembership> program_memberships = new ArrayList<>();
    public Linked linked;

    public static class Linked {
        public List<Brand> brands;
        public List<ContentChannel> content_channels;

        public List<Brand> getBrands() {
            return brands;
        }

        public List<ContentChannel> getContentChannels() {
            return content_channels;
        }
    }

    public Linked getLinked() {
        return linked;
    }

    /**
     * Only the first membership is read; an empty or null list gives an empty string.
     */
    public String getProgramMembershipStatus() {
        if (program_memberships != null && program_memberships.size() > 0) {
            return program_memberships.get(0).getstatus();
        }

        return "";
    }
    /**
     * Replaces a null list with a new empty one and stores it, so later calls share the same list.
     */
    public List<ProgramMembership> getProgramMemberships() {
        if (program_memberships == null)
            program_memberships = new ArrayList<>();
        return program_memberships;
    }

}
