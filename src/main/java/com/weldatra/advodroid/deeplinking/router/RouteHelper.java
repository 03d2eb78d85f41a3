package com.weldatra.advodroid.deeplinking.router;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Helpers used by the router, mainly for parsing & creating routes & links
 */
public class RouteHelper {

    public static Route parseRoute(String link) {
        Route route = new Route();
        Uri routeUri = Uri.parse(link);
        // the route is read from the uri fragment, or from the path when there is no fragment
        String routeFragment = getRouteFragment(routeUri);
        if (StringUtils.isNotBlank(routeFragment)) {
            // StringUtils.split drops empty tokens, so "a//b" yields [a, b]. The result is copied
            // into an ArrayList because Arrays.asList is fixed-size, and the feed and assistant
            // branches remove elements from it.
            List<String> routePathParts = new ArrayList<String>(Arrays.asList(StringUtils.split(routeFragment, "/")));
            if (routePathParts.size() != 0) {
                if (StringUtils.equals(routePathParts.get(0), "contents") && StringUtils.contains(routeFragment, "comments")) {
                    // comment routes keep the whole fragment as their path
                    route.setTypeFromName("comments");
                    // The routeId is still set further down from the second segment, so a comment
                    // route can carry both a comment path and an id.
                    route.setCommentPath(routeFragment);
                } else if (StringUtils.equals(routePathParts.get(0), "service") && StringUtils.contains(routeFragment, "command")) {
                    // The type and query are set only when there are at least four parts. For
                    // example, "service/billing/command/pay" gives the query "billing-pay", and
                    // the routeId later becomes "billing".
                    if (routePathParts.size() > 3) {
                        route.setTypeFromName("command");
                        route.setQuery(routePathParts.get(1) + "-" + routePathParts.get(3));
                    }
                } else if (StringUtils.equals(routePathParts.get(0), "feed") && routePathParts.size() > 1 && StringUtils.isAlpha(routePathParts.get(1))) {
                    // /feed/resources is its own tab, other feed paths become feed filters
                    if (StringUtils.equals(routePathParts.get(1), "resources")) {
                        route.setType(Route.RouteType.RESOURCES);
                        // Removing index 1 shifts the next segment into the id slot, so
                        // "feed/resources/42" ends with routeId "42".
                        routePathParts.remove(1);
                    } else {
                        route.setType(Route.RouteType.FEEDFILTER);
                    }
                } else if (StringUtils.equals(routePathParts.get(0), "assistant")) {
                    if (StringUtils.contains(routeFragment, "command")) {
                        // For example, [assistant, x, tasks, command, run] has five parts and
                        // gives the query "tasks-run". The removal below then drops "x", so the
                        // routeId becomes "tasks".
                        if (routePathParts.size() > 4) {
                            route.setTypeFromName("command");
                            route.setQuery(routePathParts.get(2) + "-" + routePathParts.get(4));
                        }
                    } else if (StringUtils.contains(routeFragment, "service") && routePathParts.size() > 2) {
                        route.setType(Route.RouteType.SERVICE);
                    }
                    // Every assistant link loses its second segment, so its id always comes from
                    // the third segment of the original path.
                    if (routePathParts.size() > 1) {
                        routePathParts.remove(1);
                    }
                } else {
                    // otherwise the first path part names the route type
                    route.setTypeFromName(routePathParts.get(0));
                }
                // The id is the second remaining segment. Links with a single segment keep
                // whatever id the query parameters supply.
                if (routePathParts.size() > 1) {
                    route.setRouteId(routePathParts.get(1));
                }
            }
        }
        // Query parameters are applied after the path is parsed, so an "ids" parameter overrides
        // the id taken from the path.
        applyQueryParams(route, routeUri);
        logRouteUri(routeUri, route);
        return route;
    }

    /**
     * Parses an sc:// deep link into a route
     */
    public static Route parseScUri(String link) {
        Route route = new Route();
        Uri routeUri = Uri.parse(link);
        applyUriPath(route, routeUri);
        // isNotBlank guards against a missing path. split can still return an empty array for "/",
        // which is why the length is checked before index 0 is read.
        if (StringUtils.isNotBlank(routeUri.getPath()) && StringUtils.split(routeUri.getPath(), "/").length > 0) {
            route.setRouteId(StringUtils.split(routeUri.getPath(), "/")[0]);
        }
        applyQueryParams(route, routeUri);
        logRouteUri(routeUri, route);
        return route;
    }

