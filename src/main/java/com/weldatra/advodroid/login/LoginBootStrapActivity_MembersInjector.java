package com.weldatra.advodroid.login;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

public final class LoginBootStrapActivity_MembersInjector implements MembersInjector<LoginBootStrapActivity> {
  public static void injectMAdminService(LoginBootStrapActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
