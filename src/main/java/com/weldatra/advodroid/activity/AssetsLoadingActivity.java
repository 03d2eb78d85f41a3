/*
 * onCreate shows a centered spinner and looks for the program in three places: the JSON payload
 * extra, then the program AppStateManger holds for the id extra, then a network fetch by id. With
 * no usable id it opens the bootstrap. loadProgram either hands over to AccountUtils for a direct
 * switch, or stores the program and runs one sequential Rx chain that clears the feeds and then
 * loads each wallpaper; the chain opens the login when it ends, on success or error. openLogin and
 * openBootstrap both finish this activity.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.network.JsonUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Loads a program chosen for sign-in (from the program lists, a switch of community, a guest's "Join now" or the
 * {@code sc://login} link): the program itself when only its id is known, then its login wallpapers; stores it
 * as the current program and opens its login: the native login screen, or the program's web onboarding (SSO).
 * Switching to a program that already has a signed-in account switches to it directly.
 */
public class AssetsLoadingActivity extends AppCompatActivity {

    @Inject
    public AdminService mAdminService;
    @Inject
    public FeedDataRepository mFeedRepository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Carries the whole program as JSON, so onCreate can load it without a lookup or a fetch.
     */
    public static Intent newIntentWithProgram(Context context, Program program) {
        Intent intent = new Intent(context, AssetsLoadingActivity.class);
        intent.putExtra("program_payload", JsonUtil.toJson(program));
        return intent;
    }

    /**
     * With isProgramSwitch true, loadProgram first tries a direct switch to an account already
     * signed in to that program.
     */
    public static Intent newIntentWithProgramSwitch(Context context, Program program, boolean isProgramSwitch) {
        return newIntentWithProgram(context, program).putExtra("program_switch", isProgramSwitch);
    }

    /**
     * Carries only the id, so onCreate must get the program from AppStateManger or from the admin
     * service.
     */
    public static Intent newIntentWithProgramId(Context context, String programId) {
        Intent intent = new Intent(context, AssetsLoadingActivity.class);
        intent.putExtra("program", programId);
        return intent;
    }

    public static Intent newIntent(Context context, String programId) {
        return newIntentWithProgramId(context, programId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before fetchProgram or loadProgram, which use mAdminService and
        // mFeedRepository.
        WeldaTraApplication.getInstance().getGraph().injectAssetsLoadingActivity(this);

        FrameLayout content = new FrameLayout(this);
        content.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);

        Intent intent = getIntent();
        Program program = JsonUtil.fromJson(intent.getStringExtra("program_payload"), Program.class);
        // "program" is the extra of newIntentWithProgramId and the query parameter of the sc://login link
        String programId = program != null ? program.getId() : intent.getStringExtra("program");
        if (program == null && programId != null) {
            program = AppStateManger.getProgram(programId);
        }

        // The order is the full program, then a non-blank id to fetch, then the bootstrap; an id
        // of only spaces, for example, goes to the bootstrap.
        if (program != null) {
            loadProgram(program);
        } else if (StringUtils.isNotBlank(programId)) {
            fetchProgram(programId);
        } else {
            openBootstrap();
        }
    }

    public final void fetchProgram(String programId) {
        // Takes the first program of the response; a null or empty list, an API error or no
        // connection opens the bootstrap instead of leaving the spinner up.
        mAdminService.getProgramById(this, null, programId, response -> {
            if (response != null && response.getPrograms() != null && !response.getPrograms().isEmpty()) {
                loadProgram(response.getPrograms().get(0));
            } else {
                openBootstrap();
            }
        }, new ApiErrorListener() {
            @Override
            public void handleApiErrorResponse(ApiErrorResponse response) {
                super.handleApiErrorResponse(response);
                openBootstrap();
            }

            @Override
            public void onNoConnection(ApiErrorResponse response) {
                openBootstrap();
            }
        });
    }

    public final void loadProgram(Program program) {
        boolean isProgramSwitch = getIntent().getBooleanExtra("program_switch", false);
        // The switch needs both the flag and AppStateManger's consent; AccountUtils.switchProgram
        // then does the navigation, so nothing is stored or downloaded here.
        if (isProgramSwitch && AppStateManger.canSwitchTo(program.getId())) {
            AccountUtils.switchProgram(this, program.getId(), true);
            return;
        }

        // The program is stored and cached before any asset loads, so it is current even if the
        // downloads fail.
        AccountUtils.storeProgram(this, program);
        ProgramsCacheUtil.saveProgram(program);
        ProgramDataHelper helper = WeldaTraApplication.getInstance().getProgramDataHelper();
        // onErrorComplete turns a failed clear into completion, so the downloads still run.
        Completable loading = mFeedRepository.clearFeeds(program.getId()).onErrorComplete();
        if (StringUtils.isNotBlank(program.getWallpaperImageUrl())) {
            // defer builds each download only when the chain reaches it; with both URLs set the
            // order is clear, landing wallpaper, blurred wallpaper, and a blank URL skips its
            // step.
            loading = loading.andThen(Completable.defer(() -> Completable.fromObservable(helper.downloadAsset(
                    program.getWallpaperImageUrl(), AssetManager.getLoginLandingBgFileName(), program.getId(), true))));
        }
        if (StringUtils.isNotBlank(program.getBlurredWallPaperImageUrl())) {
            loading = loading.andThen(Completable.defer(() -> Completable.fromObservable(helper.downloadAsset(
                    program.getBlurredWallPaperImageUrl(), AssetManager.getLoginLandingBlurredFileName(), program.getId(), true))));
        }
        // The work runs on the io scheduler and the result comes back on the main thread, where
        // openLogin starts activities.
        disposables.add(loading
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> openLogin(program), throwable -> {
                    // A failed download is only logged, and the login still opens.
                    Timber.e(throwable, "Loading the assets of program %s failed", program.getId());
                    openLogin(program);
                }));
    }

    public final void openLogin(Program program) {
        if (program.getNativeLogin()) {
            startActivity(LoginActivity.createIntentWithProgram(this, program));
        } else {
            // Web onboarding uses the experience URL, or the root URL when that is blank.
            String url = StringUtils.isNotBlank(program.getExperienceUrl()) ? program.getExperienceUrl() : program.getRootUrl();
            startActivity(WelcomeActivity.createIntent(this, url, program));
        }
        // Finishing removes this loading screen, so going back from the login does not return to
        // it.
        finish();
    }

    public final void openBootstrap() {
        startActivity(LoginBootStrapActivity.createIntent(this));
        finish();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending chain from calling openLogin after the activity is gone.
        disposables.dispose();
        super.onDestroy();
    }
}
