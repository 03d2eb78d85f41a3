/*
 * Implements Dagger's MembersInjector for MultitenantProgamListActivity. It keeps one Provider for
 * each injected field, and injectMembers calls get on each one and assigns the result to the
 * matching public field of the activity. The static inject methods each set a single field from a
 * ready instance, without going through a Provider.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MultitenantProgamListActivity_MembersInjector implements MembersInjector<MultitenantProgamListActivity> {
  /**
   * Each provider is queried on every injectMembers call, so the binding's scope decides whether
   * instances are shared between injections.
   */
  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<ProgramsDataRepository> mProgramsDataRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventQueue> mEventQueueProvider;

  public MultitenantProgamListActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ProgramsDataRepository> mProgramsDataRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventQueue> mEventQueueProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mProgramsDataRepositoryProvider = mProgramsDataRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(MultitenantProgamListActivity instance) {
    // Whatever each provider returns is stored as is, with no null check on the values.
    instance.mAdminService = mAdminServiceProvider.get();
    instance.mApiJobManagerHandler = mApiJobManagerHandlerProvider.get();
    instance.mProgramsDataRepository = mProgramsDataRepositoryProvider.get();
    instance.errorHandler = errorHandlerProvider.get();
    instance.mEventQueue = mEventQueueProvider.get();
  }

  /**
   * Each static method sets one field directly, so a caller can supply a specific instance for
   * that field alone.
   */
  public static void injectAdminService(
      MultitenantProgamListActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectApiJobManagerHandler(
      MultitenantProgamListActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectProgramsDataRepository(
      MultitenantProgamListActivity instance, ProgramsDataRepository mProgramsDataRepository) {
    instance.mProgramsDataRepository = mProgramsDataRepository;
  }

  public static void injectErrorHandler(
      MultitenantProgamListActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventQueue(
      MultitenantProgamListActivity instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