    /**
     * Resolves links to routes, for handling sc:// & https routes
     */
    public static Route resolveRoute(String link) {
        Route route = new Route();
        if (StringUtils.isNotBlank(link)) {
            String[] pathParts = link.split("/+");
            if (pathParts.length >= 2) {
                // Any scheme starting with "sc" matches here, and this check runs before the https
                // one. The valid flag records sc versus https, and rebuildLink later uses it to
                // pick the origin value and the comment host prefix.
                if (pathParts[0].toLowerCase(Locale.US).startsWith("sc")) {
                    route = RouteHelper.parseScUri(link);
                    route.setValid(true);
                } else if (pathParts[0].toLowerCase(Locale.US).startsWith("https")) {
                    route = RouteHelper.parseRoute(link);
                    route.setValid(false);
                }
            }
        }
        // A link that matched neither prefix, or a parse that assigned no type, is marked ERROR so
        // that callers can test a single value.
        if (route.getType() == null) {
            route.setType(Route.RouteType.ERROR);
        }
        Timber.d(route.toString());
        return route;
    }

    public static String buildExploreLink(String location) {
        return new SCLinkBuilder()
                .setScheme("sc://")
                .setHost("explore")
                .setPath(location)
                .build();
    }

    public static String buildFeedLink(String program) {
        return new SCLinkBuilder()
                .setScheme("sc://")
                .setHost("feed")
                .setProgram(program)
                .build();
    }

