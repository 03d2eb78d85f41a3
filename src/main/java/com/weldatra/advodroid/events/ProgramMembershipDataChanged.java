/*
 * Event holding a single flag, readable as a field or through isMembershipChanged, that says
 * whether program membership changed.
 */
package com.weldatra.advodroid.events;

public class ProgramMembershipDataChanged {
    public boolean membershipChanged;

    public ProgramMembershipDataChanged(boolean membershipChanged) {
        this.membershipChanged = membershipChanged;
    }

    public boolean isMembershipChanged() {
        return this.membershipChanged;
    }
}
