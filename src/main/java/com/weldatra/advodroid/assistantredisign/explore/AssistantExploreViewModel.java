/*
 * Loads the explore screen's cards: a quick actions card and a services card, each fetched from
 * the repository only when its endpoint is not blank. reload puts the cards in loading layouts and
 * posts them at once. Each success callback then swaps in the real layout and items and posts
 * again, while a failure removes that card. The one LiveDataModel instance is mutated and
 * re-posted, so the observer always gets the same object. setEndpoints must run before refresh,
 * since it creates the cards reload uses.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredisign.explore.models.LiveDataModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux.AssistantModelType;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.QuickActionsItemModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class AssistantExploreViewModel extends ViewModel {
    private final AssistantRepository repository;

    @Inject
    CacheManager cacheManager;

    private String endpoint;
    private String quickActionsEndpoint;
    /**
     * postValue is used throughout so repository callbacks may arrive on any thread. If several
     * posts come before the main thread runs, only the last value is delivered.
     */
    final MutableLiveData<LiveDataModel> contentLiveData = new MutableLiveData<>();
    /**
     * Collects every request subscription so onCleared can dispose them all.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    private LiveDataModel liveDataModel = new LiveDataModel();
    private BaseAssistantCardModel servicesCard;
    private BaseAssistantCardModel quickActionsCard;

    @Inject
    public AssistantExploreViewModel(AssistantRepository repository) {
        this.repository = repository;
    }

    public void setEndpoints(String endpoint, String quickActionsEndpoint) {
        this.endpoint = endpoint;
        this.quickActionsEndpoint = quickActionsEndpoint;
        servicesCard = new BaseAssistantCardModel();
        quickActionsCard = new BaseAssistantCardModel();
        quickActionsCard.type = AssistantModelType.QUICK_ACTIONS;
        servicesCard.type = AssistantModelType.SERVICES;
        reload();
    }

    @Override
    protected void onCleared() {
        // Cleanup Observers
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Posts only when no card is left. For example, with both endpoints set, if quick actions
     * fails while services is still loading, one card remains and nothing is posted here.
     */
    private void emitEmptyStateIfEmpty() {
        if (liveDataModel.contentItems.size() == 0) {
            liveDataModel.viewState = 1;
            contentLiveData.postValue(liveDataModel);
        }
    }

    @SuppressLint("CheckResult")
    private void reload() {
        // Clearing first makes a refresh rebuild the list instead of adding the cards a second
        // time.
        liveDataModel.contentItems.clear();
        quickActionsCard.layoutResId = R.layout.assistant_landing_loading;
        servicesCard.layoutResId = R.layout.assistant_landing_inbox_loading_state;
        // Quick actions is added before services, so it appears first in the list.
        if (StringUtils.isNotBlank(quickActionsEndpoint)) {
            liveDataModel.contentItems.add(quickActionsCard);
            disposables.add(
                    repository.getLandingCardItems(AssistantModelType.QUICK_ACTIONS, quickActionsEndpoint, new HashMap<>()).subscribe(this::onQuickActionsLoaded, error -> {
                        liveDataModel.contentItems.remove(quickActionsCard);
                        emitEmptyStateIfEmpty();
                    })
            );
        }
        if (StringUtils.isNotBlank(endpoint)) {
            liveDataModel.contentItems.add(servicesCard);
            disposables.add(
                    repository.getLandingCardItems(AssistantModelType.SERVICES, endpoint, new HashMap<>()).subscribe(this::onServicesLoaded, error -> {
                        liveDataModel.contentItems.remove(servicesCard);
                        emitEmptyStateIfEmpty();
                    })
            );
        }
        // Posted right away so the loading layouts show while the requests run; the callbacks
        // later post the same model again.
        contentLiveData.postValue(liveDataModel);
    }

    public void refresh() {
        reload();
    }

    private void onQuickActionsLoaded(List<BaseAssistantLandingCardItemModel> quickActionsCardItems) {
        // Only the first item is read, and it must be a QuickActionsItemModel; an empty list
        // throws IndexOutOfBoundsException.
        QuickActionsItemModel qaCardModel = (QuickActionsItemModel) quickActionsCardItems.get(0);
        // Null buttons always clear every card, including services, and post viewState 2. Empty
        // buttons do so only when there is no services endpoint. For example, zero buttons with a
        // services endpoint keeps the quick actions card with no buttons.
        if (qaCardModel.buttons == null || (qaCardModel.buttons.size() == 0 && StringUtils.isBlank(endpoint))) {
            liveDataModel.contentItems.clear();
            liveDataModel.viewState = 2;
            contentLiveData.postValue(liveDataModel);
        } else {
            quickActionsCard.layoutResId = R.layout.assistant_landing_card_quick_actions;
            quickActionsCard.items.clear();
            quickActionsCard.items.addAll(qaCardModel.buttons);
            quickActionsCard.type = AssistantModelType.QUICK_ACTIONS;
            if (liveDataModel.viewState != 0)
                liveDataModel.viewState = 0;
            contentLiveData.postValue(liveDataModel);
        }
    }

    private void onServicesLoaded(List<BaseAssistantLandingCardItemModel> serviceItems) {
        // The string resource is the default title, and a non-empty cached bootstrap title for
        // SERVICES replaces it.
        servicesCard.title.set(WeldaTraApplication.getInstance().getString(R.string.apps));
        servicesCard.layoutResId = R.layout.assistant_landing_card_apps;
        servicesCard.itemLayoutResId = R.layout.assistant_landing_item_apps;
        servicesCard.items.clear();
        servicesCard.items.addAll(serviceItems);
        servicesCard.type = AssistantModelType.SERVICES;
        // cacheManager must already be injected, and getBootstrapTitle must not return null, since
        // isEmpty is called on the result.
        final String servicesTitle = cacheManager.getAssistantDataCacheManager().getBootstrapTitle(AssistantModelType.SERVICES.getValue());
        if (!servicesTitle.isEmpty())
            servicesCard.title.set(servicesTitle);
        liveDataModel.viewState = 0;
        contentLiveData.postValue(liveDataModel);
    }
}
