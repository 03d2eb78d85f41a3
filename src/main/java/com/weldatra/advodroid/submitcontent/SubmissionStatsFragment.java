/*
 * Drives the create tab: it inflates the bound layout, adds one button per content type, and on
 * every resume or swipe-to-refresh fires two independent requests, one for the stats counts and
 * one for the per-state short lists of submissions. Both success paths and both error paths end in
 * stopRefreshing, so the spinner stops at whichever reply comes first, and each callback checks
 * isAdded before touching any model. Upload progress arrives over EventBus between onStart and
 * onStop and is handed to the adapter. The adapter's retry, cancel and remove callbacks come back
 * through UploadingContentCardClickHandler and run job-store work on the io scheduler, with
 * results on the main thread.
 */
package com.weldatra.advodroid.submitcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmissionContainerViewModel;
import com.weldatra.advodroid.databinding.SubmissionTypeItemButtonBinding;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import com.birbit.android.jobqueue.TagConstraint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The "create" tab: the type buttons that open {@link SubmitContentActivity}, my submission stats
 * ({@code profiles/{id}/submission_stats}), the uploads in progress and the short lists of my submissions by state
 * ({@code submissions/summary}).
 */
public class SubmissionStatsFragment extends Fragment implements BottomNavigationTab, UploadingContentCardClickHandler {

    /**
     * Filled by the dependency graph in onCreate; these fields stay null until that call.
     */
    @Inject
    public ContentService mContentService;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public JobRepository mJobRepository;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public SubmissionStatsClickHandler clickHandler;

    /**
     * Set in onCreateView; stopRefreshing checks it for null because it is unset until then.
     */
    public SubmissionContainerViewModel viewModel;
    /**
     * Created once with the fragment and handed to the binding again each time the view is built,
     * so the same instances outlive view re-creation.
     */
    public final SubmissionContainerDataModel dataModel = new SubmissionContainerDataModel();
    public final SubmissionStatsDataModel statsDataModel = new SubmissionStatsDataModel();
    /**
     * Bound to the layout; setState sets it to true for any nonzero tab state.
     */
    public final ObservableBoolean animateState = new ObservableBoolean(false);
    /**
     * Holds the upload-job subscriptions and is also passed to the card click handler; cleared in
     * onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Rebuilt each time the view is created.
     */
    public SubmitPostAdapter adapter;

    public static SubmissionStatsFragment newInstance() {
        return new SubmissionStatsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, because the adapter and the type buttons built
        // there need clickHandler.
        WeldaTraApplication.getInstance().getGraph().injectSubmissionStatsFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = DataBindingUtil.inflate(inflater, R.layout.fragment_submission_container, container, false);
        // The card click handler shares the fragment's disposables, so its subscriptions are also
        // cleared in onDestroy.
        adapter = new SubmitPostAdapter(
                new BaseArticleCardClickHandler(requireActivity(), null, "submissions", disposables),
                clickHandler, this);
        viewModel.submissionData.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel.setActivity(requireActivity());
        viewModel.setFragment(this);
        viewModel.setClickHandler(clickHandler);
        viewModel.setResentActivityAdapter(adapter);
        viewModel.setData(dataModel);
        viewModel.setStatsdata(statsDataModel);
        viewModel.setAnimateState(animateState);
        // A swipe reloads both the stats and the summary.
        viewModel.swipeContainer.setOnRefreshListener(this::refresh);
        // Each call appends to the container, so this call order is the order shown: photo, video,
        // link, note, article.
        addTypeButton(inflater, R.string.submission_type_photo, R.drawable.submit_photo_placeholder, SubmitContentType.IMAGE);
        addTypeButton(inflater, R.string.submission_type_video, R.drawable.submit_video_placeholder, SubmitContentType.VIDEO);
        addTypeButton(inflater, R.string.link, R.drawable.submit_link_placeholder, SubmitContentType.LINK);
        addTypeButton(inflater, R.string.submission_type_note, R.drawable.submit_note_placeholder, SubmitContentType.NOTE);
        addTypeButton(inflater, R.string.submission_type_article, R.drawable.submit_article_placeholder, SubmitContentType.ARTICLE);
        return viewModel.getRoot();
    }

    /** A type button in the bottom sheet; a tap goes to {@link SubmissionStatsClickHandler#selectType}. */
    public void addTypeButton(LayoutInflater inflater, int textRes, int iconRes, SubmitContentType type) {
        // attachToRoot is true, so each button is added to submissionButtonsContainer as it is
        // inflated.
        SubmissionTypeItemButtonBinding button = DataBindingUtil.inflate(inflater, R.layout.submission_type_item_button, viewModel.submissionButtonsContainer, true);
        button.setButton(new SubmissionTypeButton(getString(textRes), iconRes, type));
        button.setStatsClickHandler(clickHandler);
        // requireActivity is read inside the lambda, at tap time, not when the button is built.
        button.setClickConsumer(selected -> clickHandler.selectType(selected, requireActivity(), this));
    }

