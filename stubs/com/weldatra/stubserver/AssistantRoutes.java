/*
 * Part of the stand-in WeldaTra backend (see BackendServer): the assistant server,
 * {assistant_server_prefix}/api/v1/programs/{p}/assistant/... . Bootstrap (landing cards, actions,
 * deep-link routes, assets), inbox, notifications (list, counts, acknowledge, dismiss, clear all),
 * to-dos (acknowledgements, polls, content approvals), poll answers and results, services,
 * quick actions, commands, search and search history. Every endpoint the app follows after the
 * bootstrap is handed out by the bootstrap or by a card, relative to {A}.
 */
package com.weldatra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldatra.stubserver.BackendServer.ApiError;
import com.weldatra.stubserver.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.weldatra.stubserver.BackendServer.AUTH;

final class AssistantRoutes {
    static final String ROOT = "/assistant/api/v1/programs/{p}/assistant";
    static final int PAGE_SIZE = 20;

    private final Store st;

    private AssistantRoutes(Store st) {
        this.st = st;
    }

    static void register(BackendServer s) {
        AssistantRoutes a = new AssistantRoutes(s.store());
        s.on("GET", ROOT + "/bootstrap", AUTH, a::bootstrap);
        s.on("GET", ROOT + "/inbox", AUTH, a::inbox);
        s.on("GET", ROOT + "/inbox/count", AUTH, r -> J.o("count", a.inboxItems(r).size()));
        s.on("PUT", ROOT + "/inbox/{id}/dismiss", AUTH, a::dismiss);
        s.on("GET", ROOT + "/notifications", AUTH, a::notifications);
        s.on("GET", ROOT + "/notifications/count", AUTH, r -> J.o("count", a.unreadNotifications(r).size()));
        s.on("PUT", ROOT + "/notifications/acknowledge", AUTH, a::acknowledge);
        s.on("PUT", ROOT + "/notifications/acknowledge_all", AUTH, a::acknowledgeAll);
        s.on("PUT", ROOT + "/notifications/{id}/dismiss", AUTH, a::dismiss);
        s.on("GET", ROOT + "/todos", AUTH, a::todos);
        s.on("GET", ROOT + "/todos/{id}", AUTH, a::todo);
        s.on("GET", ROOT + "/polls", AUTH, a::openPolls);
        s.on("GET", ROOT + "/polls/answered", AUTH, a::answeredPolls);
        s.on("GET", ROOT + "/polls/{id}", AUTH, a::todo);
        s.on("POST", ROOT + "/polls/{id}/answers", AUTH, a::answerPoll);
        s.on("POST", ROOT + "/approvals/{id}/{decision}", AUTH, a::approval);
        s.on("GET", ROOT + "/services", AUTH, a::services);
        s.on("GET", ROOT + "/services/{id}", AUTH, a::service);
        s.on("GET", ROOT + "/quick_actions", AUTH, a::quickActions);
        s.on("GET", ROOT + "/commands", AUTH, a::commands);
        s.on("POST", ROOT + "/search", AUTH, a::search);
        s.on("GET", ROOT + "/search", AUTH, a::search);
        s.on("GET", ROOT + "/search_history", AUTH, a::searchHistory);
        s.on("GET", ROOT + "/assets", AUTH, r -> J.o("data", J.arr(a.st.assistant, "assets")));
    }

    // ------------------------------------------------------------------ helpers

    /** The program of the path, which must be the session's community or one the user belongs to. */
    String pid(Req r) {
        JsonObject p = st.programOr404(r.var("p"));
        String id = J.s(p, "id");
        if (!id.equals(r.session.programId) && st.membership(r.session.userId, id) == null) {
            throw new ApiError(404, "404", "You are not a member of this community");
        }
        return id;
    }

    /** Endpoint prefix handed to the app, relative to {A}. */
    static String path(String pid) {
        return "/api/v1/programs/" + pid + "/assistant";
    }

    JsonObject user(Req r) {
        return st.user(r.session.userId);
    }

