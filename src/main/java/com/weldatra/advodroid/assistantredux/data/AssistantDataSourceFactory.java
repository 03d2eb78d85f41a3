package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.DataSource;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AssistantDataSourceFactory extends DataSource.Factory<Integer, BaseAssistantCardModel> {
    /**
     * Latest source returned by create; it stays null until create has run, and invalidateSource
     * relies on it being set.
     */
    public DataSource dataSource = null;
    public final CompositeDisposable disposables;
    public final ApplicationConstants.AssistantListType listType;
    public final String sourceKey;
    public final AssistantDetailsFragment.DataFetchingCallback fetchCallback;
    public final Map<String, String> params;

    @Inject
    public AssistantRepository mAssistantRepository;

    public AssistantDataSourceFactory(ApplicationConstants.AssistantListType listType,
                                      CompositeDisposable disposables,
                                      String sourceKey,
                                      AssistantDetailsFragment.DataFetchingCallback fetchCallback,
                                      Map<String, String> params) {
        // Injection runs first so mAssistantRepository is set before create, refreshList or
        // removeItem can use it.
        WeldaTraApplication.getInstance().getGraph().injectAssistantDataSourceFactory(this);
        this.disposables = disposables;
        this.listType = listType;
        this.sourceKey = sourceKey;
        this.fetchCallback = fetchCallback;
        this.params = params;
    }

    @Override
    public DataSource<Integer, BaseAssistantCardModel> create() {
        // Each call builds a fresh source; for a type without a case, dataSource keeps its
        // previous value (null on a first call) and that value is returned.
        switch (listType) {
            case RESOURCES:
                dataSource = new AssistantResourcesPageKeyedDataSource(disposables, fetchCallback, params);
                break;
            case SERVICE:
                dataSource = new AssistantServicesPageKeyedDataSource(sourceKey, disposables, fetchCallback, params);
                break;
            case NOTIFICATIONS:
                dataSource = new AssistantPageListDataSource(sourceKey, disposables, fetchCallback, params);
                break;
            case TODO:
            case POLL:
            case ANSWERED_POLLS:
                // The three message list types all receive whatever source the repository hands
                // out, rather than one built here.
                dataSource = mAssistantRepository.getMessageDataSource();
                break;
            default:
                break;
        }
        return dataSource;
    }

    /**
     * In the Paging library an invalidated source is dropped and the factory's create is called
     * again for a new one.
     */
    public void invalidateSource(){
        dataSource.invalidate();
    }

    public void refreshList() {
        mAssistantRepository.clearList(listType);
    }

    /**
     * The deletion is held in the shared composite so it is disposed together with the list's
     * other work; success and failure are only logged.
     */
    public void removeItem(String key) {
        disposables.add(mAssistantRepository.deleteMessages(key)
                .subscribe(() -> Timber.d("removed item %s", key), Timber::e));
    }
}
