/*
 * A Dagger members injector that fetches a ContentService from its provider on each injectMembers
 * call and writes it into LikesListFragment's public field through a static setter, which can also
 * be called on its own.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  private final Provider<ContentService> mContentServiceProvider;

  public LikesListFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    LikesListFragment_MembersInjector.injectMContentService(instance, mContentServiceProvider.get());
  }

  public static void injectMContentService(LikesListFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
