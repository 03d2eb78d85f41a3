/*
 * Sets the two transient service fields of a FollowChannelJob from providers, fetching a value
 * from each provider on every injectMembers call.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowChannelJob_MembersInjector implements MembersInjector<FollowChannelJob> {
    private final Provider<UserActionService> mUserActionServiceProvider;
    private final Provider<ChannelRepository> mChannelRepositoryProvider;

    public FollowChannelJob_MembersInjector(Provider<UserActionService> mUserActionServiceProvider, Provider<ChannelRepository> mChannelRepositoryProvider) {
        // Java asserts only run when assertions are enabled, so a null provider can otherwise get
        // through and fail later in injectMembers.
        assert mUserActionServiceProvider != null;
        this.mUserActionServiceProvider = mUserActionServiceProvider;
        assert mChannelRepositoryProvider != null;
        this.mChannelRepositoryProvider = mChannelRepositoryProvider;
    }

    @Override
    public void injectMembers(FollowChannelJob instance) {
        // A null job is rejected up front with a message rather than failing on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectMUserActionService(instance, mUserActionServiceProvider.get());
        injectMChannelRepository(instance, mChannelRepositoryProvider.get());
    }
    /**
     * The static setters let a caller set one field directly, without the providers.
     */
    public static void injectMUserActionService(FollowChannelJob instance, UserActionService mUserActionService) {
         instance.mUserActionService = mUserActionService;
    }

    public static void injectMChannelRepository(FollowChannelJob instance, ChannelRepository mChannelRepository) {
         instance.mChannelRepository = mChannelRepository;
    }
}
