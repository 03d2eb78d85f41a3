/*
 * Parses a program membership list and treats its first entry as the current membership, exposing
 * that entry whole or by its status or program id.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

public class ProgramMembershipResponse {

    /**
     * Gson fills this from program_memberships or programs; the empty default remains if neither
     * key appears.
     */
    @SerializedName(value = "program_memberships" , alternate = "programs")
    @Expose
    public List<ProgramMembership> program_memberships = new ArrayList<>();



    /**
     * An empty list yields an empty string here, but null from the next two getters.
     */
    public String getProgramMembershipStatus() {
        if (program_memberships != null && program_memberships.size() > 0) {
            return program_memberships.get(0).getstatus();
        }

         return "";
    }

    public ProgramMembership getCurrentProgramMemberShip() {
        if (program_memberships != null && program_memberships.size() > 0) {
            return program_memberships.get(0);
        }
        return null;
    }

    public String getCurrentProgramId () {
        if (program_memberships != null && program_memberships.size() > 0) {
            return program_memberships.get(0).getProgramId();
        }

        return null;
    }

    /**
     * Swaps a null list for a stored empty one, so the result is never null.
     */
    public List<ProgramMembership> getProgramMemberships() {
        if (program_memberships == null)
            program_memberships = new ArrayList<>();
        return program_memberships;
    }
}