    List<JsonObject> of(String key, String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : J.arr(st.assistant, key)) {
            JsonObject o = e.getAsJsonObject();
            if (pid.equals(J.s(o, "program_id"))) out.add(o);
        }
        return out;
    }

    static JsonObject list(List<JsonObject> all, Req r) {
        int page = Math.max(1, r.qi("page", 1));
        int size = Math.max(1, r.qi("page_size", PAGE_SIZE));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) data.add(all.get(i));
        return J.o("data", data, "meta", J.o("page", J.o("number", page, "size", size,
                "total_records", all.size(), "total", (all.size() + size - 1) / size)));
    }

    static JsonObject deeplink(String url, String title) {
        String type = url.startsWith("sc://") ? "deeplink" : "external";
        return J.o("type", "navigation", "navigation", J.o("type", type, "url", url, "title", title));
    }

    static boolean matches(JsonObject item, String query) {
        JsonObject a = J.obj(item, "attributes");
        String text = (J.s(a, "title", "") + " " + J.s(a, "description", "")).toLowerCase();
        return !query.isEmpty() && text.contains(query);
    }

    // ------------------------------------------------------------------ bootstrap

    Object bootstrap(Req r) {
        String pid = pid(r);
        String p = path(pid);
        JsonArray items = J.a(
                J.o("type", "todos", "title", "To-dos", "description", "Things waiting for you", "icon_url",
                        st.base + "static/img/assistant-todos.png", "endpoint", p + "/todos"),
                J.o("type", "notifications", "title", "Notifications", "description", "What happened lately", "icon_url",
                        st.base + "static/img/assistant-notifications.png", "endpoint", p + "/notifications"),
                J.o("type", "services", "title", "Services", "description", "Ask HR, safety and more", "icon_url",
                        st.base + "static/img/assistant-services.png", "endpoint", p + "/services"),
                J.o("type", "quick_actions", "title", "Quick actions", "description", "", "icon_url",
                        st.base + "static/img/assistant-quick.png", "endpoint", p + "/quick_actions"));
        JsonArray actions = J.a(
                action("search", "POST", p + "/search"),
                action("search_history", "GET", p + "/search_history"),
                action("acknowledge_notification", "PUT", p + "/notifications/acknowledge"),
                action("acknowledge_all_notifications", "PUT", p + "/notifications/acknowledge_all"),
                action("list_commands", "GET", p + "/commands"),
                action("assets_sync", "GET", p + "/assets"),
                action("inbox_count", "GET", p + "/inbox/count"),
                action("notifications_count", "GET", p + "/notifications/count"));
        // The app replaces ${todo}, ${id} and ${service} and appends "single_item_request" to item URLs.
        JsonArray routes = J.a(
                route("sc://todos/{item_id}", "todo", p + "/todos/${todo}?"),
                route("sc://polls/{item_id}", "poll", p + "/polls/${id}?"),
                route("sc://answered_polls", "answered_polls", p + "/polls/answered"),
                route("sc://service/{service_id}", "service", p + "/services/${service}"),
                route("sc://notifications", "notifications", p + "/notifications"),
                route("sc://todos", "todos", p + "/todos"),
                route("sc://commands", "commands", p + "/commands"),
                route("sc://search", "search", p + "/search"));
        JsonArray assets = J.a(J.o("type", "image", "name", "assistant_avatar", "value", st.base + "static/img/assistant.png"));
        return J.o("data", J.o("assistant_bootstrap", items, "actions", actions, "deeplink_routes", routes, "assets", assets));
    }

    static JsonObject action(String name, String method, String endpoint) {
        return J.o("action", name, "method", method, "endpoint", endpoint);
    }

    static JsonObject route(String route, String type, String endpoint) {
        return J.o("route", route, "type", type, "data_endpoint", endpoint);
    }

    // ------------------------------------------------------------------ notifications and inbox

    JsonObject notificationMessage(JsonObject n, JsonObject user) {
        String id = J.s(n, "id");
        boolean read = J.contains(J.arr(user, "read"), id);
        JsonObject subject = J.o("type", "notification", "id", id, "title", J.s(n, "title"),
                "description", J.s(n, "text"), "image_url", J.s(n, "image_url"), "background_color", J.s(n, "background_color"),
                "deeplink_url", J.s(n, "deeplink_url"), "action", deeplink(J.s(n, "deeplink_url"), J.s(n, "title")));
        return J.o("id", id, "name", "notification", "text", J.s(n, "text"), "author_type", "system",
                "attribution_text", J.s(n, "attribution_text"), "created_at", J.s(n, "updated_at"),
                "updated_at", J.s(n, "updated_at"), "read", read,
                "avatar", J.o("url", J.s(n, "image_url"), "color", J.s(n, "background_color")), "subject", subject);
    }

    List<JsonObject> visibleNotifications(Req r) {
        JsonObject u = user(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : of("notifications", pid(r))) {
            if (!J.contains(J.arr(u, "dismissed"), J.s(n, "id"))) out.add(n);
        }
        return out;
    }

    List<JsonObject> unreadNotifications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : visibleNotifications(r)) {
            if (!J.contains(J.arr(user(r), "read"), J.s(n, "id"))) out.add(n);
        }
        return out;
    }

    Object notifications(Req r) {
        String ids = r.q("ids");
        List<String> wanted = ids == null ? null : java.util.Arrays.asList(ids.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : visibleNotifications(r)) {
            if (wanted == null || wanted.contains(J.s(n, "id"))) out.add(notificationMessage(n, user(r)));
        }
        return list(out, r);
    }

    /** Marks one notification read (?id= or {"id"}), or all listed ones when none is named. */
    Object acknowledge(Req r) {
        String id = r.q("id") != null ? r.q("id") : J.s(r.json(), "id");
        JsonArray read = J.arr(user(r), "read");
        for (JsonObject n : visibleNotifications(r)) {
            if (id == null || id.equals(J.s(n, "id"))) J.addOnce(read, J.s(n, "id"));
        }
        return J.o("count", unreadNotifications(r).size());
    }

    /** "Clear all": every notification of the program is read, the badge goes to 0. */
    Object acknowledgeAll(Req r) {
        JsonArray read = J.arr(user(r), "read");
        for (JsonObject n : visibleNotifications(r)) J.addOnce(read, J.s(n, "id"));
        return J.o("count", 0);
    }

    Object dismiss(Req r) {
        pid(r);
        String id = r.var("id");
        J.addOnce(J.arr(user(r), "dismissed"), id);
        J.addOnce(J.arr(user(r), "read"), id);
        return J.o("dismissed", id);
    }

    List<JsonObject> inboxItems(Req r) {
        String p = path(pid(r));
        JsonArray dismissed = J.arr(user(r), "dismissed");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : unreadNotifications(r)) {
            String id = J.s(n, "id");
            out.add(inboxItem(id, "notification", J.s(n, "text"), J.s(n, "deeplink_url"), J.s(n, "attribution_text"),
                    J.s(n, "image_url"), p + "/notifications/acknowledge?id=" + id, p));
        }
        for (JsonObject t : todoMessages(r)) {
            String id = J.s(t, "id");
            if (J.contains(dismissed, id)) continue;
            JsonObject subject = t.getAsJsonObject("subject");
            out.add(inboxItem(id, "todo", J.s(subject, "title"), "sc://todos/" + id, J.s(t, "attribution_text"),
                    J.s(subject, "image_url"), p + "/todos/" + id, p));
        }
        return out;
    }

    static JsonObject inboxItem(String id, String type, String text, String link, String attribution, String image,
                                String openEndpoint, String p) {
        return J.o("id", id, "type", type, "key", "inbox_" + type, "text", text, "deeplink_url", link,
                "attribution", attribution, "button_image_url", image,
                "dismiss_request", J.o("endpoint", p + "/inbox/" + id + "/dismiss", "method", "PUT"),
                "open_request", J.o("endpoint", openEndpoint, "method", type.equals("todo") ? "GET" : "PUT"),
                "action", deeplink(link, text));
    }

    Object inbox(Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject i : inboxItems(r)) items.add(i);
        JsonObject msg = J.o("id", "inbox", "text", "Inbox", "updated_at", J.now(),
                "subject", J.o("type", "inbox", "id", "inbox", "title", "Inbox", "inbox_items", items));
        List<JsonObject> one = new ArrayList<>();
        one.add(msg);
        return list(one, r);
    }

    // ------------------------------------------------------------------ to-dos, polls, approvals

    JsonObject pollMessage(JsonObject poll, String pid, String userId) {
        JsonObject answers = J.obj(poll, "answers");
        boolean answered = answers.has(userId);
        JsonObject subject = J.o("type", "poll", "id", J.s(poll, "id"), "title", J.s(poll, "title"),
                "description", J.s(poll, "description"), "selection", J.s(poll, "selection"),
                "selection_type", J.s(poll, "selection_type"), "max_selections", J.i(poll, "max_selections", 1),
                "expired_at", J.s(poll, "expired_at"), "author", poll.get("author"),
                "deeplink_url", "sc://polls/" + J.s(poll, "id"));
        if (answered) {
            JsonArray mine = answers.getAsJsonArray(userId);
            int voters = answers.size();
            JsonArray results = new JsonArray();
            for (JsonElement o : J.arr(poll, "options")) {
                int votes = 0;
                for (java.util.Map.Entry<String, JsonElement> e : answers.entrySet()) {
                    if (J.contains(e.getValue().getAsJsonArray(), o.getAsString())) votes++;
                }
                results.add(J.o("option_text", o.getAsString(), "percent_result",
                        String.valueOf(voters == 0 ? 0 : Math.round(votes * 100.0 / voters)),
                        "selected", J.contains(mine, o.getAsString())));
            }
            subject.add("poll_result", results);
        } else {
            JsonArray buttons = new JsonArray();
            int i = 0;
            for (JsonElement o : J.arr(poll, "options")) {
                buttons.add(J.o("id", J.s(poll, "id") + "-" + (++i), "type", "poll_option", "buttonText", o.getAsString()));
            }
            buttons.add(J.o("id", J.s(poll, "id") + "-submit", "type", "request", "buttonText", "Vote", "method", "POST",
                    "endpoint", path(pid) + "/polls/" + J.s(poll, "id") + "/answers"));
            subject.add("buttons", buttons);
        }
        JsonObject author = J.obj(poll, "author");
        return J.o("id", J.s(poll, "id"), "name", "poll", "text", J.s(poll, "title"), "author", J.s(author, "name"),
                "attribution_text", J.s(author, "name"), "avatar_url", J.s(J.obj(author, "avatar"), "url"),
                "created_at", J.s(poll, "updated_at"), "updated_at", J.s(poll, "updated_at"), "subject", subject);
    }

    /** Open to-dos: acknowledgements not yet given, polls not yet answered, approvals for elevated roles. */
    List<JsonObject> todoMessages(Req r) {
        String pid = pid(r);
        String uid = r.session.userId;
        String p = path(pid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : of("todos", pid)) {
            JsonObject item = st.item(J.s(t, "content_id"));
            if (item != null && J.obj(item, "ackers").has(uid)) continue;
            String link = "sc://post/" + J.s(t, "content_id");
            out.add(J.o("id", J.s(t, "id"), "name", "todo", "text", J.s(t, "title"),
                    "attribution_text", J.s(t, "attribution_text"), "created_at", J.s(t, "updated_at"),
                    "updated_at", J.s(t, "updated_at"),
                    "subject", J.o("type", J.s(t, "kind"), "id", J.s(t, "id"), "title", J.s(t, "title"),
                            "description", J.s(t, "description"), "image_url", J.s(t, "image_url"),
                            "background_color", J.s(t, "background_color"), "deeplink_url", link,
                            "action", deeplink(link, J.s(t, "title")))));
        }
        for (JsonObject poll : of("polls", pid)) {
            if (!J.obj(poll, "answers").has(uid) && !expired(poll)) out.add(pollMessage(poll, pid, uid));
        }
        if (st.elevated(user(r))) {
            for (JsonObject it : st.items) {
                if (!pid.equals(J.s(it, "program_id")) || !Store.isContent(it) || !"pending".equals(Store.state(it))) continue;
                JsonObject a = J.obj(it, "attributes");
                String id = Store.id(it);
                JsonObject submitter = st.user(J.s(a, "submitter_id"));
                String by = submitter == null ? "A member" : J.s(submitter, "display_name");
                out.add(J.o("id", "approval-" + id, "name", "todo", "text", "Review: " + J.s(a, "title", ""),
                        "attribution_text", by, "created_at", J.s(a, "published_at"), "updated_at", J.s(a, "updated_at"),
                        "subject", J.o("type", "content_approval", "id", "approval-" + id,
                                "title", J.s(a, "title", "").isEmpty() ? J.s(a, "description") : J.s(a, "title"),
                                "description", "Submitted by " + by, "image_url", J.s(a, "background_image_url"),
                                "deeplink_url", "sc://approval/" + id, "action", deeplink("sc://approval/" + id, "Review"),
                                "buttons", J.a(
                                        J.o("type", "request", "buttonText", "Approve", "method", "POST",
                                                "endpoint", p + "/approvals/" + id + "/approve"),
                                        J.o("type", "request", "buttonText", "Reject", "method", "POST",
                                                "endpoint", p + "/approvals/" + id + "/reject")))));
            }
        }
        return out;
    }

    static boolean expired(JsonObject poll) {
        String at = J.s(poll, "expired_at");
        return at != null && !at.isEmpty() && at.compareTo(J.now()) < 0;
    }

    Object todos(Req r) {
        List<JsonObject> all = todoMessages(r);
        if ("poll".equals(r.q("type"))) all.removeIf(m -> !"poll".equals(J.s(m.getAsJsonObject("subject"), "type")));
        return list(all, r);
    }

    Object openPolls(Req r) {
        List<JsonObject> all = todoMessages(r);
        all.removeIf(m -> !"poll".equals(J.s(m.getAsJsonObject("subject"), "type")));
        return list(all, r);
    }

    Object answeredPolls(Req r) {
        String pid = pid(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject poll : of("polls", pid)) {
            if (J.obj(poll, "answers").has(r.session.userId)) out.add(pollMessage(poll, pid, r.session.userId));
        }
        return list(out, r);
    }

    /** One to-do, poll or notification by id: {data: message}. */
    Object todo(Req r) {
        String pid = pid(r);
        String id = r.var("id").replace("single_item_request", "");
        for (JsonObject poll : of("polls", pid)) {
            if (id.equals(J.s(poll, "id"))) return one(pollMessage(poll, pid, r.session.userId));
        }
        for (JsonObject m : todoMessages(r)) {
            if (id.equals(J.s(m, "id"))) return one(m);
        }
        for (JsonObject n : visibleNotifications(r)) {
            if (id.equals(J.s(n, "id"))) return one(notificationMessage(n, user(r)));
        }
        throw new ApiError(404, "404", "This item is done or gone");
    }

    static JsonObject one(JsonObject message) {
        return J.o("data", message, "meta", J.o("page", J.o("number", 1, "size", 1, "total_records", 1, "total", 1)));
    }

    /** {"answers":[option texts]} -> {data: poll message with poll_result}. */
    Object answerPoll(Req r) {
        String pid = pid(r);
        JsonObject poll = null;
        for (JsonObject p : of("polls", pid)) {
            if (r.var("id").equals(J.s(p, "id"))) poll = p;
        }
        if (poll == null) throw new ApiError(404, "404", "Unknown poll");
        if (expired(poll)) throw new ApiError(422, "1", "This poll is closed");
        String uid = r.session.userId;
        JsonObject answers = J.obj(poll, "answers");
        if (!answers.has(uid)) {
            JsonArray chosen = J.arr(r.json(), "answers");
            if (chosen.size() == 0) throw new ApiError(422, "1", "Pick an answer first");
            if (chosen.size() > J.i(poll, "max_selections", 1)) {
                throw new ApiError(422, "1", "Pick at most " + J.i(poll, "max_selections", 1));
            }
            for (JsonElement c : chosen) {
                if (!J.contains(J.arr(poll, "options"), c.getAsString())) {
                    throw new ApiError(422, "1", "Unknown answer " + c.getAsString());
                }
            }
            answers.add(uid, chosen);
        }
        return one(pollMessage(poll, pid, uid));
    }

    Object approval(Req r) {
        String pid = pid(r);
        if (!st.elevated(user(r))) throw new ApiError(422, "1", "Only publishers can review posts");
        JsonObject it = st.item(r.var("id"));
        if (it == null || !pid.equals(J.s(it, "program_id"))) throw new ApiError(404, "404", "Unknown post");
        if (!"pending".equals(Store.state(it))) throw new ApiError(422, "1", "This post was already reviewed");
        String decision = r.var("decision");
        JsonObject a = J.obj(it, "attributes");
        if ("approve".equals(decision)) {
            a.addProperty("publication_state", "published");
            a.addProperty("published_at", J.now());
            it.addProperty("seq", ++st.seq);
        } else if ("reject".equals(decision)) {
            a.addProperty("publication_state", "archived");
        } else {
            throw new ApiError(404, "404", "Unknown decision " + decision);
        }
        return list(todoMessages(r), r);
    }

    // ------------------------------------------------------------------ services, commands, search

    JsonObject command(String id, String pid) {
        for (JsonObject c : of("commands", pid)) {
            if (id.equals(J.s(c, "id"))) return c;
        }
        return null;
    }

    JsonObject commandButton(JsonObject c, String pid) {
        String id = J.s(c, "id");
        JsonObject action = J.s(c, "navigate") != null ? deeplink(J.s(c, "navigate"), J.s(c, "text"))
                : J.o("type", "request", "request", J.o("endpoint", path(pid) + "/search", "method", "POST",
                "payload", J.GSON.toJson(J.o("command", id, "context", "assistant"))));
        return J.o("id", id, "identifier", id, "key", "command_" + id, "buttonText", J.s(c, "text"), "type", "command",
                "action", action);
    }

    JsonArray commandButtons(JsonArray ids, String pid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject c = command(e.getAsString(), pid);
            if (c != null) out.add(commandButton(c, pid));
        }
        return out;
    }

    JsonObject serviceMessage(JsonObject s, String pid) {
        String link = "sc://service/" + J.s(s, "id");
        return J.o("id", J.s(s, "id"), "name", J.s(s, "title"), "text", J.s(s, "description"),
                "updated_at", J.s(s, "updated_at"),
                "subject", J.o("type", "services", "id", J.s(s, "id"), "title", J.s(s, "title"),
                        "description", J.s(s, "description"), "image_url", J.s(s, "image_url"),
                        "banner_url", J.s(s, "banner_url"), "deeplink_url", link,
                        "buttons", commandButtons(J.arr(s, "commands"), pid)));
    }

    Object services(Req r) {
        String pid = pid(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : of("services", pid)) out.add(serviceMessage(s, pid));
        return list(out, r);
    }

    Object service(Req r) {
        String pid = pid(r);
        for (JsonObject s : of("services", pid)) {
            if (r.var("id").equals(J.s(s, "id"))) return one(serviceMessage(s, pid));
        }
        throw new ApiError(404, "404", "Unknown service");
    }

    Object quickActions(Req r) {
        String pid = pid(r);
        JsonObject msg = J.o("id", "quick_actions", "updated_at", J.now(), "subject", J.o("type", "quick_actions",
                "id", "quick_actions", "title", "Quick actions",
                "buttons", commandButtons(J.arr(st.assistant, "quick_actions"), pid)));
        List<JsonObject> one = new ArrayList<>();
        one.add(msg);
        return list(one, r);
    }

    /** All commands as buttons, under "data" and "items". */
    Object commands(Req r) {
        String pid = pid(r);
        JsonArray buttons = new JsonArray();
        for (JsonObject c : of("commands", pid)) buttons.add(commandButton(c, pid));
        return J.o("data", buttons, "items", buttons, "meta", J.o("page", J.o("number", 1, "size", buttons.size(),
                "total_records", buttons.size(), "total", 1)));
    }

    static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    static JsonObject say(String id, String text) {
        return J.o("id", id, "text", text, "author_type", "system", "updated_at", J.now());
    }

    /** Search {"query","context"} or run a command {"command"}: an AssistantResponse {data:[messages]}. */
    Object search(Req r) {
        String pid = pid(r);
        JsonObject body = r.body.length > 0 ? r.json() : new JsonObject();
        String commandId = J.s(body, "command");
        // a command run from the command list is sent as its text
        String asked = J.s(body, "query", r.q("query"));
        for (JsonObject c : of("commands", pid)) {
            if (commandId == null && asked != null && asked.trim().equalsIgnoreCase(J.s(c, "text"))) commandId = J.s(c, "id");
        }
        List<JsonObject> out = new ArrayList<>();
        if (commandId != null) {
            JsonObject c = command(commandId, pid);
            if (c == null) {
                out.add(say("cmd-unknown", "I don't know that command yet."));
            } else if ("my_todos".equals(commandId)) {
                out.add(say("cmd-" + commandId, "You have " + todoMessages(r).size() + " open to-dos."));
            } else {
                out.add(say("cmd-" + commandId, J.s(c, "reply", J.s(c, "text"))));
                if (c.has("table")) {
                    out.add(J.o("id", "cmd-" + commandId + "-table", "updated_at", J.now(), "subject", J.o("type", "summary",
                            "id", commandId, "title", J.s(c, "text"), "description", J.s(c, "reply"),
                            "data_table", c.get("table"))));
                }
            }
            return J.o("data", out, "meta", J.o("page", J.o("number", 1, "size", out.size(), "total_records", out.size(), "total", 1)));
        }
        String query = J.s(body, "query", r.q("query"));
        if (query == null || query.trim().isEmpty()) {
            out.add(say("search-empty", "What are you looking for?"));
            return J.o("data", out);
        }
        String q = query.trim().toLowerCase();
        JsonArray history = J.arr(user(r), "search_history");
        J.remove(history, query.trim());
        JsonArray newer = J.a(query.trim());
        for (int i = 0; i < history.size() && i < 4; i++) newer.add(history.get(i));
        user(r).add("search_history", newer);

        JsonArray contents = new JsonArray();
        for (JsonObject it : st.visibleItems(pid, r.session.userId)) {
            if (!Store.isContent(it) || !matches(it, q)) continue;
            JsonObject a = J.obj(it, "attributes");
            contents.add(J.o("id", Store.id(it), "type", "content", "title", J.s(a, "title"),
                    "description", J.s(a, "description"), "image_url", J.s(a, "background_image_url"),
                    "deeplink_url", "sc://post/" + Store.id(it)));
        }
        JsonArray people = new JsonArray();
        for (JsonObject u : st.users.values()) {
            if (J.b(u, "guest") || st.membership(J.s(u, "id"), pid) == null) continue;
            String name = (J.s(u, "first_name", "") + " " + J.s(u, "last_name", "")).trim();
            if (!(name + " " + J.s(u, "job_title", "")).toLowerCase().contains(q)) continue;
            people.add(J.o("id", J.s(u, "id"), "type", "person", "title", name, "description", J.s(u, "job_title"),
                    "avatar_url", J.s(J.obj(u, "avatar"), "url"), "deeplink_url", "sc://profile/" + J.s(u, "id")));
        }
        JsonArray chans = new JsonArray();
        for (JsonObject c : st.channels.values()) {
            if (!pid.equals(J.s(c, "program_id"))) continue;
            if (!(J.s(c, "name", "") + " " + J.s(c, "description", "")).toLowerCase().contains(q)) continue;
            chans.add(J.o("id", J.s(c, "id"), "type", "channel", "title", J.s(c, "name"), "description", J.s(c, "description"),
                    "image_url", J.s(c, "imageUrl"), "deeplink_url", "sc://channels/" + J.s(c, "id")));
        }
        int found = contents.size() + people.size() + chans.size();
        out.add(say("search-summary", found == 0 ? "I found nothing for " + query.trim() + "."
                : "Here is what I found for " + query.trim() + "."));
        if (contents.size() > 0) {
            out.add(J.o("id", "search-contents", "updated_at", J.now(),
                    "view_all_endpoint", "v2/search/contents?query=" + encode(query.trim()),
                    "subject", J.o("type", "carousel", "id", "contents", "title", "Posts", "items", contents)));
        }
        if (people.size() > 0) {
            out.add(J.o("id", "search-people", "updated_at", J.now(),
                    "subject", J.o("type", "carousel", "id", "people", "title", "People", "items", people)));
        }
        if (chans.size() > 0) {
            out.add(J.o("id", "search-channels", "updated_at", J.now(),
                    "subject", J.o("type", "carousel", "id", "channels", "title", "Channels", "items", chans)));
        }
        return J.o("data", out, "meta", J.o("page", J.o("number", 1, "size", out.size(), "total_records", found, "total", 1)));
    }

    Object searchHistory(Req r) {
        String pid = pid(r);
        JsonArray buttons = new JsonArray();
        for (JsonElement e : J.arr(user(r), "search_history")) {
            String q = e.getAsString();
            buttons.add(J.o("id", "history-" + q, "buttonText", q, "type", "search",
                    "action", J.o("type", "request", "request", J.o("endpoint", path(pid) + "/search", "method", "POST",
                            "payload", J.GSON.toJson(J.o("query", q, "context", "assistant"))))));
        }
        List<JsonObject> out = new ArrayList<>();
        if (buttons.size() > 0) {
            out.add(J.o("id", "search_history", "updated_at", J.now(), "subject", J.o("type", "button_list",
                    "id", "search_history", "title", "Recent searches", "buttons", buttons)));
        }
        return J.o("data", out);
    }
}
