/*
 * An activity without a screen of its own: onCreate injects its dependencies, passes the intent's
 * data URI to handleLink and then finishes. handleLink tries, in order, login e-mail links, the
 * signed-out case, a program switch and finally a template match through createTargetIntent. That
 * match walks REGISTRIES and uses matchTemplate, matchPart, isPlaceholder and placeholderName to
 * pull values out of the link. The first branch that applies starts one activity and returns, so
 * each handleLink call starts exactly one activity.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.tracking.DeeplinkAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.deeplink.LoginDeepLinkHelper;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.SessionManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Entry point for every deep link (sc:// links, program https links, e-mail links, push notifications).
 * Normalises the link with {@link RouteHelper#rebuildLink(String)}, keeps it for later when nobody is signed in,
 * switches program when the link belongs to another one, and otherwise opens the activity the
 * DeepLinkDispatch registries map it to, with the link's parameters as extras.
 */
public class DeeplinkHandler extends AppCompatActivity {

    /**
     * Read only in the signed-out branch of handleLink.
     */
    @Inject
    public CacheManager mCacheManager;

    @Inject
    public AssistantRepository mAssistantRepository;

    /**
     * Searched in list order by createTargetIntent, and the first matching entry wins, so an
     * app-registry template shadows a library one that matches the same link.
     */
    public static final List<BaseRegistry> REGISTRIES = Arrays.asList(
            new AppDeepLinkModuleRegistry(), new LibraryDeepLinkModuleRegistry());

