/*
 * Persistent, network-requiring job that asks AdminService to end a session for one program and
 * can pass more program ids to log out. With multiple set, the constructor makes the first stored
 * program current, reads the session from the application context and joins the remaining ids with
 * commas. onRun injects the service, then calls logoutSession. Success, error and no-network
 * outcomes only go to analytics tracking.
 */
package com.weldatra.advodroid.job.adminactions;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * {@link BaseJob} that makes logout request.
 *
 */
public class LogoutJob extends BaseJob {

    /**
     * These plain fields are kept when the job is persisted; the transient service below is not,
     * so it is injected again in onRun.
     */
    public String sessionToken;
    public String programName;
    public String pendingLogoutPrograms;

    @Inject
    public transient
    AdminService mAdminService;

    /**
     * Constructor
     *
     * @param sessionToken {@link String}
     * @param programName {@link String}
     */
    public LogoutJob(String sessionToken, String programName) {
        super(createParams());
        this.sessionToken = sessionToken;
        this.programName = programName;
    }

    public LogoutJob(String sessionToken, String programName, boolean multiple) {
        super(createParams());
        if (multiple) {
            // Needs at least one stored program id, or get(0) throws. Example: ids [a, b, c] make
            // a current, set programName to a and pendingLogoutPrograms to "b,c". The sessionToken
            // and programName arguments are ignored on this branch.
            List<String> programList = AppStateManger.getProgramIds();
            AppStateManger.setCurrentProgramId(programList.get(0));
            this.sessionToken = StateManager.getSessionIdFromContext(getApplicationContext());
            this.programName = AppStateManger.getCurrentProgramId();
            programList.remove(0);
            this.pendingLogoutPrograms = StringUtils.join(programList, ",");
        } else {
            this.sessionToken = sessionToken;
            this.programName = programName;
        }
    }

    /**
     * Create params object for this job.
     *
     * @return {@link Params}
     */
    private static Params createParams() {
        // High priority; requireNetwork holds the job until connectivity is available; persist
        // keeps it across restarts; jobs sharing the group run one at a time.
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        params.groupBy("admin_logout_action");
        return params;
    }

    /**
     * Current job is calling {@link AdminService} logout method.
     */
    @Override
    public void onRun() {
        // Injecting here rather than in the constructor also covers a job restored from storage,
        // whose transient service field is empty.
        WeldaTraApplication.getSharedGraph().injectLogoutJob(this);
        Timber.e("Performing logout from program %s", programName);
        mAdminService.logoutSession(getApplicationContext().getPackageName(),
                programName,
                sessionToken,
                pendingLogoutPrograms,
                response->{
                    CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:SignOut:success");
                }, new ApiErrorListener() {
                    @Override
                    public void handleApiErrorResponse(ApiErrorResponse response) {
                        super.handleApiErrorResponse(response);
                        CommonTrackingUtil.trackErrorResponse("ADV:Settings:SignOut:error", "organization_menu", response);
                    }

                    // Unlike handleApiErrorResponse, this skips the base listener and reports the
                    // error code with a fixed message.
                    @Override
                    public void onNoConnection(ApiErrorResponse response) {
                        CommonTrackingUtil.trackErrorEvent("ADV:Settings:SignOut:error", "organization_menu",String.valueOf(response.errorCode),
                                "No Network Error");
                    }
                });
    }


}
