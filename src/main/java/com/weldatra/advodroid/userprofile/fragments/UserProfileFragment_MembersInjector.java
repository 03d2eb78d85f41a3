/*
 * Dagger members injector that fills the five public @Inject fields of UserProfileFragment. It
 * keeps one provider per field and, on each injectMembers call, takes a value from each provider
 * and assigns it through a static helper.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  @Override
  public void injectMembers(UserProfileFragment instance) {
    UserProfileFragment_MembersInjector.injectMCacheManager(instance, mCacheManagerProvider.get());
    UserProfileFragment_MembersInjector.injectMContentService(instance, mContentServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMUserActionService(instance, mUserActionServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMProfileRepository(instance, mProfileRepositoryProvider.get());
    UserProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Set once by the constructor and never replaced.
   */
  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<ProfileRepository> mProfileRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UserProfileFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static, so a field can be set without an injector instance; each helper only assigns one
   * public field.
   */
  public static void injectMCacheManager(UserProfileFragment instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMContentService(UserProfileFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMUserActionService(UserProfileFragment instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMProfileRepository(UserProfileFragment instance,
      ProfileRepository mProfileRepository) {
    instance.mProfileRepository = mProfileRepository;
  }

  public static void injectErrorHandler(UserProfileFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