    public static Intent createIntent(Context context) {
        return new Intent(context, DeeplinkHandler.class);
    }

    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = createIntent(context);
        intent.setData(uri);
        return intent;
    }

    /**
     * Carries no data, so onCreate skips handleLink and only finishes unless data is set on the
     * intent later.
     */
    public static Intent getDeeplinkIntent(Context context) {
        return createIntent(context);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
     */
    public static Intent getLaunchIntent(Context context) {
        return createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the link is read, since handleLink needs mCacheManager.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectDeeplinkHandler(this);
        Uri data = getIntent().getData();
        if (data != null) {
            handleLink(data.toString());
        }
        // Runs on every path, including a missing data URI, so this activity never stays on the
        // back stack; activities started by handleLink keep running.
        finish();
    }

    public final void handleLink(String link) {
        // e-mail links (confirmation, password reset or update, invites) are finished by the authorization screen
        if (LoginDeepLinkHelper.getDeepLinkTarget(link) != LoginDeepLinkHelper.DeepLinkTarget.UNKNOWN) {
            // Checked before the sign-in test, so these links reach the authorization screen even
            // when nobody is signed in.
            startActivity(AuthorizationActivity.createIntent(this).setData(Uri.parse(link)));
            return;
        }
        // nobody signed in: keep the link, MainActivity opens it after login
        if (!SessionManager.isLoggedIn(this)) {
            // Receives the raw link, since rebuildLink only runs further down.
            mCacheManager.removeUserData(link);
            // Chooses the login screen: a blank (null, empty or whitespace) bootstrap JSON leads
            // to LoginBootStrapActivity, a multitenant setup to MultiTenantLoginActivity with the
            // default code and an empty string, and any other case to ProgramListActivity.
            if (StringUtils.isBlank(AppStateManger.getBootStrapJson())) {
                startActivity(LoginBootStrapActivity.createIntent(this));
            } else if (AppStateManger.isMultitenantLogin()) {
                startActivity(MultiTenantLoginActivity.createIntent(this, LoginViewController.CODE_DEFAULT, ""));
            } else {
                startActivity(new Intent(this, ProgramListActivity.class));
            }
            return;
        }

        // From here on, the program check, the route and the template match all see the same
        // normalised link.
        String scLink = RouteHelper.rebuildLink(link);
        // The route is only used for analytics below.
        Route route = RouteHelper.resolveRoute(scLink);
        Uri scUri = Uri.parse(scLink);

        // a link of another program switches program first, the link is replayed afterwards
        String programId = scUri.getQueryParameter("program");
        // Example: a link carrying program=b while the current app state key is a switches
        // program; a program that is absent, blank or equal to the current key falls through to
        // normal handling.
        if (StringUtils.isNotBlank(programId)
                && !StringUtils.equals(programId, StateManager.getAppStateKeyFromContext(this))) {
            // Posted as sticky, so a subscriber that registers after MainActivity comes up still
            // receives it, with scLink to replay.
            EventBus.getDefault().postSticky(new SwitchProgramEvent(programId, scLink));
            // CLEAR_TOP brings an existing MainActivity forward and closes the activities above
            // it.
            startActivity(MainActivity.createIntentWithFlags(this, Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return;
        }

        // Null means no registered template matched; the user is then sent to MainActivity.
        Intent targetIntent = createTargetIntent(scLink);
        if (targetIntent == null) {
            Timber.d("No deep link target for %s", scLink);
            startActivity(MainActivity.createIntentWithFlags(this, Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return;
        }
        // Tracking runs only when a target exists: the route origin marks e-mail links, the
        // notification_open extra marks push opens, and any other link opens untracked. E-mail
        // wins when both apply.
        if (StringUtils.equals(route.getOrigin(), DeeplinkAnalytics.DeeplinkSource.EMAIL.location)) {
            DeeplinkAnalytics.trackDeeplinkOpen(route, DeeplinkAnalytics.DeeplinkSource.EMAIL);
        } else if (getIntent().getBooleanExtra("notification_open", false)) {
            DeeplinkAnalytics.trackDeeplinkOpen(route, DeeplinkAnalytics.DeeplinkSource.PUSH_NOTIFICATION);
        }
        startActivity(targetIntent);
    }

    /**
     * Builds the intent for the registered activity matching the link, as DeepLinkDispatch does:
     * template and query parameters as string extras, plus is_deep_link_flag and deep_link_uri.
     */
    public final Intent createTargetIntent(String link) {
        Uri uri = Uri.parse(link);
        for (BaseRegistry registry : REGISTRIES) {
            for (DeepLinkEntry entry : registry.getRegisteredDeepLinks()) {
                // A non-null map, even an empty one for a template without placeholders, means the
                // entry matches.
                Map<String, String> parameters = matchTemplate(entry.getUriTemplate(), uri);
                if (parameters != null) {
                    Intent intent = new Intent(this, entry.getActivityClass());
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    for (String name : uri.getQueryParameterNames()) {
                        intent.putExtra(name, uri.getQueryParameter(name));
                    }
                    for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                        intent.putExtra(parameter.getKey(), parameter.getValue());
                    }
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Written last, so these two keys always hold the handler's values even when
                    // an incoming extra or query parameter uses the same name.
                    intent.putExtra("is_deep_link_flag", true);
                    intent.putExtra("deep_link_uri", link);
                    return intent;
                }
            }
        }
        return null;
    }

    /**
     * @return the template's {placeholder} values read from the uri, or null when the uri does not match
     */
    public static Map<String, String> matchTemplate(String template, Uri uri) {
        Uri templateUri = Uri.parse(template);
        Map<String, String> parameters = new HashMap<>();
        // The scheme is compared ignoring case. The authority goes through matchPart, so a
        // template authority such as {host} captures it, and a literal one must match ignoring
        // case.
        if (!StringUtils.equalsIgnoreCase(templateUri.getScheme(), uri.getScheme())
                || !matchPart(templateUri.getAuthority(), uri.getAuthority(), parameters)) {
            return null;
        }
        List<String> templateSegments = templateUri.getPathSegments();
        List<String> segments = uri.getPathSegments();
        if (templateSegments.size() != segments.size()) {
            return null;
        }
        for (int i = 0; i < segments.size(); i++) {
            if (!matchPart(templateSegments.get(i), segments.get(i), parameters)) {
                return null;
            }
        }
        // Only the template's query names are checked; extra parameters in the link are ignored
        // here but still become extras in createTargetIntent.
        for (String name : templateUri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            String templateValue = templateUri.getQueryParameter(name);
            // A query placeholder is optional: when the link lacks the parameter, nothing is
            // stored but the template still matches. An empty value such as id= is stored as an
            // empty string.
            if (isPlaceholder(templateValue)) {
                if (value != null) {
                    parameters.put(placeholderName(templateValue), value);
                }
            } else if (!StringUtils.equals(templateValue, value)) {
                // A literal query value must match exactly, case included, unlike path segments; a
                // parameter missing from the link fails.
                return null;
            }
        }
        // Fragments are only compared when the template has one.
        if (templateUri.getFragment() != null) {
            String[] templateFragment = StringUtils.split(templateUri.getFragment(), "/");
            // StringUtils.split drops empty tokens, so a//b yields two parts. A link without a
            // fragment becomes an empty array, which fails any template fragment that has parts.
            String[] fragment = StringUtils.split(StringUtils.defaultString(uri.getFragment()), "/");
            if (templateFragment.length != fragment.length) {
                return null;
            }
            for (int i = 0; i < fragment.length; i++) {
                if (!matchPart(templateFragment[i], fragment[i], parameters)) {
                    return null;
                }
            }
        }
        // Empty when the template has no placeholders; callers test for null, not emptiness.
        return parameters;
    }

    /**
     * Adds to parameters as it goes, so a failed match can leave partial entries; matchTemplate
     * then returns null and the map is dropped.
     */
    public static boolean matchPart(String templatePart, String part, Map<String, String> parameters) {
        if (isPlaceholder(templatePart)) {
            // A placeholder never matches a missing or empty part, so a template authority {host}
            // fails on a link without an authority.
            if (StringUtils.isEmpty(part)) {
                return false;
            }
            parameters.put(placeholderName(templatePart), part);
            return true;
        }
        // Literal parts match ignoring case; two null parts, such as both authorities missing,
        // also match.
        return StringUtils.equalsIgnoreCase(templatePart, part);
    }

    /**
     * "{}" also counts, with an empty name; null never does.
     */
    public static boolean isPlaceholder(String part) {
        return part != null && part.startsWith("{") && part.endsWith("}");
    }

    /**
     * Precondition: isPlaceholder(part) is true. Otherwise the cut drops real characters, or
     * throws for strings shorter than two characters.
     */
    public static String placeholderName(String part) {
        return part.substring(1, part.length() - 1);
    }
}
