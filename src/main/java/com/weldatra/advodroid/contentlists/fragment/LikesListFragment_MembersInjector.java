package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;

import dagger.MembersInjector;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  public static void injectMContentService(LikesListFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
