/*
 * Lets a signed-in user pick a program from two lists: programs that ProgramsDataRepository loads
 * from the identifier triple held by AppStateManger, and cached logged-in programs, which are
 * loaded only when handleBackButton is set. refreshPrograms runs in onCreate and on each new
 * intent, and both loads subscribe into disposables so onDestroy can dispose them. showPrograms
 * decides the outcome: without back handling, zero programs closes the screen and exactly one
 * opens that program directly; otherwise each list is bound to its own RecyclerView through
 * setupRecycler. Load failures go through errorHandler to handleProgramsApiError, and the
 * start-over dialog cancels queued jobs, queues a logout and clears session data.
 */
package com.weldatra.advodroid.login.programlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.MultitenantProgramListBinding;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the list of programs the user can open or switch to
 */
public class MultitenantProgamListActivity extends AppCompatActivity {

    @Inject
    public ErrorHandler errorHandler;

    @Inject
    public transient AdminService mAdminService;

    @Inject
    public transient ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ProgramsDataRepository mProgramsDataRepository;

    @Inject
    public EventQueue mEventQueue;

    /**
     * Read from the intent extra or from saved state. When true, the list stays on screen even
     * with zero or one program, and the logged-programs list is loaded.
     */
    public boolean handleBackButton = false;
    public MultitenantProgramListBinding binding2;
    /**
     * Holds both repository subscriptions and is disposed in onDestroy, so no result reaches the
     * views of a destroyed activity.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cannot be cancelled by the user. It is shown only while loadPrograms waits for the
     * repository, and it is dismissed on success or in every error branch.
     */
    public ProgressDialog progressDialog;

