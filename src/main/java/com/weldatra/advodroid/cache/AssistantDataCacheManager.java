package com.weldatra.advodroid.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.events.NotificationCounterUpdateEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Handles access / write to assistant bootstrap data
 */

public class AssistantDataCacheManager implements CacheListener {
    /**
     * Drops pending counter requests and all three maps. refresh then re-subscribes so the maps
     * refill from fresh data.
     */
    @Override
    public void onCacheCleared() {
        // clear, not dispose, so updateCounters can still add to this container afterwards.
        disposables.clear();

        actionsByKey.clear();
        bootstrapByKey.clear();
        deeplinksByKey.clear();

        refresh();
    }

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AssistantRepository repository;

    public LiveData<List<AssistantActions>> actionsLiveData;
    public LiveData<List<AssistantBootstrapEntityRedux>> bootstrapLiveData;
    public LiveData<List<AssistantDeeplinkRoute>> deeplinkLiveData;

    public MutableLiveData<Boolean> readyState;

    /**
     * The key is action plus programId joined as strings, e.g. "inbox_count" and "7" give
     * "inbox_count7".
     */
    public Map<String, AssistantActions> actionsByKey = new HashMap<>();

    /**
     * The key is getKey() plus getLabel() joined as strings.
     */
    public Map<String, AssistantBootstrapEntityRedux> bootstrapByKey = new HashMap<>();

    /**
     * The key is type plus programId joined as strings.
     */
    public Map<String, AssistantDeeplinkRoute> deeplinksByKey = new HashMap<>();

    @Inject
    public AssistantDataCacheManager(AssistantRepository repository) {
        this.repository = repository;
        readyState = new MutableLiveData<>();
        // Observing starts in the constructor, so the maps fill as soon as the repository emits.
        refresh();
    }

    /**
     * Need to wait for something to be ready
     * @return - Livedata boolean; true once assistant actions are loaded
     */
    public LiveData<Boolean> getReadyState(){
        return readyState;
    }

    /**
     * Observers on the previous LiveData are removed first, so repeated calls do not stack
     * observers writing into the maps.
     */
    public void refresh(){
        if(actionsLiveData != null){
            actionsLiveData.removeObservers(ProcessLifecycleOwner.get());
        }

        if(bootstrapLiveData != null){
            bootstrapLiveData.removeObservers(ProcessLifecycleOwner.get());
        }

        if(deeplinkLiveData != null){
            deeplinkLiveData.removeObservers(ProcessLifecycleOwner.get());
        }

        actionsLiveData = repository.getActions();
        bootstrapLiveData = repository.getBootstrapEntities();
        deeplinkLiveData = repository.getDeeplinkRoutes();

        // Bound to ProcessLifecycleOwner, so updates arrive on the main thread only while the app
        // is at least started.
        bootstrapLiveData.observe(ProcessLifecycleOwner.get(), bootstrapEntitiesList -> {
            if(bootstrapEntitiesList != null){
                for(AssistantBootstrapEntityRedux bootstrapEntity : bootstrapEntitiesList){
                    // A later entry with the same key overwrites an earlier one. Entries leave the
                    // map only in onCacheCleared.
                    bootstrapByKey.put(bootstrapEntity.getKey() + bootstrapEntity.getLabel(), bootstrapEntity);
                }
            }
        });

        deeplinkLiveData.observe(ProcessLifecycleOwner.get(), assistantDeeplinkRoutes -> {
            if(assistantDeeplinkRoutes != null){
                for(AssistantDeeplinkRoute route : assistantDeeplinkRoutes){
                    deeplinksByKey.put(route.type + route.programId, route);
                }
            }
        });


        actionsLiveData.observe(ProcessLifecycleOwner.get(), assistantActions -> {
            // Empty emissions are ignored, so readyState stays unset until at least one action
            // exists.
            if(assistantActions != null && assistantActions.size() > 0){
                for(AssistantActions actions : assistantActions){
                    actionsByKey.put(actions.action + actions.programId, actions);
                }

                // Must run after the map is filled, because the counter endpoints are read from
                // actionsByKey.
                updateCounters();
                // Fires again on every non-empty emission, not only the first.
                readyState.postValue(true);
            }
        });
    }

