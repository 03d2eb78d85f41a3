/*
 * Handles an event asking to switch the app to another program; the event may carry a deep link.
 * If the switch is allowed in place, it updates app state, clears cached user data, cancels
 * pending network requests, refreshes program data and posts a UI update event. Otherwise it asks
 * the user to confirm. On confirmation it starts the asset-loading activity with the cached
 * program, or first fetches the program from the server behind a progress dialog. The handler
 * stays subscribed from construction until the activity is destroyed.
 */
package com.weldatra.advodroid.events.handlers;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchProgramEventHandler implements LifecycleObserver {

    @Inject
    public AdminService mAdminService;

    @Inject
    public CacheManager mCacheManager;

    public final AppCompatActivity activity;

    /**
     * Set only on the fetch path and never set back to null, so later dismissals act on the last
     * dialog created.
     */
    public ProgressDialog mProgressDialog;

    public SwitchProgramEventHandler(AppCompatActivity activity) {
        this.activity = activity;
        // Injection comes before registration so that mAdminService and mCacheManager are set
        // before a sticky event is delivered during register.
        WeldaTraApplication.getInstance().getGraph().injectSwitchProgramEventHandler(this);
        EventBus.getDefault().register(this);
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Closes any progress dialog left by an unfinished fetch before the activity goes away.
        dismissProgressDialog();
        activity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramEvent event) {
        // Removed before acting so that the same switch request is not delivered again to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        // A blank or null program id is ignored without any feedback.
        if (StringUtils.isNotBlank(event.getProgramId())) {
            if (AppStateManger.canSwitchTo(event.getProgramId())) {
                // Switch in place without going through the loading screen
                AppStateManger.switchTo(event.getProgramId());
                // Cached user data is dropped on both the in-place path and the confirmed path,
                // with the event's deep link passed along.
                mCacheManager.removeUserData(event.getDeepLink());
                // Cancels in-flight requests so that responses for the previous program are not
                // handled after the switch.
                RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).cancelAllRequests();
                WeldaTraApplication.getInstance().getProgramDataHelper().refresh();
                // The flag is true only when the event carried a non-blank deep link.
                EventBus.getDefault().post(new SwitchProgramUpdateUIEvent
                        (StringUtils.isNotBlank(event.getDeepLink())));
            } else {
                // For example, if programs A and B are known and the event names B, the title uses
                // B's name. If nothing matches, or the list is empty, the generic title is used
                // instead.
                String message = null;
                List<Program> programList = AppStateManger.getPrograms();
                if (!programList.isEmpty()) {
                    for (Program currentProgram : programList) {
                        if (StringUtils.equals(currentProgram.getId(), event.getProgramId())) {
                            message = activity.getString(R.string.deeplink_switch_community_program,
                                    currentProgram.getName());
                            break;
                        }
                    }
                }
                if (message == null) {
                    message = activity.getString(R.string.deeplink_switch_community_title);
                }
                // The dialog is not cancelable, so it closes only through its two buttons. Its
                // body names the current program.
                new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(message)
                        .setMessage(activity.getString(R.string.deeplink_switch_community_body, StateManager.getProgramName(activity)))
                        .setCancelable(false)
                        .setPositiveButton(R.string.switch_team_space, (dialog, id) -> {
                            switchProgram(event);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss())
                        .create()
                        .show();
            }
        }
    }

    public final void switchProgram(SwitchProgramEvent event) {
        // Looks in the program cache first; null means the program must be fetched from the
        // server.
        final Program program = ProgramsCacheUtil.findProgramById(event.getProgramId());
        mCacheManager.removeUserData(event.getDeepLink());
        if (program != null) {
            activity.startActivity(AssetsLoadingActivity.newIntentWithProgramSwitch(activity,
                    program, true));
        } else {
            // Program not cached yet: fetch it before switching
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(activity.getResources().getString(R.string.awaiting_awesomeness));
            mProgressDialog.show();
            // The request is tied to the activity, and the session id is read from the application
            // context.
            mAdminService.getProgramById(
                    activity,
                    StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()), event.getProgramId(),
                    new Response.Listener<ProgramResponse>() {
                        @Override
                        public void onResponse(ProgramResponse programResponse) {
                            // The first program in the response becomes the switch target.
                            final Program program = programResponse.getPrograms().get(0);
                            activity.startActivity(AssetsLoadingActivity.newIntentWithProgramSwitch(activity,
                                    program, true));
                            // Each of the four callbacks shown here ends by dismissing the
                            // progress dialog; on success that happens after the next activity is
                            // started.
                            dismissProgressDialog();
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onNoConnection(ApiErrorResponse errorResponse) {
                            // After the base handling, a NoNetworkEvent is posted, which
                            // SnackBarEventsHandler shows as an offline snackbar.
                            super.onNoConnection(errorResponse);
                            EventBus.getDefault().post(new NoNetworkEvent());
                            dismissProgressDialog();
                        }

                        @Override
                        public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                            // Server errors and timeouts both show the same generic message
                            // through a SnackBarNotificationEvent. This override does not call the
                            // base handling.
                            EventBus.getDefault().post(new SnackBarNotificationEvent(activity.getString(R.string.login_error_screen)));
                            dismissProgressDialog();
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse timeOutError) {
                            super.onTimeout(timeOutError);
                            EventBus.getDefault().post(new SnackBarNotificationEvent(activity.getString(R.string.login_error_screen)));
                            dismissProgressDialog();
                        }
                    });
        }
    }

    public final void dismissProgressDialog() {
        // Stays null until the fetch path first runs.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