    /**
     * The "handle_back_button" key must match the one read in onCreate and onNewIntent and the one
     * written in onSaveInstanceState.
     */
    public static Intent createIntent(Context context, boolean handleBackButton) {
        Intent i = new Intent(context, MultitenantProgamListActivity.class);
        i.putExtra("handle_back_button", handleBackButton);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection must come before refreshPrograms, which uses mProgramsDataRepository and
        // errorHandler.
        WeldaTraApplication
                .getSharedGraph()
                .injectMultitenantProgamListActivity(this);

        binding2 = DataBindingUtil.setContentView(
                this, R.layout.multitenant_program_list_activity);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.awaiting_awesomeness));

        // After recreation the saved value is used instead of the launching intent, because
        // onNewIntent may have changed the flag since launch.
        handleBackButton = (savedInstanceState == null) ?
                getIntent().getBooleanExtra("handle_back_button", false) :
                savedInstanceState.getBoolean("handle_back_button");

        refreshPrograms();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag is reset first, so a null intent leaves back handling off instead of keeping
        // the previous value.
        this.handleBackButton = false;

        if(intent != null)
            this.handleBackButton = intent.getBooleanExtra("handle_back_button", false);

        refreshPrograms();
    }

    /**
     * Keeps the last start-over dialog so that onPause can dismiss it.
     */
    public AlertDialog dialog = null;

    @Override
    public void onPause() {
        super.onPause();
        if(dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("handle_back_button", handleBackButton);
        super.onSaveInstanceState(outState);
    }

    public final void loadPrograms() {
        // Exactly three identifiers are expected. Null or any other length skips the request and
        // shows an empty list, which finishes the activity unless handleBackButton is set.
        String touple[] = AppStateManger.getProgramIdentifiers();
        if (touple != null && touple.length == 3) {
            progressDialog.show();
            // The repository receives this activity and the back flag. Success dismisses the
            // progress dialog and passes the result to showPrograms; failure goes to
            // onProgramsError.
            disposables.add(mProgramsDataRepository.loadPrograms(touple, this, handleBackButton)
                    .subscribe(allPrograms -> {
                        progressDialog.dismiss();
                        showPrograms(allPrograms);
                    }, this::onProgramsError));
        } else {
            showPrograms(new ArrayList<>());
        }
    }

    public final void loadLoggedPrograms() {
        // Logged programs are loaded only in back-handling mode, and showLoggedPrograms ignores an
        // empty result.
        if (handleBackButton) {
            disposables.add(
                mProgramsDataRepository.loadCachedPrograms()
                    .subscribe(loggedPrograms -> showLoggedPrograms(loggedPrograms))
            );
        }
    }

    /**
     * Both loads start together and finish independently, and each binds its own RecyclerView.
     */
    public final void refreshPrograms() {
        loadPrograms();
        loadLoggedPrograms();
    }

    public void openLogin() {
        startActivity(
                MultiTenantLoginActivity.createIntent(
                        this,
                        LoginViewController.CODE_DEFAULT,
                        "multitenant_landing")
        );
    }

    public void showStartOverDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        builder.setTitle(R.string.start_over);
        builder.setMessage(R.string.start_over_description);
        builder.setPositiveButton(R.string.start_over, (di, i) -> {
            // A null tag with TagConstraint.ALL targets every job. This runs before the logout job
            // is added, so the logout job is not among those cancelled.
            mApiJobManagerHandler.getJobManager().cancelJobsInBackground(null, TagConstraint.ALL);

            // The session id and program id are read here, before clearSessionData is called
            // below.
            mApiJobManagerHandler.getJobManager().addJobInBackground(new LogoutJob(
                    StateManager.getSessionIdFromContext(this.getApplicationContext()),
                    AppStateManger.getProgramId(),
                    true
            ));

            AccountUtils.clearSessionData(this.getApplicationContext(), true);
            di.dismiss();
            finish();
        });
        builder.setNegativeButton(R.string.cancel, (di, i) -> di.dismiss());
        dialog = builder.show();
    }

    public void openProgram(Program program) {
        startActivity(
            AssetsLoadingActivity.newIntentWithProgramSwitch(this, program, true)
        );
    }

    /**
     * The progress dialog is dismissed in every branch. Code 1000 shows the offline snackbar, 1001
     * shows a timeout snackbar whose action retries loadPrograms, 1002 falls back to an empty list
     * (which finishes the activity without back handling), and any other code only dismisses the
     * dialog.
     */
    public void handleProgramsApiError(ApiErrorResponse errorResponse) {
        switch (errorResponse.errorCode) {
            case 1000:
                progressDialog.dismiss();
                SnackBarUtils.showOfflineSnackbar(this, true);
                break;
            case 1001:
                progressDialog.dismiss();
                SnackBarUtils.showTimeoutSnackbar(this, this::loadPrograms);
                break;
            case 1002:
                progressDialog.dismiss();
                showPrograms(new ArrayList<>());
                break;
            default:
                progressDialog.dismiss();
                break;
        }
    }

    /**
     * Tapping a logged program switches to it through AccountUtils, but only when
     * mEventQueue.shouldFire permits the CARD_CLICK event.
     */
    public final void showLoggedPrograms(List<MultitenantProgramDataModel> loggedPrograms) {
        if (loggedPrograms.isEmpty()) return;

        ActionCallback callback = (ActionCallback<MultitenantProgramDataModel>) data -> {
            if (mEventQueue.shouldFire(EventQueue.CARD_CLICK)) {
                AccountUtils.switchProgram(this, data.getProgram().getId(), true);
            }
        };


        setupRecycler(binding2.programListLogged, loggedPrograms, callback);
    }

    /**
     * Unlike logged rows, a tap here has no event-queue check and opens the program through
     * AssetsLoadingActivity with a program switch.
     */
    public final void showProgramList(List<MultitenantProgramDataModel> programs) {

        ActionCallback callback = (ActionCallback<MultitenantProgramDataModel>) data -> {
            openProgram(data.getProgram());
        };

        setupRecycler(binding2.programList, programs, callback);

    }

    /**
     * Shared by both lists. It adds a vertical divider drawn with program_list_divider, installs a
     * new adapter over dataSource, and turns off nested scrolling so the list scrolls with the
     * enclosing scroll view.
     */
    public final void setupRecycler(
        RecyclerView viewRecycler, List<MultitenantProgramDataModel> dataSource, ActionCallback callback
    ){

        // Add divider
        DividerItemDecoration itemDecorator =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.program_list_divider)
        );

        viewRecycler.addItemDecoration(itemDecorator);
        // Set adapter
        MultitenantProgramListAdapter adapter =
                new MultitenantProgramListAdapter(callback, dataSource);
        viewRecycler.setAdapter(adapter);

        ViewCompat.setNestedScrollingEnabled(viewRecycler, false);
    }

    /**
     * Delegates to errorHandler, which passes an ApiErrorResponse on to handleProgramsApiError.
     */
    public void onProgramsError(Throwable throwable) throws Exception {
        errorHandler.handleError(throwable, this::handleProgramsApiError);
    }

    /**
     * Example without back handling: 0 programs finishes the activity, 1 program opens it and then
     * finishes, and 2 or more fall through to the list. With back handling, every count, including
     * 0, reaches the list.
     */
    public final void showPrograms(List<MultitenantProgramDataModel> allPrograms) {

        int size = allPrograms.size();

        if(allPrograms.isEmpty() && !handleBackButton) {
            finish();
            return;
        } else if(size == 1 && !handleBackButton) {
            openProgram(allPrograms.get(0).getProgram());
            finish();
            return;
        } else {
            MultitenantProgramListDataModel viewModel = new MultitenantProgramListDataModel(
                getString(R.string.you_have_options)
            );
            viewModel.setPrograms(allPrograms);

            // When AppStateManger holds any logged programs, the title changes from
            // you_have_options to other_options.
            if(AppStateManger.getLoggedPrograms().size() > 0) {
                viewModel.setTitle(getString(R.string.other_options));
            }

            binding2.setData(viewModel);
            binding2.setClickhandler(this);

            // The loading view is swapped for the scroll view only here, so it stays visible when
            // the activity finishes early.
            binding2.loading.setVisibility(View.GONE);
            binding2.scrollview.setVisibility(View.VISIBLE);
        }

        // Load all programs
        showProgramList(allPrograms);

    }

}