    /**
     * A blank endpoint skips its request. Results go out on the EventBus, and errors are only
     * logged.
     */
    public final void updateCounters() {
        //Inbox Count
        String endpoint = getActionEndpoint("inbox_count");
        if(!StringUtils.isBlank(endpoint)){
            disposables.add(
                    repository.getCounter(endpoint).subscribe(response ->{
                        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("assistant", response.count));
                    }, Timber::e)
            );
        }

        //Assistant Notification Count
        endpoint = getActionEndpoint("notifications_count");
        if(!StringUtils.isBlank(endpoint)){
            disposables.add(
                    repository.getCounter(endpoint).subscribe(response ->{
                        EventBus.getDefault().post(new NotificationCounterUpdateEvent(response.count));
                    }, Timber::e)
            );
        }
    }

    /**
     * Get endpoint based on action and default state key
     * @param actionName - action to lookup
     * @return endpoint matching table rows of action name and default state key
     */
    public String getActionEndpoint(String actionName) {
        String defaultStateString = StateManager.getStateManagerKey();
        return getActionEndpoint(actionName, defaultStateString);
    }

    /**
     * Get endpoint based on action and supplied state key
     * @param actionName - action to lookup
     * @param stateKey - state key value to query
     * @return endpoint matching table rows of action name and supplied state key
     */
    public String getActionEndpoint(String actionName, String stateKey) {
        String endpoint = "";
        // A blank state key falls back to the StateManager key.
        String defaultStateString = StringUtils.isBlank(stateKey) ? StateManager.getStateManagerKey() : stateKey;
        AssistantActions matchingAction = actionsByKey.get((actionName + defaultStateString));
        // Returns the empty string when nothing matches the key.
        if(matchingAction != null){
            endpoint =  matchingAction.endpoint;
        }
        return  endpoint;
    }

    /**
     * Get bootstrap endpoint based on default state key
     * @param programId - programId to lookup
     * @return bootstrap endpoint matching program id and default state key
     */
    public String getBootstrapEndpoint(String programId) {
        String defaultStateString = StateManager.getStateManagerKey();
        return getBootstrapEndpoint(programId, defaultStateString);
    }

    /**
     * Get bootstrap endpoint based on supplied state key
     * @param programId - program id
     * @param stateKey - state key value to query
     * @return bootstrap endpoint id matching supplied state key
     */
    public String getBootstrapEndpoint(String programId, String stateKey) {
        String endpoint = "";
        String defaultStateString = StringUtils.isBlank(stateKey) ? StateManager.getStateManagerKey() : stateKey;
        // Returns the empty string when no entry has this key.
        AssistantBootstrapEntityRedux matchingAction = bootstrapByKey.get((programId + defaultStateString));
        if(matchingAction != null){
            endpoint =  matchingAction.getItem().endpoint;
        }
        return  endpoint;
    }

    /**
     * Get deeplink data endpoint based on default state key
     * @param deeplinkType - deeplink type
     * @return data endpoint matching default state key and deeplink type
     */
    public String getDeeplinkEndpoint(String deeplinkType) {
        String defaultStateString = StateManager.getStateManagerKey();
        return getDeeplinkEndpoint(deeplinkType, defaultStateString);
    }

    /**
     * Get deeplink data endpoint based on supplied state key
     * @param deeplinkType - deeplink type
     * @param stateKey - state key value to query
     * @return data endpoint matching supplied state key and deeplink type
     */
    public String getDeeplinkEndpoint(String deeplinkType, String stateKey) {
        String endpoint = "";
        String defaultStateString = StringUtils.isBlank(stateKey) ? StateManager.getStateManagerKey() : stateKey;
        AssistantDeeplinkRoute matchingRoute = deeplinksByKey.get((deeplinkType + defaultStateString));
        if(matchingRoute != null){
            endpoint = matchingRoute.dataEndpoint;
        }
        return endpoint;
    }

    /**
     * Get bootstrap title for the given lookup key
     * @param actionName - key to lookup
     * @return title of the matching bootstrap entry, or empty string
     */
    public String getBootstrapTitle(String actionName) {
        String endpoint = "";
        // Looks up the given key as is, with no state key appended.
        AssistantBootstrapEntityRedux matchingAction = bootstrapByKey.get((actionName));
        if(matchingAction != null){
            endpoint =  matchingAction.getItem().title;
        }
        return  endpoint;
    }
}
