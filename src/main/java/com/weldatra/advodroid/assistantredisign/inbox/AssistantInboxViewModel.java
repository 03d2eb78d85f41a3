/*
 * Loads the assistant inbox list on an IO thread and flattens the inbox items of every message
 * into the single shared card. It then publishes a view state of content, empty or error on the
 * main thread. In parallel it fetches the inbox count from the action endpoint that the cache
 * manager holds. Later removals go through removeItem, which keeps the card and the state in step.
 * All subscriptions go into one CompositeDisposable, which is disposed when the view model is
 * cleared.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Loads the assistant inbox ({@code GET {A1}programs/{id}/assistant/inbox}) into one card holding every inbox item of
 * the returned messages, and the inbox count from the bootstrap's {@code inbox_count} action.
 */
public class AssistantInboxViewModel extends ViewModel {

    public final AssistantRepository repository;
    public final CacheManager cacheManager;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the items that the inbox UI shows; the fields below only report the state around it.
     */
    public final BaseAssistantCardModel<AssistantInboxItem> inboxCard = new BaseAssistantCardModel<>();
    /** 0 content, 1 empty, 2 error, 3 loading */
    public final MutableLiveData<Integer> viewState = new MutableLiveData<>();
    /**
     * Stays unset until a count request succeeds; a blank endpoint or a failed request leaves the
     * previous value.
     */
    public final MutableLiveData<Integer> inboxCount = new MutableLiveData<>();

    @Inject
    public AssistantInboxViewModel(AssistantRepository repository, CacheManager cacheManager) {
        this.repository = repository;
        this.cacheManager = cacheManager;
    }

    public void loadInbox() {
        // Sets loading before subscribing, so the UI shows a spinner until onInboxLoaded or the
        // error handler replaces it.
        viewState.setValue(3);
        disposables.add(repository.getAssistantList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInboxLoaded, error -> {
                    Timber.e(error);
                    viewState.setValue(2);
                }));
        // The count request runs independently, so a count failure never changes viewState.
        loadInboxCount();
    }

    public final void onInboxLoaded(AssistantListResponse response) {
        // Collects into a fresh list first and swaps the card contents afterwards, so a reload
        // replaces the old items instead of appending to them.
        List<AssistantInboxItem> items = new ArrayList<>();
        if (response != null && response.data != null) {
            for (AssistantMessageApiModel message : response.data) {
                // Skips any message with a null subject or null item list instead of failing.
                // Example: messages with 3 items, a null subject and 0 items give 3 items and
                // state 0; no usable items give state 1.
                if (message != null && message.subject != null && message.subject.inboxItems != null) {
                    items.addAll(message.subject.inboxItems);
                }
            }
        }
        inboxCard.items.clear();
        inboxCard.items.addAll(items);
        viewState.setValue(items.isEmpty() ? 1 : 0);
    }

    public final void loadInboxCount() {
        // Reads the endpoint advertised by the bootstrap action "inbox_count"; the request is
        // skipped until that action is cached.
        String endpoint = cacheManager.getAssistantDataCacheManager().getActionEndpoint("inbox_count");
        if (StringUtils.isBlank(endpoint)) {
            return;
        }
        disposables.add(repository.getCounter(endpoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> inboxCount.setValue(response.count), Timber::e));
    }

    public void removeItem(String identifier) {
        // Iterates over a copy so that removing from the live list does not throw
        // ConcurrentModificationException. Every item with a matching identifier is removed, and a
        // null identifier matches items whose identifier is null.
        for (AssistantInboxItem item : new ArrayList<>(inboxCard.items)) {
            if (StringUtils.equals(item.identifier, identifier)) {
                inboxCard.items.remove(item);
            }
        }
        // Only switches to the empty state; removing some items while others remain leaves
        // viewState unchanged.
        if (inboxCard.items.isEmpty()) {
            viewState.setValue(1);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels any in-flight list or count request, so no callback reaches LiveData after
        // clearing.
        disposables.dispose();
    }
}
