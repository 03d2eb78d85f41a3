/*
 * Carries one flag, showProgramSwitchSnackbar, for listeners updating the UI on a program switch.
 */
package com.weldatra.advodroid.events;

public class SwitchProgramUpdateUIEvent {
    public boolean showProgramSwitchSnackbar;

    public SwitchProgramUpdateUIEvent(boolean showProgramSwitchSnackbar){
        this.showProgramSwitchSnackbar = showProgramSwitchSnackbar;
    }
}
