/*
 * Holds the program to switch to and the link DeeplinkHandler posts with it, to be replayed after
 * the switch.
 */
package com.weldatra.advodroid.events;

public class SwitchProgramEvent {

    public String programId;
    public String deepLink;

    public SwitchProgramEvent(String programId, String deepLink) {
        this.programId = programId;
        this.deepLink = deepLink;
    }

    public String getProgramId() {
        return programId;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
