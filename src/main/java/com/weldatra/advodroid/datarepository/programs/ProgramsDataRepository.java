/*
 * Fetches programs from the remote data source, optionally drops any whose id already appears in
 * the app-state program cache, and turns the rest into multitenant program data models. A second
 * path builds models straight from that cache. Both results are Singles that do their work on the
 * io scheduler and deliver on the Android main thread.
 */
package com.weldatra.advodroid.datarepository.programs;

import androidx.lifecycle.LifecycleOwner;

import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;
import com.weldatra.advodroid.login.programlist.cards.MultiTenantProgramDataModelInitializer;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class ProgramsDataRepository implements ProgramsRepository {

    public final RemoteProgramsDataSource dataSource;

    @Inject
    public ProgramsDataRepository(final RemoteProgramsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The programs array goes unchanged to fetchPrograms, and isUnique drives both the filter and
     * createDataModels. Example: the cache holds ids A and B and the remote returns A and C; with
     * isUnique true the list becomes [C], with false it stays [A, C].
     */
    public Single<List<MultitenantProgramDataModel>> loadPrograms(String[] programs,
            final LifecycleOwner lifecycleOwner, final boolean isUnique) {

        Single<List<Program>> remoteSrc =
                dataSource.fetchPrograms(programs, lifecycleOwner);

        // flatten to single programs, dropping the cached ones when unique programs are requested
        Single<List<Program>> programsList = remoteSrc.flatMapObservable((Function) (Function<List, Observable>) Observable::fromIterable)
                    .filter((Predicate<Program>) program -> isNotDuplicate(program, isUnique)).toList();

        // subscribeOn comes after the remote source, so subscribing to it, and with that issuing
        // the request, happens on an io thread.
        return programsList.map(list -> MultiTenantProgramDataModelInitializer.createDataModels(list, isUnique))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<MultitenantProgramDataModel>> loadCachedPrograms() {
        // The cache is read when this method is called, not when the returned Single is
        // subscribed.
        return Single.just(AppStateManger.getCachedPrograms())
                .map(list -> MultiTenantProgramDataModelInitializer.createDataModels(list, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns false only when unique is true, the cache is non-empty and some cached program has
     * the same id; StringUtils.equals counts two null ids as equal. The cache getter is called
     * again on every check.
     */
    public final boolean isNotDuplicate(Program program, boolean unique) {
        if (AppStateManger.getCachedPrograms() != null && !AppStateManger.getCachedPrograms().isEmpty()) {
            if (unique) {
                for (Program programFromCache : AppStateManger.getCachedPrograms()) {
                    if (StringUtils.equals(programFromCache.getId(), program.getId())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }
}
