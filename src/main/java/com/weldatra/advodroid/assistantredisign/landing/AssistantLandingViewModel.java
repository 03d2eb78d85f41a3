/*
 * Loads landing cards for the current program and exposes them, or any failure, through LiveData.
 * refreshBootstrap fetches bootstrap data from the admin service, stores it through the
 * repository, then calls loadCards. loadCards reads the cards for the program id held in app
 * state. Every Rx subscription joins one CompositeDisposable that onCleared disposes.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AssistantLandingViewModel extends ViewModel {

    public final AdminService adminService;
    public final AssistantRepository repository;
    public MutableLiveData<List<BaseAssistantLandingCardModel>> itemsLiveData = new MutableLiveData<>();
    public MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public AssistantLandingViewModel(AdminService adminService, AssistantRepository repository) {
        this.adminService = adminService;
        this.repository = repository;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing here stops card loads still in flight from posting into LiveData once the
        // ViewModel is gone.
        disposables.dispose();
    }

    public final void loadCards() {
        // The work runs on an io thread, hence postValue rather than setValue. An empty card list
        // is filtered out, so observers keep the previous list instead of receiving an empty one.
        disposables.add(this.repository.getLandingCards(AppStateManger.getProgramId())
                .filter((Predicate<List<BaseAssistantLandingCardModel>>) result -> !result.isEmpty())
                .subscribeOn(Schedulers.io())
                .subscribe(itemsLiveData::postValue, errorLiveData::postValue)
        );
    }

    public void refreshBootstrap() {

        adminService.getAssistantBootstrap(assistantBootStrapResponseRedux -> disposables.add(
                repository.bootstrap(assistantBootStrapResponseRedux.data).subscribe(this::loadCards, errorLiveData::postValue
                )),new ApiErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // Volley delivers this callback on the main thread, so setValue is safe to call
                // here. Repository failures reach the same errorLiveData through postValue.
                errorLiveData.setValue(error);
            }
        });
    }
}
