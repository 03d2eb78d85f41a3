/*
 * Loads the items of assistant landing cards through the repository, updates each card model's
 * item list and view state, and reports results to a listener; after each successful card load it
 * also fetches the inbox counter. Each card type has at most one tracked in-flight load in
 * disposableMap, and every new loadCard call for that type replaces it, while inbox-count
 * subscriptions accumulate in disposables. Both are disposed on the lifecycle destroy event, which
 * also unregisters from EventBus. The disposableMap, disposables and listener fields are used
 * without being set here, so they must be assigned before loadCard runs.
 */
package com.weldatra.advodroid.assistantredux;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.assistantredux.adapter.AssistantLandingCardsContentDiffCallback;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Helper class to fetch data from the server
 * and load given {@link BaseAssistantLandingCardModel} in particular
 * and to load the inbox count
 */
public class AssistantDataFetcherHelper implements LifecycleObserver {
    @Inject
    public AssistantRepository mAssistantRepository;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public ErrorHandler mErrorHandler;
    @Inject
    public AdminService mAdminService;
    /**
     * Keyed by card type so that a new load can dispose the previous one; cancelDisposable removes
     * the old entry before put, so each type holds at most one subscription.
     */
    public Map<AssistantTypesRedux.AssistantModelType, Disposable> disposableMap;
    /**
     * Holds inbox-count subscriptions, which are never removed one by one and are only disposed
     * together in onDestroy.
     */
    public CompositeDisposable disposables;
    /**
     * Called from inside the subscription callbacks, so it must be non-null for as long as loads
     * can deliver results.
     */
    public LandingCardInitListener listener;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing both groups stops pending results from reaching the listener or the card
        // models after the owner is destroyed.
        disposables.dispose();
        for (Disposable disposable : disposableMap.values()) {
            disposable.dispose();
        }
        disposableMap.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscription on the main thread: a sticky event posted earlier is delivered on
     * registration, and the toast runs on the UI thread. Only NOTIFICATION_DISMISS is acted on,
     * and only a false result shows the error toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> event) {
        if (event.type == AssistantEvent.EventType.NOTIFICATION_DISMISS) {
            boolean success = event.result;
            if (!success) {
                ToastUtil.showShortToast(R.string.api_404_error);
            }
        }
    }

    /**
     * Fetch the dat from the server for given {@link BaseAssistantLandingCardModel}
     * and post the updates data back on the model and on the UI
     *
     * @param model which needs to be fetched from the server and updated.
     */
    public void loadCard(BaseAssistantLandingCardModel model) {
        // Stays null for types other than NOTIFICATION and SERVICES and is passed to the
        // repository as is.
        Map<String, String> urlParams = null;
        if (model.type == AssistantTypesRedux.AssistantModelType.NOTIFICATION) {
            urlParams = new HashMap<>();
            // Notification cards ask only for unacknowledged items, sending the string "true".
            urlParams.put("unacknowledged", String.valueOf(true));
        } else if (model.type == AssistantTypesRedux.AssistantModelType.SERVICES) {
            // top 3 required here for services
            urlParams = new HashMap<>();
            urlParams.put("button_limit", "3");
        }
        // Disposing any earlier load for the same type first stops an older response from
        // overwriting newer items or reporting to the listener twice.
        cancelDisposable(model.type);
        disposableMap.put(model.type, mAssistantRepository.loadLandingCardItems(model, urlParams).subscribe(
                result -> {
                    // A non-empty result is applied with a diff and sets viewState to 0; an empty
                    // result leaves the existing items untouched and sets viewState to 2.
                    if (!result.isEmpty()) {
                        applyItems(model, result);
                        model.viewState.set(0);
                    } else {
                        model.viewState.set(2);
                    }
                    // The inbox count is refreshed after every successful load, empty or not; the
                    // error path skips it.
                    loadInboxCount();
                    listener.onCardLoaded(model);
                },
                throwable -> mErrorHandler.handleError(throwable, apiError -> {
                    model.viewState.set(1);
                    listener.onCardLoadFailed(model);
                    ToastUtil.showShortToast(R.string.assistant_error_card_load);
                    Timber.e(throwable);
                })));

    }

    /**
     * loads the inbox count
     */
    public final void loadInboxCount() {
        // The endpoint is read from the cached assistant data under the "inbox_count" action on
        // every call, so it follows the current cache.
        String endpoint = mCacheManager.getAssistantDataCacheManager().getActionEndpoint("inbox_count");
        // Errors are only logged, and the listener hears nothing on failure.
        disposables.add(mAssistantRepository.getCounter(endpoint).subscribe(
                result -> listener.onInboxCountLoaded(result.count),
                Timber::e));
    }

    /**
     * Replaces the model's items and, when an update callback is set, sends it the diff. Only the
     * first itemsCount entries of the old and new lists are compared; for example, with itemsCount
     * 3 and 5 new items, the first 3 old items are diffed against the first 3 new ones. The diff
     * is computed before the list is cleared because it needs the old contents.
     */
    public final void applyItems(BaseAssistantLandingCardModel model, List<BaseAssistantLandingCardItemModel> newItems) {
        DiffUtil.DiffResult result = null;
        if (model.updateCallback != null) { // diff is only needed when an update callback is registered
            List<BaseAssistantLandingCardItemModel> updatedItems = new ArrayList<>();
            if (newItems.size() > model.itemsCount.get()) {
                updatedItems.addAll(newItems.subList(0, model.itemsCount.get()));
            } else {
                updatedItems.addAll(newItems);
            }

            List<BaseAssistantLandingCardItemModel> oldItems = new ArrayList<>();
            if (model.items.size() > model.itemsCount.get()) {
                oldItems.addAll(model.items.subList(0, model.itemsCount.get()));
            } else {
                oldItems.addAll(model.items);
            }

            result = DiffUtil.calculateDiff(new AssistantLandingCardsContentDiffCallback(oldItems, updatedItems));
        }
        // The list is mutated in place, so holders of model.items see the change, and it stores
        // all of newItems rather than the truncated copy.
        model.items.clear();
        model.items.addAll(newItems);
        if (null != result) { // null if updated callback is not registered
            // Dispatch comes after the replacement, so the callback sees model.items already
            // holding newItems.
            result.dispatchUpdatesTo(model.updateCallback);
        }
    }

    /**
     * Disposes the type's tracked load if it is still active and removes the entry; it does
     * nothing when there is no entry and just removes a null value.
     */
    public final void cancelDisposable(AssistantTypesRedux.AssistantModelType type) {
        if (disposableMap.containsKey(type)) {
            Disposable disposable = disposableMap.get(type);
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposableMap.remove(type);
        }
    }
}
