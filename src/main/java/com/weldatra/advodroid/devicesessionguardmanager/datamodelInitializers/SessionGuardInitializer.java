/*
 * Builds a SessionGuardModel with its register stage and job manager already set, so binding
 * adapters and sign-out see both values from the first bind.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodelInitializers;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.job.ApiJobManager;

public class SessionGuardInitializer
{
   public static SessionGuardModel createModel(boolean registerStage, ApiJobManager apiJobManager) {
       SessionGuardModel sessionGuardModel = new SessionGuardModel();
       sessionGuardModel.setRegisterStage(registerStage);
       sessionGuardModel.setJobManager(apiJobManager);
       return sessionGuardModel;
    }
}
