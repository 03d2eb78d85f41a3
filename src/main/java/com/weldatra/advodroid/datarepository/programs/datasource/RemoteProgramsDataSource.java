/*
 * Turns the admin service's callback-based program lookup into an RxJava Single that succeeds with
 * the response's program list or fails with the Volley error.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.network.UrlUtil;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class RemoteProgramsDataSource {

    public final AdminService adminService;

    @Inject
    public RemoteProgramsDataSource(final AdminService adminService) {
        this.adminService = adminService;
    }

    /**
     * programs must hold at least three elements: index 0 picks the parameter name, index 1 is
     * passed through as the first argument, and index 2 is the value that gets URL-encoded. A
     * shorter array throws here, before any Single is built.
     */
    public Single<List<Program>> fetchPrograms(String[] programs,
                                                   final LifecycleOwner lifecycleOwner) {
        String encodedParam = UrlUtil.encodeUrl(programs[2],
                RemoteProgramsDataSource.class.getSimpleName());

        // The request is sent on each subscription, so subscribing twice sends it twice.
        return Single.create((SingleOnSubscribe<List<Program>>) emitter -> {
            adminService.getProgramByParam(programs[1],
                // the multitenant landing looks programs up by email, otherwise by org slugs
                    StringUtils.equals("multitenant_landing", programs[0]) ? "email" : "org_slugs",
                    encodedParam, lifecycleOwner,
                response -> {
                    // Nothing is emitted once the subscriber has disposed.
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(response.getPrograms());
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // The base listener's handling runs before the error is forwarded to the
                        // subscriber.
                        super.onErrorResponse(error);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                });
        });
    }
}