    /** The system's answer to the Photo or Video button's storage prompt, which the click handler asked for. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the grant results are passed on; the permission names are not
        // forwarded.
        clickHandler.onRequestPermissionsResult(requireActivity(), requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the counts and short lists current after returning from
        // another screen.
        refresh();
    }

    @Override
    public void onStop() {
        // Upload events posted while the tab is stopped are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // clear disposes pending job lookups and removals while leaving the container usable.
        disposables.clear();
        super.onDestroy();
    }

    public void refresh() {
        // The two loads run side by side; neither waits for the other.
        loadStats();
        loadSummary();
    }

    public String getSessionId() {
        return StateManager.getSessionId();
    }

    public String getProgramId() {
        return AppStateManger.getProgramId();
    }

    public void loadStats() {
        // Only the stats load sets the loading flag; the summary load leaves it alone.
        dataModel.setLoading(true);
        String profileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        mContentService.getSubmissionStats(getSessionId(), profileId, getProgramId(), response -> {
            // A reply that arrives after the fragment is detached is dropped, leaving the models
            // untouched.
            if (!isAdded()) {
                return;
            }
            statsDataModel.applyResponse(response);
            dataModel.setLoading(false);
            // View state is 2 when the response yields no stat cards and 0 otherwise; onLoadFailed
            // sets 1.
            dataModel.setViewState(statsDataModel.mStatsListCardModels.isEmpty() ? 2 : 0);
            stopRefreshing();
        }, new ApiErrorListener() {
            @Override
            public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                // A failure of either request ends in the same error state.
                onLoadFailed();
            }
        });
    }

    public void loadSummary() {
        // Unlike the stats call, no profile id is sent: the summary is requested by session and
        // program only.
        mContentService.getSubmitSummary(getSessionId(), getProgramId(), response -> {
            if (isAdded()) {
                applySummary(response);
                stopRefreshing();
            }
        }, new ApiErrorListener() {
            @Override
            public void handleApiErrorResponse(ApiErrorResponse errorResponse) {
                onLoadFailed();
            }
        });
    }

    public void applySummary(SubmitSummaryResponse response) {
        // The non-published short lists are cleared before the five lists are set, and sortItems
        // then orders the combined result.
        adapter.clearNonPublishedShortLists();
        adapter.setShortListFeedItems(response.getPublished(), ApplicationConstants.ShortListType.PUBLISHED);
        adapter.setShortListFeedItems(response.getPending(), ApplicationConstants.ShortListType.PENDING);
        adapter.setShortListFeedItems(response.getScheduled(), ApplicationConstants.ShortListType.SCHEDULED);
        adapter.setShortListFeedItems(response.getDrafts(), ApplicationConstants.ShortListType.DRAFT);
        adapter.setShortListFeedItems(response.getArchived(), ApplicationConstants.ShortListType.ARCHIVED);
        adapter.sortItems();
    }

    /**
     * Reached from both requests' error listeners, with the same isAdded guard as the success
     * paths.
     */
    public void onLoadFailed() {
        if (isAdded()) {
            dataModel.setLoading(false);
            dataModel.setViewState(1);
            stopRefreshing();
        }
    }

    public void stopRefreshing() {
        // viewModel is null until onCreateView has run.
        if (viewModel != null) {
            viewModel.swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Delivered on the main thread, so the adapter is only changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingContentEvent event) {
        if (adapter != null) {
            adapter.addUploadingEvent(event);
        }
    }

    @Override
    public void onRetryUploading(UploadContentShortListCardDataModel model) {
        // The stored job is read by tag on the io scheduler and the upload is queued again on the
        // main thread; if the lookup fails, the error is only logged and nothing is queued.
        disposables.add(mJobRepository.getJob(model.getJobTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(job -> {
                    // Videos are queued again with the stored link URI; every other type goes
                    // through ImageUploadJob with the tag alone.
                    if (model.getsubmitContentType() == SubmitContentType.VIDEO) {
                        mApiJobManagerHandler.getJobManager().addJobInBackground(new UploadVideoJob(job.linkUri, job.tag, true));
                    } else {
                        mApiJobManagerHandler.getJobManager().addJobInBackground(new ImageUploadJob(job.tag, true));
                    }
                }, throwable -> Timber.e(throwable, "Upload job %s not found", model.getJobTag())));
    }

    @Override
    public void onCancelUploading(UploadContentShortListCardDataModel model) {
        // Cancels every queued job carrying this tag (TagConstraint.ANY with a single tag), then
        // removes the stored job and its file exactly as a plain remove does.
        mApiJobManagerHandler.getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, model.getJobTag());
        onRemoveFromUploadingList(model);
    }

    @Override
    public void onRemoveFromUploadingList(UploadContentShortListCardDataModel model) {
        // Once the job record and its file are removed, the adapter drops failed uploads from the
        // list; an error is only logged and the card stays.
        disposables.add(mJobRepository.removeJobAndFile(model.getJobTag(), model.getFilePath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> adapter.removeFailedUploads(), throwable -> Timber.e(throwable)));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setState(int state) {
        // Any nonzero state turns the animation flag on; 0 turns it off.
        animateState.set(state != 0);
    }
}
