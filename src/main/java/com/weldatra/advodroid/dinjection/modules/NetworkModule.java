/*
 * Supplies the API service clients and the job manager handler. Every service is built from the
 * one ServiceInfo passed in, and all bindings are @Singleton, so each client is created once per
 * component and shared. The Context is used only to initialize the ApiJobManagerHandler together
 * with the graph's JobCacheManager.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {
    /**
     * Both fields are public and non-final and are read when a provide method runs, not at
     * construction, so reassigning them affects only objects the graph has not yet created.
     */
    public Context mContext;
    public ServiceInfo mServiceInfo;
    
    public NetworkModule(Context context, ServiceInfo serviceInfo){
        this.mContext = context;
        this.mServiceInfo = serviceInfo;
    }

    @Singleton
    @Provides
    public ApiJobManagerHandler provideApiJobManagerHandler(JobCacheManager jobCacheManager) {
        // The bound value is what initialize returns, not necessarily the freshly constructed
        // handler.
        return new ApiJobManagerHandler().initialize(mContext, jobCacheManager);
    }

    
    @Singleton
    @Provides
    public AssistantService provideAssistantService(){
        return new AssistantService(mServiceInfo);
    }

    @Singleton
    @Provides
    public AuthenticationService provideAuthenticationService(){
        return new AuthenticationService(mServiceInfo);
    }

    @Singleton
    @Provides
    public ContentService provideContentService(){
        return new ContentService(mServiceInfo);
    }

    @Singleton
    @Provides
    public FeedActivityService provideFeedActivityService(){
        return new FeedActivityService(mServiceInfo);
    }

    @Singleton
    @Provides
    public UserActionService provideUserActionService(){
        return new UserActionService(mServiceInfo);
    }

    @Singleton
    @Provides
    public AdminService provideAdminService(){
        return new AdminService(mServiceInfo);
    }
}
