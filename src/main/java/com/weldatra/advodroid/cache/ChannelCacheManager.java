/*
 * Keeps an in-memory map of followed channels keyed by id, fed by the repository's LiveData, and
 * starts refreshes of that data. The constructor subscribes first and then asks for a load if the
 * user is logged in. A refresh goes through the repository, whose followed-channels LiveData then
 * emits; the mapping filters that list and the observer swaps it in as channelMap. onCacheCleared
 * cancels pending refreshes and empties the current map.
 */
package com.weldatra.advodroid.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Transformations;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelCacheManager implements CacheListener {

    /**
     * Replaced as a whole on each emission rather than edited in place. LinkedHashMap keeps the
     * repository's order.
     */
    public Map<String, ContentChannel> channelMap = new LinkedHashMap<>();

    public LiveData<Map<String, ContentChannel>> channelMapLiveData = null;

    public CompositeDisposable disposables = new CompositeDisposable();

    public ChannelRepository channelRepository;

    @Inject
    public ChannelCacheManager(ChannelRepository channelRepository) {
        this.channelRepository = channelRepository;
        observeChannels();
        loadChannelsIfNeeded();
    }

    // have a method to get channels stored in memory
    public Collection<ContentChannel> getChannels() {
        return channelMap.values();
    }

    public final void observeChannels() {
        // Drops the home channel and the channel with id "0". With input ids "0", "5" and "9" and
        // home id "9", only "5" is kept.
        channelMapLiveData = Transformations.map(channelRepository.getFollowedChannels(), input -> {
            Map<String, ContentChannel> channels = new LinkedHashMap<>();
            // The home id is read again on each emission, so a change to it takes effect at the
            // next emission.
            String homeChannelId = StateManager.getHomeChannelId(WeldaTraApplication.getInstance());
            for (ContentChannel channel : input) {
                if (!channel.getId().equals(homeChannelId) && !channel.getId().equals("0")) {
                    channels.put(channel.getId(), channel);
                }
            }
            return channels;
        });
        // LiveData.observe must be called on the main thread, so this constructor must run there
        // as well. With the process lifecycle as owner, updates arrive while the app process is at
        // least started.
        channelMapLiveData.observe(ProcessLifecycleOwner.get(), channels -> channelMap = channels);
    }

    public void loadChannelsIfNeeded() {
        // No request is made while logged out.
        if (AppStateManger.isLoggedIn()) {
            loadChannels(null, null);
        }
    }

    @Override
    public void onCacheCleared() {
        // clear() disposes the pending subscriptions but leaves the container usable for later
        // loads.
        disposables.clear();
        channelMap.clear();
    }

    public synchronized ContentChannel getChannel(String channelId) {

        ContentChannel channel = null;

        // A null id returns null without touching the map.
        if (channelId == null) {
            return channel;
        }

        channel = channelMap.get(channelId);

        return channel;
    }

    /**
     * Loads channels from the repository.
     *
     * @param onSuccess run when loading succeeds, may be null
     * @param onFailed  run when loading fails, may be null
     */
    public void loadChannels(Action onSuccess, Action onFailed) {

        // The refresh runs on the io scheduler and its callbacks run on the main thread. The
        // subscription is kept so onCacheCleared can cancel it. A failure with a null onFailed is
        // consumed with no further action.
        disposables.add(
                channelRepository.refreshChannels()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            if (onSuccess != null) {
                                onSuccess.run();
                            }
                        }, throwable -> {
                            if (onFailed != null) {
                                onFailed.run();
                            }
                        })
        );

    }

}
