/*
 * Wraps the list of programs in a response.
 */
package com.weldatra.advodroid.model;

import java.util.ArrayList;
import java.util.List;

public class ProgramResponse {

    public List<Program> programs = null;

    /**
     * Stores an empty list in place of null, so callers get a list they can add to.
     */
    public List<Program> getPrograms() {
        if (programs == null) {
            programs = new ArrayList<>();
        }
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

}
