/*
 * navigate builds one intent from the action and starts it, and does nothing for a null context or
 * action. A request action opens AssistantContentActivity as a search list, with the endpoint,
 * verb, payload and title as extras. A navigation action with a non-blank URL goes, by its type,
 * to the deep link handler, the in-app web view or an ACTION_VIEW intent. Any other action is
 * logged and dropped.
 */
package com.weldatra.advodroid.assistant;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Navigation;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Carries out a server-supplied assistant {@link Action}: a request opens the assistant search screen that runs it,
 * a navigation opens its deep link, an in-app web page, or the browser.
 */
public interface IActionNavigator {

    static void navigate(Context context, Action action, String title) {
        if (context == null || action == null) {
            return;
        }
        Intent intent = null;
        // Requests take precedence; an action flagged as a request but with a null request falls
        // through to the navigation check.
        if (action.isRequest() && action.request != null) {
            Request request = action.request;
            intent = new Intent(context, AssistantContentActivity.class);
            intent.putExtra("is_deep_link_flag", true);
            intent.putExtra("assistant_list_type", String.valueOf(ApplicationConstants.AssistantListType.SEARCH.ordinal()));
            intent.putExtra("assistant_search_type", action.getActionContext());
            intent.putExtra("endpoint", request.endpoint);
            // defaultString turns a null verb or payload into an empty string, so the screen gets
            // a non-null extra.
            intent.putExtra("api_verb", StringUtils.defaultString(request.method));
            intent.putExtra("payload", StringUtils.defaultString(request.payload));
            intent.putExtra("title", title);
        } else if (action.isNavigationAction() && action.navigation != null
                && StringUtils.isNotBlank(action.navigation.url)) {
            Navigation navigation = action.navigation;
            // A blank navigation title falls back to the title passed in.
            String pageTitle = StringUtils.isNotBlank(navigation.title) ? navigation.title : title;
            if (StringUtils.equals(navigation.type, Navigation.TYPE_DEEPLINK)) {
                intent = DeeplinkHandler.createIntent(context, Uri.parse(navigation.url));
            } else if (StringUtils.equals(navigation.type, Navigation.TYPE_INTERNAL)) {
                intent = WebViewActivity.createIntentWithUrl(context, pageTitle, null, navigation.url, true);
            } else {
                // Any other type, including null, opens the URL with ACTION_VIEW in whichever app
                // handles it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(navigation.url));
            }
        }
        if (intent == null) {
            Timber.w("Assistant action cannot be carried out: %s", action.type);
            return;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that isn't an activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }
}