    /**
     * Resolves the link, returns it unchanged on ERROR, and otherwise rebuilds it in two passes.
     * The first chain adds type-specific query params and may retype the route. The second chain
     * picks the host and path from the route's possibly changed type and id.
     */
    public static String rebuildLink(String link) {
        Route route = resolveRoute(link);
        if (route.getType() == Route.RouteType.ERROR) {
            return link;
        }
        SCLinkBuilder builder = new SCLinkBuilder();
        Map<String,String> params = new HashMap<>();
        if (route.getType() == Route.RouteType.ACTIVITIES) {
            params.put("user_id", StateManager.getProfileId(WeldaTraApplication.getInstance()));
            // List types travel as enum ordinals rendered as strings, so reordering
            // ContentListType or AssistantListType changes the meaning of every link built here.
            params.put("content_list_type", ApplicationConstants.ContentListType.RECENT.ordinal() + "");
        } else if (route.getType() == Route.RouteType.BOOKMARKS) {
            params.put("user_id", StateManager.getProfileId(WeldaTraApplication.getInstance()));
            params.put("content_list_type", ApplicationConstants.ContentListType.BOOKMARK.ordinal() + "");
        } else if (route.getType() == Route.RouteType.NOTIFICATIONS) {
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.NOTIFICATIONS.ordinal() + "");
            params.put("program", route.getProgram());
            // Clearing the id means the final else branch builds a host with no path segment, so
            // the id appears only as the "ids" parameter.
            if (StringUtils.isNotBlank(route.getRouteId())) {
                params.put("ids", route.getRouteId());
                // clear current routeId since it's now in params
                route.setRouteId(null);
            }
        } else if (route.getType() == Route.RouteType.SEARCH) {
            // When the cache has no search-history endpoint for this program, a cache refresh is
            // triggered. The link itself is still built from the route's current data.
            if (StringUtils.isBlank(CacheManager.getInstance().getAssistantDataCacheManager().getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH_HISTORY.getValue(), route.getProgram()))) {
                // invalidate bootstrap asap
                CacheManager.getInstance().getAssistantDataCacheManager().refresh();
            }
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.SEARCH.ordinal() + "");
            // Falls back to the search type "search" when the link carried no category or payload.
            params.put("assistant_search_type", StringUtils.isNotBlank(route.getQuery()) ? route.getQuery() : "search");
            params.put("endpoint", route.getLinkUrl());
            params.put("title", route.getTitle());
            params.put("api_verb", route.getExtra());
        } else if (route.getType() == Route.RouteType.RESOURCES) {
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.RESOURCES.ordinal() + "");
        } else if (route.getType() == Route.RouteType.SERVICE) {
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.SERVICE.ordinal() + "");
            params.put("title", route.getTitle());
        } else if (route.getType() == Route.RouteType.TODOS) {
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.TODO.ordinal() + "");
            params.put("title", route.getTitle());
        } else if (route.getType() == Route.RouteType.COMMAND) {
            // The route is retyped to SEARCH and its id cleared, so the final else branch builds a
            // plain search link. The title carries the query built by parseRoute, for example
            // "billing-pay".
            route.setType(Route.RouteType.SEARCH);
            route.setRouteId(null);
            params.put("endpoint","");
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.SEARCH.ordinal() + "");
            params.put("api_verb", "");
            params.put("title", route.getQuery());
            params.put("service_command", "service_command");
        } else if (route.getType() == Route.RouteType.ANSWERED_POLLS ||
                (route.getType() == Route.RouteType.POLLS && StringUtils.equals(route.getRouteId(), "answered"))) {
            // A POLLS route whose id is "answered" is treated as answered polls. This check must
            // stay ahead of the plain POLLS branch, or such routes would get the POLL list type.
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.ANSWERED_POLLS.ordinal() + "");
            params.put("title",route.getTitle());
        } else if (route.getType() == Route.RouteType.POLLS) {
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.POLL.ordinal() + "");
        }

        // origin depends on the route's validity
        params.put("deep_link_origin", route.isValid() ? "push_deeplink" : "email_deeplink");

        if (route.getType() == Route.RouteType.COMMENTS) {
            String version = route.isValid() ? "contents" : "";
            builder.setScheme("sc://")
                   .setHost(version + route.getCommentPath());
        } else if (route.getType() == Route.RouteType.COMMANDS) {
            // COMMANDS becomes an assistant search. No path is set, so any routeId is dropped from
            // the link.
            route.setType(Route.RouteType.SEARCH);
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.SEARCH.ordinal() + "");
            params.put("assistant_search_type", "assistant");
            builder.setScheme("sc://")
                   .setHost("search");
        } else if (route.getType() == Route.RouteType.ASSISTANT && StringUtils.isNotBlank(route.getRouteId())) {
            // Convert assistant commands to search type links
            route.setType(Route.RouteType.SEARCH);
            // The endpoint is looked up for the "search" action and the route's program, and is
            // put into the params as returned.
            String endpoint = CacheManager.getInstance().getAssistantDataCacheManager().getActionEndpoint("search", route.getProgram());
            params.put("assistant_search_type", "assistant");
            params.put("endpoint", endpoint);
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.SEARCH.ordinal() + "");
            params.put("api_verb", "POST");
            if (StringUtils.isNotBlank(route.getRouteId())) {
                JsonObject searchPayload = new JsonObject();
                searchPayload.addProperty("context", "search");
                searchPayload.addProperty("ids", route.getRouteId());
                // add program for context
                searchPayload.addProperty("program", route.getProgram());
                // The subPath comes from the request_type query parameter and is passed on in the
                // payload as the request type.
                searchPayload.addProperty("request_type", route.getSubPath());
                // The JSON payload replaces any query read from the link. An incoming payload or
                // category parameter is therefore discarded whenever there is an id.
                route.setQuery(JsonUtil.toJson(searchPayload));
                // remove routeId from old path
                route.setRouteId(null);
            }
            if (StringUtils.isNotBlank(route.getQuery())) {
                params.put("payload", route.getQuery());
            }
            // build final command link from the route's type name
            builder.setScheme("sc://")
                   .setHost(route.getTypeName());
        } else {
            // Default case: the host is the route's type name, and the routeId becomes the single
            // path segment unless it is blank.
            builder.setScheme("sc://")
                    .setHost(route.getTypeName())
                    .setPath(route.getRouteId());
        }

     // apply route params, the builder falls back to the app state's program
     builder.setProgram(route.getProgram())
             .setLocation(route.getLocation())
             .setToken(route.getToken())
             .setParams(params);

        return builder.build();
    }

    /**
     * Applies the same test resolveRoute uses to pick parseScUri: at least two slash-separated
     * parts and a first part starting with "sc", ignoring case.
     */
    public static boolean isScLink(String link) {
        if (link != null && StringUtils.isNotBlank(link)) {
            String[] pathParts = link.split("/+");
            return pathParts.length >= 2 && pathParts[0].toLowerCase(Locale.US).startsWith("sc");
        }
        return false;
    }

    /**
     * Any path containing "comments" makes a COMMENTS route. The encoded path is kept so that
     * escaped characters survive rebuildLink. All other links take their type name from the
     * authority.
     */
    public static Route applyUriPath(Route route, Uri routeUri) {
        // comment links keep their encoded path, other links take their type from the authority
        if (StringUtils.isNotBlank(routeUri.getPath()) && StringUtils.contains(routeUri.getPath(), "comments")) {
            route.setType(Route.RouteType.COMMENTS);
            route.setCommentPath(routeUri.getEncodedPath());
        } else {
            route.setTypeFromName(routeUri.getAuthority());
        }
        return route;
    }

    /**
     * Returns the uri fragment, or the path from the route name onward when there is no fragment,
     * without leading slashes.
     */
    public static String getRouteFragment(Uri routeUri) {
        String routeFragment = routeUri.getFragment();
        if (StringUtils.isBlank(routeFragment)) {
            String routeType = Route.resolveName(routeUri.getPath());
            Timber.d("getRouteFragment : " + StringUtils.indexOf(routeUri.getPath(), routeType));
            // When there is no fragment, the path is cut at the first occurrence of the name
            // Route.resolveName returns, so any prefix segments before the route name are dropped.
            routeFragment = StringUtils.substring(routeUri.getPath(), StringUtils.indexOf(routeUri.getPath(), routeType));
            Timber.d("getRouteFragment : " + routeFragment);
        }
        // Removes every leading slash, so "/feed" and "//feed" both give "feed".
        return StringUtils.stripStart(routeFragment, "/");
    }

    public static void applyQueryParams(Route route, Uri routeUri) {
        // Keys not listed in the switch are ignored. Both tracking_id and tok set the token, and
        // both category and payload set the query, so when both appear the one met later in
        // iteration wins.
        if (StringUtils.isNotBlank(routeUri.getQuery())) {
            Set<String> paramKeys = routeUri.getQueryParameterNames();
            for (String key : paramKeys) {
                switch (key) {
                    case "loc":
                        route.setLocation(routeUri.getQueryParameter(key));
                        break;
                    // short link params
                    case "tracking_id":
                    case "tok":
                        route.setToken(routeUri.getQueryParameter(key));
                        break;
                    case "program":
                        route.setProgram(routeUri.getQueryParameter(key));
                        break;
                    case "deep_link_origin":
                        route.setOrigin(routeUri.getQueryParameter(key));
                        break;
                    case "category":
                        route.setQuery(routeUri.getQueryParameter(key));
                        break;
                    case "endpoint":
                        route.setLinkUrl(routeUri.getQueryParameter(key));
                        break;
                    case "title":
                        route.setTitle(routeUri.getQueryParameter(key));
                        break;
                    case "api_verb":
                        route.setExtra(routeUri.getQueryParameter(key));
                        break;
                    case "payload":
                        route.setQuery(routeUri.getQueryParameter(key));
                        break;
                    // param for nested routes
                    case "ids":
                        // Because this runs after path parsing, an "ids" value replaces any id
                        // taken from the path.
                        route.setRouteId(routeUri.getQueryParameter(key));
                        break;
                    // request_type, passed on in the search payload
                    case "request_type":
                        route.setSubPath(routeUri.getQueryParameter(key));
                        break;
                }
            }
        }
    }

    public static void logRouteUri(Uri routeUri, Route route) {
        Timber.d("___________________________________________________");
        Timber.d("routeUri %s", routeUri);
        Timber.d("routeUri.getPath() = %s", routeUri.getPath());
        Timber.d("routeUri.getAuthority() = %s", routeUri.getAuthority());
        Timber.d("routeUri.getQuery() = %s", routeUri.getQuery());
        Timber.d("routeUri.getHost() = %s", routeUri.getHost());
        Timber.d("routeUri.getFragment() = %s", routeUri.getFragment());
        Timber.d("___________________________________________________");
        Timber.d(route.toString());
    }

    public static String buildRouteLink(Route.RouteType type, Map<String, String> params) {
        String linkUrl = "sc://";
        switch (type) {
            case EXPLORE:
                linkUrl = "sc://" + "explore";
                break;
            case SEARCH:
                linkUrl = "sc://" + "search";
                break;
            case NOTIFICATIONS:
                linkUrl = "sc://" + "notifications";
                break;
            case SERVICE:
                linkUrl = "sc://" + "service";
                break;
            case TODOS:
                linkUrl = "sc://" + "todos";
                break;
            case RESOURCES:
                linkUrl = "sc://" + "resources";
                break;
            default:
                break;
        }
        if (params != null) {
            return WebUtils.appendQueryParams(linkUrl, params);
        } else {
            return linkUrl;
        }
    }

    /**
     * Nested builder for sc:// deep links.
     */
    public static class SCLinkBuilder {

        public String path;
        public String host;
        public String scheme;
        public String location;
        public String program;
        public String token;
        /**
         * setParams replaces this map, and build writes loc, tok and program into whatever map is
         * held. A map passed in by a caller is therefore changed by build.
         */
        public Map<String, String> params = new HashMap<>();

        public SCLinkBuilder() {}

        public SCLinkBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public SCLinkBuilder setLocation(String location) {
            this.location = location;
            return this;
        }

        public SCLinkBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public SCLinkBuilder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public SCLinkBuilder setProgram(String program) {
            this.program = program;
            return this;
        }

        public SCLinkBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public SCLinkBuilder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * The scheme and host are concatenated directly, so the scheme must include "://" and the
         * host must be set before build is called. A program parameter is always added, falling
         * back to the app state key when none was set, so every built link carries one.
         */
        public String build() {
            StringBuilder builder = new StringBuilder();
            builder.append(this.scheme);
            builder.append(host.toLowerCase());
            if (StringUtils.isNotBlank(this.path)) {
                builder.append("/");
                builder.append(this.path);
            }

            // Assign params, if program is blank take it from app state
            if (StringUtils.isNotBlank(this.location)) {
                params.put("loc", this.location);
            }
            if (StringUtils.isNotBlank(this.token)) {
                params.put("tok", this.token);
            }
            if (StringUtils.isNotBlank(this.program)) {
                params.put("program", this.program);
            } else {
                params.put("program", StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()));
            }
            return WebUtils.appendQueryParams(builder.toString(),params);
        }
    }
}
