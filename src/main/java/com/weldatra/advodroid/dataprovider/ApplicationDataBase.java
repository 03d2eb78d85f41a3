/*
 * Room database that exposes one DAO per data area, plus helpers that remove data. deleteByProgram
 * and clearAllData hand their work to the RxJava io scheduler and return before it runs, so a
 * caller can't wait for the result. insertFeeds runs on the caller's thread.
 */
package com.weldatra.advodroid.dataprovider;

import androidx.room.RoomDatabase;

import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.JobsDao;
import com.weldatra.advodroid.dataprovider.dao.PollButtonsAssetDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class ApplicationDataBase extends RoomDatabase{
    public abstract ContentChannelDao getContentChannelDao();
    public abstract FeedsDao getFeedsDao();
    public abstract ProfileDao getProfileDao();
    public abstract JobsDao getJobsDao();
    public abstract AssistantBootstrapDaoRedux getAssistantBootstrapDao();
    public abstract AssistantDeeplinksDaoRedux getAssistantDeeplinksDao();
    public abstract AssistantActionsDaoRedux getAssistantActionsDao();

    public abstract PollButtonsAssetDao getPollButtonsAssetDao();

    /**
     * Deletes the feed rows whose ids are given, directly on the calling thread.
     */
    public void insertFeeds(List<String> ids) {
        getFeedsDao().deleteFeedsByIds(ids);
    }

    public void deleteByProgram(String programId) {

        // The deletes run in order inside one action, so an exception in one call skips the calls
        // after it.
        Completable.fromAction(() -> {

            // Jobs and poll buttons are cleared entirely. The other four calls remove only rows
            // for programId.
            getJobsDao().deleteAll();
            getFeedsDao().deleteFeedById(programId);
            getAssistantBootstrapDao().deleteBootstrapByProgramId(programId);
            getAssistantActionsDao().deleteByProgramId(programId);
            getAssistantDeeplinksDao().deleteDeeplinksByProgramId(programId);
            getPollButtonsAssetDao().clearButtons();

        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void clearAllData() {
        // Room's clearAllTables may not run on the main thread, so it is moved to the io
        // scheduler.
        Completable.fromAction(this::clearAllTables).subscribeOn(Schedulers.io()).subscribe();
    }
}
