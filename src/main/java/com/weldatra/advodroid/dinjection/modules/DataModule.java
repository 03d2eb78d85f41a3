/*
 * Supplies the data layer: a file-backed Room database, an in-memory Room cache database, a shared
 * CompositeDisposable, a RestrictionHandler, and bindings from each repository interface to its
 * concrete implementation. All bindings are @Singleton, so the component creates each at most once
 * and hands the same instance to every consumer. Both databases are opened with the Application
 * passed in.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.app.Application;

import androidx.room.Room;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.restrictions.RestrictionHandler;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

    public final Application application;
    
    public DataModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public ApplicationDataBase provideApplicationDataBase() {
        // Stored in the app's database file room.db; when the schema version changes with no
        // migration defined, Room drops and recreates the tables, so persisted rows are lost
        // instead of the app crashing.
        return Room.databaseBuilder(application, ApplicationDataBase.class, "room.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    public CacheApplicationDataBase provideCacheDataBase() {
        // Held only in memory, so its contents vanish when the process ends.
        return Room.inMemoryDatabaseBuilder(application, CacheApplicationDataBase.class)
                .build();
    }

    @Provides
    @Singleton
    public CompositeDisposable provideGlobalCompositeDisposable() {
        // One container for the whole graph; disposables added here stay alive until it is cleared
        // or disposed.
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    public RestrictionHandler provideRestrictionHandler() {
        return new RestrictionHandler();
    }

    @Provides
    @Singleton
    public FeedsActionRepository provideFeedsActionRepository(FeedRepository feedRepository) {
        // Returns the injected FeedRepository itself, so FeedsActionRepository and FeedRepository
        // resolve to the same object, which in turn is the FeedDataRepository.
        return feedRepository;
    }

    @Provides
    @Singleton
    public JobRepository provideJobRepository(JobDataRepository jobRepository) {
        return jobRepository;
    }

    @Provides
    @Singleton
    public ChannelRepository provideChannelRepository(ChannelDataRepository channelRepository) {
        return channelRepository;
    }

    @Provides
    @Singleton
    public ProfileRepository provideProfileRepository(ProfileDataRepository profileRepository) {
        return profileRepository;
    }

    @Provides
    @Singleton
    public FeedRepository provideFeedRepository(FeedDataRepository feedRepository) {
        return feedRepository;
    }

    @Provides
    @Singleton
    public AssistantRepository provideAssisntantRepository(AssistantDataRepository dataRepository) {
        return dataRepository;
    }
}
