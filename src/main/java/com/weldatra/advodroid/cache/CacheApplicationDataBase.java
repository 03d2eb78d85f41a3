/*
 * Room database exposing the two cache DAOs, with a call that empties every table off the main
 * thread.
 */
package com.weldatra.advodroid.cache;

import androidx.room.RoomDatabase;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public abstract class CacheApplicationDataBase extends RoomDatabase {
    public abstract AssistantMessageApiModelsDao getAssistantMessageApiModelsDao();
    public abstract AssistantAllCommandsModelDao getAssistantAllCommandsDao();

    public void clearInBackground() {
        // Room's clearAllTables refuses the main thread, so it runs on the IO scheduler; nothing
        // waits for it to finish.
        Completable.fromAction(this::clearAllTables)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
