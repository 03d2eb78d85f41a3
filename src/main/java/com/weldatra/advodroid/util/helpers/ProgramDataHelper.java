/*
 * Keeps the user's program membership, program data, wallpaper and poll button assets in step with
 * the admin service. refresh starts a chain: the membership is fetched and stored, then the
 * program is fetched and compared with the cached copy. Theme changes trigger a toolbar update, an
 * asset sync and, for a new wallpaper, a download. The asset sync compares the server's asset list
 * with the database, downloads changed assets one by one and saves the list. All Rx subscriptions
 * share one CompositeDisposable, which is disposed when the owning lifecycle is destroyed.
 */
package com.weldatra.advodroid.util.helpers;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.InputStreamVolleyRequest;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.ToolbarUpdateEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProgramDataHelper implements LifecycleObserver {
    @Inject
    public AdminService mAdminService;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public AssistantRepository mAssistantRepository;

    public LifecycleOwner lifecycleOwner;
    /**
     * Once onDestroy disposes it, any Rx work added later is disposed at once, so late callbacks
     * start no new Rx work.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Context context;

    public ProgramDataHelper(Context activityContext, LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        this.context = activityContext;
        // Fills the service fields that every request method relies on, so it must run before any
        // of them.
        WeldaTraApplication.from(activityContext).getGraph().injectProgramDataHelper(this);
        // Lets ON_DESTROY reach onDestroy.
        owner.getLifecycle().addObserver(this);
    }

    public void refresh() {
        refreshProgramMembership();
    }


    public void refreshProgramMembership(){
        mAdminService.getProgramMembership(StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance())
                , StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance())
                , response -> {
                    // A membership is accepted only when no program is current or it is for the
                    // current one. For example, a blank current id accepts any membership, while a
                    // current "p1" ignores a "p2" membership and loads nothing.
                    if (
                            response != null && response.getCurrentProgramMemberShip() != null   &&
                                (StringUtils.isBlank(AppStateManger.getCurrentProgramId()) || StringUtils.equals(response.getCurrentProgramMemberShip().getProgramId(),AppStateManger.getCurrentProgramId()))){
                        AccountUtils.storeMembership(response.getCurrentProgramMemberShip());
                        mCacheManager.refreshProfileData();
                        loadPrograms();
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onNoConnection(ApiErrorResponse error) {
                        // Only lost connectivity shows a snackbar; other errors get the base
                        // listener's handling.
                        SnackBarUtils.showOfflineSnackbar(context, false);
                    }
                });
    }


    public final void loadPrograms() {
        mAdminService.getProgramById(lifecycleOwner,StateManager.getSessionIdFromContext(WeldaTraApplication.getInstance()), StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()), response -> {
            final Program program = response.getPrograms().get(0);
            // Read before the new program is stored, so the comparisons below use the earlier
            // cached values.
            final Program oldCachedProgram = ProgramsCacheUtil.findProgramById(StateManager.getAppStateKeyFromContext(context));
            AccountUtils.storeProgram(this.context, program);
            // With no cached program, the program is only stored: there is no toolbar event, asset
            // sync or wallpaper download.
            if (oldCachedProgram != null) {
                // A new header image URL or theme color asks for a toolbar update.
                if (!StringUtils.equals(oldCachedProgram.getTheme().getProgramHeaderImageUrl(),
                        program.getTheme().getProgramHeaderImageUrl()) || !StringUtils.equals(
                        oldCachedProgram.getTheme().getThemeColor(),
                        program.getTheme().getThemeColor())) {
                    EventBus.getDefault().post(new ToolbarUpdateEvent());
                }
                // Runs on every load that has a cached program, even if nothing in the theme
                // changed.
                syncAssets(program);

                if (!StringUtils.equals(oldCachedProgram.getTheme().getWallpaperImageUrl(),
                        program.getTheme().getWallpaperImageUrl())) {
                    cacheWallpaper(program);
                }
            }
        }, new ApiErrorListener());
    }


    public final void cacheWallpaper(Program program) {
        if (StringUtils.isBlank(program.getWallpaperImageUrl())) {
            AssetManager.clearProgramAssets(context, program.getId());
            EventBus.getDefault().post(new ToolbarUpdateEvent());
        } else {
                    // Both wallpapers download in order, then the program is cached and the
                    // landing assets are copied, all on IO. Because downloadAsset completes even
                    // after a failed request, the later steps still run.
                    disposables.add(Completable.fromObservable(downloadAsset(program.getWallpaperImageUrl(), AssetManager.getProgramLandingBgFileName(), program.getId(),
                            true)).andThen(
                                    Completable.fromObservable(downloadAsset(program.getBlurredWallPaperImageUrl(), AssetManager.getProgramLandingBlurredFileName(),
                                            program.getId(),
                                            true))).andThen(Completable.fromAction(() -> {
                                        cacheAndApplyProgram(program);
                                        AssetManager.copyLandingAssets(this.context, program.getId());
                                    }
                            )).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                                EventBus.getDefault().post(new ProgramDataUpdatedEvent(false));
                                if (StringUtils.isBlank(program.getTheme().getProgramHeaderImageUrl())) {
                                    EventBus.getDefault().post(new ToolbarUpdateEvent());
                                }
                            }, throwable -> {
                            }));
        }
    }


    /**
     * The returned subject only completes, on success or failure, and never emits items or errors.
     * The request starts before anyone subscribes, but a finished PublishSubject still hands its
     * completion to late subscribers, so subscribing after the request ends still sees completion.
     */
    public PublishSubject<Object> downloadAsset(String url, String assetKey, String programId, boolean isLoginAsset) {
        final PublishSubject subject = PublishSubject.create();

        final InputStreamVolleyRequest downloadRequest =
                new InputStreamVolleyRequest( Request.Method.GET, url, isLoginAsset ?
                        AssetManager.getLoginAssetFile(context, assetKey, programId) :
                        AssetManager.recreatePollAssetFile(context, assetKey, programId), response -> subject.onComplete(),
                        new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                super.onErrorResponse(error);
                                // Completing instead of erroring lets sequential chains move past
                                // a failed download.
                                subject.onComplete();
                            }
                        });
        downloadRequest.execute();

        return subject;    }

    public final void syncAssets(Program program) {
        // A null sync action ends the sync; errors at either step are only logged.
        disposables.add(mAssistantRepository.getAssistantAction(AssistantTypesRedux.BootstrapActionTypesEnum.ASSETS_SYNC.getValue()).subscribeOn(
                Schedulers.io()).subscribe(response-> {
            if (response != null) {
                disposables.add(mAssistantRepository.getPollButtonAssetResponse(response).subscribe(pollButtonAssetResponse ->
                    syncChangedAssets(pollButtonAssetResponse.getData(), program.getId()), e -> {
                    Timber.e(e);
                }));
            }
        }, e -> {
            Timber.e(e);
        }));
    }

    public final void syncChangedAssets(ArrayList<PollButtonAsset> list,String programId) {
        if (list != null) {
            // On error dbAssets is null, so the whole incoming list is queued.
            disposables.add(mAssistantRepository.getPollButtonAssets().subscribeOn(Schedulers.io()).subscribe((dbAssets, throwable) -> {
                ArrayList<PollButtonAsset> assetsToDownload = new ArrayList<>();
                if (dbAssets == null || dbAssets.isEmpty()) {
                    assetsToDownload.addAll(list);
                } else {
                    // Only keys already in the database with a different updatedAt are queued. For
                    // example, stored {a@1, b@2} and incoming {a@1, b@3, c@1} queue just b@3.
                    for (PollButtonAsset temp : dbAssets) {
                        for (PollButtonAsset newAsset : list) {
                            if (StringUtils.equals(temp.getAssetKey(), newAsset.getAssetKey())) {
                                if (!StringUtils.equals(temp.getUpdatedAt(), newAsset.getUpdatedAt())) {
                                    assetsToDownload.add(newAsset);
                                }
                                break;
                            }
                        }
                    }
                }
                // Starting only on a non-empty list keeps get(0) in downloadAssetAt in range.
                if (!assetsToDownload.isEmpty()) {
                    downloadAssetAt(assetsToDownload, programId, 0);
                }
            }));
        }
    }

    // downloads the assets one after another, then saves the whole list
    public final void downloadAssetAt(ArrayList<PollButtonAsset> assetsToDownload,String programId, int index) {
        // Files are named assetKey plus .png. Three queued assets run for indexes 0, 1 and 2, and
        // the last one triggers saveAssets.
        final PollButtonAsset asset = assetsToDownload.get(index);
        disposables.add(Completable.fromObservable(downloadAsset(asset.getUrl(), asset.getAssetKey() + ".png", programId,
                false)).subscribeOn(
                Schedulers.io()).observeOn(Schedulers.io()).subscribe(() -> {
                    assetsToDownload.remove(index);
                    assetsToDownload.add(index, asset);
                    // downloadAsset never errors, so every step lands here and the list is saved
                    // even if some downloads failed.
                    if (index < assetsToDownload.size() - 1) {
                        downloadAssetAt(assetsToDownload, programId,index + 1);
                    } else {
                        saveAssets(assetsToDownload);
                    }
                },
                e -> {
                }));
    }

    public final void saveAssets(ArrayList<PollButtonAsset> assetsToDownload) {
        // Failures while saving are only logged.
        disposables.add(mAssistantRepository.savePollButtonAssets(assetsToDownload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        }, Timber::e));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }
    }

    /**
     * Called on an IO thread from cacheWallpaper after both wallpapers are downloaded.
     */
    public void cacheAndApplyProgram(Program program) {
        ProgramsCacheUtil.saveProgram(program);
        StateManager.setLoginThemeColors(program.getTheme(), this.context);
    }

}
