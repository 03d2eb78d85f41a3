/*
 * Runs a persisted, network-requiring job that requests a program membership for a user. On a
 * response it stores the returned membership status and, only for the "dismiss" action, removes
 * the feed item locally. It then posts a feed update event. The stored string fields are all it
 * keeps across restarts; the services are injected on each run.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class UpdateProgramMemberShipJob extends BaseJob {

    @Inject
    public transient AdminService mAdminService;

    @Inject
    public transient FeedRepository mFeedRepository;

    /**
     * Non-transient, so these values are stored with the persisted job.
     */
    public String programId;
    public String membershipType;
    public String userId;
    public String feedItemId;
    public String action;


    /**
     * The parameter order differs from the field order: feedItemId comes second and membershipType
     * last.
     */
    public UpdateProgramMemberShipJob(String programId, String feedItemId, String action, String userId, String membershipType) {
        super(createParams(Priority.MID, "update_program_membership_action"));
        this.programId = programId;
        this.feedItemId = feedItemId;
        this.userId = userId;
        this.membershipType = membershipType;
        this.action = action;
    }


    private static Params createParams(int priority, String tag) {
        Params params = new Params(priority);
        params.requireNetwork();
        params.persist();
        params.groupBy(tag);
        return params;
    }


    @Override
    public void onRun() {
        // Fills the transient services; this must run before the request below.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectUpdateProgramMemberShipJob(this);
        // Nothing waits on the callback here, so onRun returns once the request call returns.
        mAdminService.requestProgramMembership(programId, membershipType, userId, new Response.Listener<ProgramMembershipRequestResponse>() {
            @Override
            public void onResponse(ProgramMembershipRequestResponse response) {
                // A null response skips storing the status but still posts the feed update event.
                if(response != null){
                    StateManager.setProgramMembershipStatus(WeldaTraApplication.getInstance(), response.getProgramMembershipStatus());
                }
                // Only "dismiss" removes the item locally; any other action leaves the feed as it
                // is.
                if(StringUtils.equals(action, "dismiss")){
                    refreshFeed();
                }
                EventBus.getDefault().post(new UpdateFeedEvent(false));
            }
        }, new ApiErrorListener());
    }

    /**
     * Removes the stored item with feedItemId from the repository.
     */
    public final void refreshFeed() {
        mFeedRepository.deleteFeeds(feedItemId);
    }

}
