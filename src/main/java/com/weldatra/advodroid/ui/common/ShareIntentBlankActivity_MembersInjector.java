package com.weldatra.advodroid.ui.common;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

public final class ShareIntentBlankActivity_MembersInjector implements MembersInjector<ShareIntentBlankActivity> {
  public ShareIntentBlankActivity_MembersInjector() {
  }

  public static void injectMUserActionService(ShareIntentBlankActivity instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
