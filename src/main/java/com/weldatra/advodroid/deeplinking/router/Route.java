/*
 * Holds the fields parsed from one deep link and turns a path into a RouteType in two steps. The
 * first static lookup, routePatterns, matches a path against regular expressions of the form
 * name.* to give a route name. The second, routeTypesByName, maps that name exactly to a
 * RouteType. Every name routePatterns can return is a key of routeTypesByName, so resolveName's
 * result suits setTypeFromName. Both maps are built once in static initializers, wrapped as
 * unmodifiable and shared by all instances; the other fields are per-instance and set through
 * plain setters.
 */
package com.weldatra.advodroid.deeplinking.router;

import com.weldatra.advodroid.util.RegExHashMap;
import com.weldatra.advodroid.util.network.UrlUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class Route {

  public String routeId = null;
  public String token = null;
  public String location = null;
  public String program = null;
  public String origin = null;
  /**
   * Stays ERROR until setType or setTypeFromName replaces it; setTypeFromName can set it to null.
   */
  public RouteType type = RouteType.ERROR;
  public boolean valid;
  public String query = null;
  public String commentPath = null;
  /**
   * title, linkUrl and extra start as empty strings, while the other String fields start null.
   */
  public String title = "";
  public String linkUrl = "";
  public String extra = "";
  public String subPath = null;

  public static String emptyPattern() {
    return "";
  }

  public static String normalizeAssistantPath(String oldPath) {
    Pattern pattern = Pattern.compile(emptyPattern(), Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(oldPath);
    String newPath = oldPath;
    if (matcher.matches()) {
      newPath = StringUtils.substringBefore(oldPath, "assistant/")
              + StringUtils.substringAfter(oldPath, "assistant/");
    }
    return newPath;
  }

  public enum RouteType {
    POST,
    EXPLORE,
    PROFILE,
    BOOKMARKS,
    SUBMIT,
    ACTIVITIES,
    MENU,
    COMMENTS,
    CONTENTS,
    FEEDFILTER,
    NOTIFICATIONS,
    SEARCH,
    ASSISTANT,
    ERROR,
    RESOURCES,
    SERVICE,
    COMMAND,
    TODOS,
    APPROVAL,
    LOGIN,
    ANSWERED_POLLS,
    POLLS,
    ACCOUNT,
    DISCOVER,
    CHANNELS,
    PROFILES,
    COMMANDS,
    POLLS_ANSWERED
  }

  // Map Route names to Route types
  // Note: This uses explicit (validated) types, versus route Pattern matching below
  public static final Map<String, RouteType> routeTypesByName;
  static {
    // Keys are lowercase because setTypeFromName lowercases its argument before the lookup. Some
    // names share a type: feed and post give POST, menu and orgmenu give MENU, and commandcenter
    // gives ASSISTANT.
    Map<String, RouteType> typeMap = new HashMap<>();
    typeMap.put("feed", RouteType.POST);
    typeMap.put("post", RouteType.POST);
    typeMap.put("explore", RouteType.EXPLORE);
    typeMap.put("profile", RouteType.PROFILE);
    typeMap.put("bookmarks", RouteType.BOOKMARKS);
    typeMap.put("submit", RouteType.SUBMIT);
    typeMap.put("activities", RouteType.ACTIVITIES);
    typeMap.put("menu", RouteType.MENU);
    typeMap.put("orgmenu", RouteType.MENU);

    typeMap.put("comments", RouteType.COMMENTS);
    typeMap.put("contents", RouteType.CONTENTS);

    typeMap.put("notifications", RouteType.NOTIFICATIONS);
    typeMap.put("search", RouteType.SEARCH);

    typeMap.put("feedfilter", RouteType.FEEDFILTER);
    typeMap.put("assistant", RouteType.ASSISTANT);
    typeMap.put("error", RouteType.ERROR);
    typeMap.put("resources", RouteType.RESOURCES);
    typeMap.put("service", RouteType.SERVICE);

    typeMap.put("command", RouteType.COMMAND);
    typeMap.put("todos", RouteType.TODOS);

    typeMap.put("approval", RouteType.APPROVAL);
    typeMap.put("login", RouteType.LOGIN);
    typeMap.put("polls/answered",RouteType.POLLS_ANSWERED);
    typeMap.put("answered_polls", RouteType.ANSWERED_POLLS);
    typeMap.put("polls", RouteType.POLLS);

    typeMap.put("account", RouteType.ACCOUNT);
    typeMap.put("discover", RouteType.DISCOVER);
    typeMap.put("channels", RouteType.CHANNELS);
    typeMap.put("profiles", RouteType.PROFILES);

    typeMap.put("commands", RouteType.COMMANDS);
    typeMap.put("commandcenter", RouteType.ASSISTANT);

    routeTypesByName = Collections.unmodifiableMap(typeMap);
  }

  public static final Map<String, String> routePatterns;
  static {
    // Keys are regular expressions from asWildcardPattern, and values are route names; lookups go
    // through RegExHashMap's get. Some patterns overlap. "feedfilter/x" fits both feed.* and
    // feedfilter.*, "commandcenter" fits command.* and commandcenter.*, and "polls/answered" fits
    // polls.*. Which name comes back then depends on RegExHashMap.
    Map<String, String> patternsMap = new RegExHashMap<>();
    // Define routes
    patternsMap.put(asWildcardPattern("feed"), "feed");
    patternsMap.put(asWildcardPattern("post"), "post");
    patternsMap.put(asWildcardPattern("explore"), "explore");
    patternsMap.put(asWildcardPattern("profile"), "profile");
    patternsMap.put(asWildcardPattern("bookmarks"), "bookmarks");
    patternsMap.put(asWildcardPattern("activities"), "activities");
    patternsMap.put(asWildcardPattern("menu"), "menu");
    patternsMap.put(asWildcardPattern("orgmenu"), "orgmenu");

    patternsMap.put(asWildcardPattern("contents"), "contents");
    patternsMap.put(asWildcardPattern("comments"), "comments");

    patternsMap.put(asWildcardPattern("notifications"), "notifications");
    patternsMap.put(asWildcardPattern("search"), "search");

    patternsMap.put(asWildcardPattern("feedfilter"), "feedfilter");
    patternsMap.put(asWildcardPattern("assistant"), "assistant");
    patternsMap.put(asWildcardPattern("error"), "error");
    patternsMap.put(asWildcardPattern("resources"), "resources");
    patternsMap.put(asWildcardPattern("service"), "service");

    patternsMap.put(asWildcardPattern("commands"), "commands");
    patternsMap.put(asWildcardPattern("command"), "command");
    patternsMap.put(asWildcardPattern("todos"), "todos");

    patternsMap.put(asWildcardPattern("approval"), "approval");
    patternsMap.put(asWildcardPattern("login"), "login");
    patternsMap.put(asWildcardPattern("polls/answered"), "polls/answered");
    patternsMap.put(asWildcardPattern("answered_polls"), "answered_polls");
    patternsMap.put(asWildcardPattern("polls"), "polls");

    patternsMap.put(asWildcardPattern("account"), "account");
    patternsMap.put(asWildcardPattern("discover"), "discover");
    patternsMap.put(asWildcardPattern("channels"), "channels");
    // The profiles pattern yields the name profile, so setTypeFromName on the result gives
    // PROFILE, not PROFILES.
    patternsMap.put(asWildcardPattern("profiles"), "profile");

    patternsMap.put(asWildcardPattern("submit"), "submit");

    patternsMap.put(asWildcardPattern("commandcenter"), "commandcenter");

    routePatterns = Collections.unmodifiableMap(patternsMap);
  }

  // Consult routePatterns for a match and return the corresponding route name
  public static String resolveName(String value) {
    // Patterns see the path after normalizeAssistantPath, and the lookup result is returned
    // unchecked.
    String normalizedValue = normalizeAssistantPath(value);
    String r = routePatterns.get(normalizedValue);
    return r;
  }

  public static String asWildcardPattern(String r) {
    return "" + r + ".*";
  }

  public void setValid(boolean valid) {
    this.valid = valid;
  }

  public void setRouteId(String routeId) {
    this.routeId = routeId;
  }

  public void setLinkUrl(String url) {
    this.linkUrl = url;
  }

  public String getLinkUrl() {
    return this.linkUrl;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public String getOrigin() {
    return origin;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public void setSubPath(String subPath) {
    this.subPath = subPath;
  }

  public void setTitle(String str) {
    // Stores the result of UrlUtil.decodeUrl rather than the raw argument, passing the simple
    // class name as the second argument.
    String title = UrlUtil.decodeUrl(str, Route.class.getSimpleName());
    this.title = title;
  }

  public String getSubPath() {
    return this.subPath;
  }

  public String getTitle() {
    return this.title;
  }

  public String getExtra() {
    return this.extra;
  }

  public void setExtra(String str) {
    this.extra = str;
  }

  public String getRouteId() {
    return routeId;
  }

  public boolean isValid() {
    return this.valid;
  }

  public void setCommentPath(String commentPath) {
    this.commentPath = commentPath;
  }

  public String getCommentPath() {
    return commentPath;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getLocation() {
    return location;
  }

  public void setProgram(String program) {
    this.program = program;
  }

  public String getProgram() {
    return program;
  }

  public RouteType getType() {
    return type;
  }

  public void setType(RouteType type) {
    this.type = type;
  }

  /** Lowercase name of the route type. */
  public String getTypeName() {
    // Gives, for example, "answered_polls" for ANSWERED_POLLS, a key of routeTypesByName.
    // POLLS_ANSWERED gives "polls_answered", which is not a key. A null type throws
    // NullPointerException.
    return type.toString().toLowerCase();
  }

  public void setTypeFromName(String routeId) {
    // Lowercases first, so "Feed" and "FEED" both give POST. An unknown name sets type to null
    // instead of keeping ERROR, and a null argument throws NullPointerException.
    this.type = routeTypesByName.get(routeId.toLowerCase());
  }

  public String getQuery() {
    return query;
  }

  @Override public String toString() {
    // Leaves out extra and subPath; null fields print as 'null' inside the quotes.
    return "Route{" +
            "id='" + routeId + '\'' +
            ", token='" + token + '\'' +
            ", location='" + location + '\'' +
            ", program='" + program + '\'' +
            ", origin='" + origin + '\'' +
            ", type=" + type + "" +
            valid +
            ", query='" + query + '\'' +
            ", commentPath='" + commentPath + '\'' +
            ", title='" + title + '\'' +
            ", linkUrl='" + linkUrl + '\'' +
            '}';
  }
}
