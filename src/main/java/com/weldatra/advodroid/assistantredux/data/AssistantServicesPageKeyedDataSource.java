/*
 * Loads pages of one service's assistant items from the repository by service id and page number;
 * neither the params argument nor mParams is sent. Once the result reaches onSuccess or onError,
 * the loading flag is cleared. Page counts are used exactly as the server returns them, and the
 * base class decides from that meta whether another page follows.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class AssistantServicesPageKeyedDataSource extends BaseAssistantPageKeyedDataSource {

    /**
     * Service whose items are paged; the factory passes its sourceKey here.
     */
    public final String serviceId;

    @Inject
    public AssistantRepository mAssistantRepository;

    public AssistantServicesPageKeyedDataSource(String serviceId, CompositeDisposable compositeDisposable, AssistantDetailsFragment.DataFetchingCallback callback, Map<String, String> params) {
        super(compositeDisposable, callback, params);
        WeldaTraApplication.getInstance().getGraph().injectAssistantServicesPageKeyedDataSource(this);
        this.serviceId = serviceId;
    }

    @Override
    public void loadPage(int page, PlainConsumer<AssistantDataPagedResponse> onSuccess, PlainConsumer<Throwable> onError, Map<String, String> params) {
        // Held in the shared composite so disposing it cancels a page load still in flight.
        mCompositeDisposable.add(mAssistantRepository.getPagedData(serviceId, page)
        .subscribe(r -> {
                    onSuccess.accept(r);
                    mCallback.setLoading(false);
                }, throwable -> {
                    onError.accept(throwable);
                    mCallback.setLoading(false);
                }));
    }
}
