/*
 * Runs an assistant search screen. start creates a MessageProcessor bound to itemsLiveData and
 * categories. It then loads search history when the query is "search"; otherwise it runs an
 * automated query from the intent or posts an empty list. In both cases it also loads the "search"
 * action that submitQuery later needs. Repository calls run on the io scheduler and deliver on the
 * main thread into the MessageProcessor, and every subscription is kept in disposables until
 * onCleared. Failures from fetchResults and executeCommand become error cards through
 * handleSearchError, so start must run before any of these methods.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux.BootstrapActionTypesEnum;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantSearchViewModel extends ViewModel implements SearchDelegate {

    public final AssistantRepository repository;
    public final Context context;
    public final ErrorHandler errorHandler;
    public CacheManager cacheManager;

    /**
     * Mode string given to start: it picks the start-up branch, is passed to searchMessages as the
     * last argument and decides avatar handling in MessageProcessor.
     */
    public String query;
    /**
     * Null until start runs; each call to start replaces it, so later posts begin from a fresh
     * message list.
     */
    public MessageProcessor messageProcessor;

    /**
     * Filled asynchronously by the "search" action request in start; it stays null until that
     * request completes, and becomes null if it fails.
     */
    public AssistantActions assistantActions;

    /**
     * Receives full-list snapshots from MessageProcessor.notifyObservers, or an empty list from
     * start when no automated query runs.
     */
    public final MutableLiveData<List<AssistantMessageModel>> itemsLiveData = new MutableLiveData<>();

    /**
     * Shared with MessageProcessor, which clears it when a user message is added and refills it
     * from a categories card in the results.
     */
    public final ObservableArrayList<ApiButtonModel> categories = new ObservableArrayList<>();

    @Inject
    public AssistantSearchViewModel(AssistantRepository assistantRepository, ErrorHandler errorHandler, Context context, CacheManager cacheManager) {
        this.repository = assistantRepository;
        this.errorHandler = errorHandler;
        this.context = context;
        this.cacheManager = cacheManager;
    }

    public void start(String query,
                      String queryFromIntent,
                      String automatedQueryFromIntentEndPoint,
                      String automatedQueryFromIntentMethod,
                      String automatedQueryFromIntentPayloadString,
                      boolean isCommandsListActivity) {
        this.query = query;
        messageProcessor = new MessageProcessor(itemsLiveData, categories, this.query);

        // Search mode loads history from the endpoint that the cache maps to the SEARCH_HISTORY
        // action type. Null results are filtered out so addResults never gets null, and errors are
        // only logged.
        if (StringUtils.isNotBlank(this.query) && StringUtils.equals(this.query, "search")) {
            disposables.add(
                    repository.getMessages(
                            cacheManager.getAssistantDataCacheManager().getActionEndpoint(BootstrapActionTypesEnum.SEARCH_HISTORY.getValue())
                    )
                    .subscribeOn(Schedulers.io())
                    .filter((Predicate<List<AssistantMessageModel>>) results -> results != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(messageProcessor::addResults, Timber::e)
            );
        } else {
            // An automated query runs only when the intent supplied an endpoint and the screen is
            // not the commands list. Otherwise the empty list gives observers an initial value.
            if (StringUtils.isNotBlank(automatedQueryFromIntentEndPoint) && !isCommandsListActivity) {
                fetchResults(queryFromIntent, automatedQueryFromIntentEndPoint, automatedQueryFromIntentMethod, automatedQueryFromIntentPayloadString);
            } else {
                itemsLiveData.setValue(new ArrayList<>());
            }
            // Assigned only in this branch, so searchPrefill stays null in "search" mode.
            searchPrefill = repository.getButtonItems();
        }
        // The callback gets null actions on failure, which leaves assistantActions null and makes
        // submitQuery ignore input.
        disposables.add(repository.getAssistantAction("search")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((actions, throwable) -> {
                    if (throwable != null) {
                        Timber.e(throwable);
                    }
                    assistantActions = actions;
                }));
    }

    /**
     * Field initializers run before the constructor body, so this exists before start even though
     * it is declared below it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing cancels pending requests, so their callbacks no longer write to
        // messageProcessor or the LiveData after the ViewModel is cleared.
        disposables.dispose();
    }

    public String getQuery() {
        return query;
    }

    /**
     * Returns the mode string from start, not the text the user last submitted.
     */
    @Override
    public String getSearchText() {
        return query;
    }

    /**
     * The completion callback is empty, so any result of this call stays inside the repository;
     * errors are logged with a fixed message only.
     */
    public void loadAllCommands() {
        disposables.add(
                repository.searchCommands(
                        cacheManager.getAssistantDataCacheManager().getActionEndpoint(BootstrapActionTypesEnum.LIST_ALL_COMMANDS.getValue()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                        }, e -> Timber.e("initAllSearchCommands Error"))
        );
    }

    public LiveData<List<ButtonItemModel>> searchPrefill;


    public void submitQuery(String query) {
        // Blank input is dropped silently, and so is input that arrives before the search action
        // has loaded.
        if (StringUtils.isNotBlank(query) && assistantActions != null) {
            fetchResults(query, assistantActions.endpoint, assistantActions.method, "");
        }
    }

    /**
     * doOnSubscribe runs on the caller's thread when subscribe is called, before the io work. The
     * user bubble and progress placeholder therefore appear at once, and the caller must be on the
     * main thread because they call setValue. Errors are passed to handleSearchError with the
     * original arguments.
     */
    @Override
    public void fetchResults(String query, String apiEndPoint, String method, String payLoad) {
        disposables.add(
                repository.searchMessages(query, apiEndPoint, method,
                        payLoad, this.query)
                        .subscribeOn(Schedulers.io())
                        .filter((Predicate<List<AssistantMessageModel>>) results -> results != null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> messageProcessor.addUserMessage(query))
                        .subscribe(messageProcessor::addResults, t -> handleSearchError(t, query, apiEndPoint, method, payLoad))
        );
    }

    @Override
    public void onCardClick(View view, AssistantMessageModel model) {
        // shouldFire is checked first, then the null chain. A click navigates only when EventQueue
        // allows a CARD_CLICK and the card carries a subject action; otherwise it is ignored.
        if (EventQueue.getInstance().shouldFire(EventQueue.CARD_CLICK) && model.messageModelV3 != null && model.messageModelV3.subject != null && model.messageModelV3.subject.action != null) {
            // Navigation uses the clicked view's context rather than the injected one.
            Context context = view.getContext();
            IActionNavigator.navigate(context, model.messageModelV3.subject.action, model.messageModelV3.subject.title);
        }
    }

    /**
     * The message always starts with assistant_error and gets an extra sentence for codes 1000,
     * 1001 and 1002. For example, code 1000 gives "<assistant_error> <network_offline>". Code 401
     * also shows a toast but still adds the card with the base text, and other codes add the base
     * text only.
     */
    public final void handleSearchError(Throwable t, String query, String automatedQueryFromIntentEndPoint, String automatedQueryFromIntentMethod, String automatedQueryFromIntentPayloadString) {
        errorHandler.handleError(t, apiErrorResponse -> {
            String errorMessage = context.getString(R.string.assistant_error);
            switch (apiErrorResponse.errorCode) {
                case 401:
                    ToastUtil.showShortToast(R.string.auth_error_message);
                    break;

                case 1002:
                    String error = "";
                    if (apiErrorResponse.hasErrors()) {
                        // Only the first error's detail is used; if it is blank, a fallback string
                        // replaces it.
                        error = apiErrorResponse.getErrors().get(0).getDetail();
                    }
                    if (StringUtils.isBlank(error)) {
                        if (apiErrorResponse.errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                            error = context.getString(R.string.common_error_bad_request);
                        } else {
                            error = context.getString(R.string.api_404_error);
                        }
                    }
                    errorMessage += " " + error;
                    break;

                case 1000:
                    errorMessage += " " + context.getString(R.string.network_offline);
                    break;

                case 1001:
                    errorMessage += " " + context.getString(R.string.assistant_error_try_again);
                    break;
            }
            // The card keeps the failed request's query, endpoint, method and payload next to the
            // text.
            SearchError error = new SearchError(errorMessage, query, automatedQueryFromIntentEndPoint, automatedQueryFromIntentMethod, automatedQueryFromIntentPayloadString);
            messageProcessor.addMessage(new AssistantMessageModel(AssistantMessageModel.Type.ERROR, error));
        });
    }

    /**
     * Looks up the button for the query. A "request" button runs fetchResults with its own text
     * and endpoint, a "navigation" button adds a user bubble and then navigates, and any other
     * type does nothing. Lookup errors produce an error card with empty endpoint, method and
     * payload.
     */
    public void executeCommand(String query, Activity activity) {
        disposables.add(repository.getButtonModel(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                            if (action.getAction().type.equals("request")) {
                                fetchResults(action.getButtonText(), action.getAction().request.endpoint, action.getAction().request.method, "");
                            } else if (action.getAction().type.equals("navigation")) {
                                // addResults is used instead of addUserMessage, so no progress
                                // placeholder is added and categories are kept.
                                messageProcessor.addResults(Arrays.asList(new AssistantMessageModel(action.getButtonText(), AssistantMessageModel.Type.USER)));
                                IActionNavigator.navigate(activity, action.getAction(), null);
                            }
                        }
                        ,
                        error -> handleSearchError(error, query, "", "", "")));
    }
}
