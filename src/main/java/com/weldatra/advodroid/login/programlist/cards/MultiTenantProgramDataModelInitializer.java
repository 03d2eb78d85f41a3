/*
 * Turns a list of programs into list-card models, one per non-null program, each tagged with its
 * position in the input list. When prioritizeCurrent is set, the program whose id matches the
 * stored app state key is moved to the front, and the rest keep their order. For example, with
 * programs [A, B, C] and B current, the result is [B, A, C]. Null or empty input gives an empty,
 * modifiable list.
 */
package com.weldatra.advodroid.login.programlist.cards;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.model.Program;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MultiTenantProgramDataModelInitializer {

    public static List<MultitenantProgramDataModel> createDataModels(List<Program> programs, boolean prioritizeCurrent) {
        List<MultitenantProgramDataModel> programDataModels = new ArrayList<>();
        String currentProgramId = StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());

        if (programs == null || programs.isEmpty()) {
            return programDataModels;
        }

        for (Program program : programs) {
            // indexOf counts null entries too, so positions stay aligned with the input list;
            // equal programs all get the index of the first one.
            int index = programs.indexOf(program);
            MultitenantProgramDataModel dataModel = createDataModel(program, index);

            if (dataModel == null) {
                continue;
            }

            if (prioritizeCurrent && StringUtils.equals(currentProgramId, program.getId())) {
                // Inserting at 0 means that if several programs match the current id, the last
                // match ends up first.
                programDataModels.add(0, dataModel);
            } else {
                programDataModels.add(dataModel);
            }
        }
        return programDataModels;
    }

    public static MultitenantProgramDataModel createDataModel(Program program, int position) {
        return program != null ? new MultitenantProgramDataModel(
                program.getName(),
                program.getBrandName(),
                program.getIconImageUrl(),
                position,
                program) : null;
    }
}
