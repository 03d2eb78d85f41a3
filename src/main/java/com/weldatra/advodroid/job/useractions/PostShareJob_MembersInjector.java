package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.MembersInjector;

public final class PostShareJob_MembersInjector implements MembersInjector<PostShareJob> {
  public static void setUserActionService(
      PostShareJob instance, UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void setCacheManager(
      PostShareJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void setFeedRepository(
      PostShareJob instance, FeedsActionRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
