/*
 * Part of the stand-in WeldaTra backend (see BackendServer): feed and content.
 * Feed with filters and paging, unviewed counters, single items and translations, reactions
 * (like, bookmark, view) and likers, acknowledgements, trackable links and engagements, stats,
 * profile content lists, channels and follow, link previews, submissions (presigned upload URLs,
 * create, update, publish, archive, summaries, stats), and the web pages and files the app opens
 * (content pages, comments page, uploads, pictures).
 */
package com.weldatra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldatra.stubserver.BackendServer.ApiError;
import com.weldatra.stubserver.BackendServer.Part;
import com.weldatra.stubserver.BackendServer.Req;
import com.weldatra.stubserver.BackendServer.Resp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.weldatra.stubserver.BackendServer.AUTH;
import static com.weldatra.stubserver.BackendServer.OPEN;

final class ContentRoutes {
    static final int PAGE_SIZE = 20;

    private final Store st;

    private ContentRoutes(Store st) {
        this.st = st;
    }

    static void register(BackendServer s) {
        ContentRoutes c = new ContentRoutes(s.store());
        s.on("GET", "/api/v2/feed", AUTH, c::feed);
        s.on("POST", "/api/v2/feed/unviewed_counts/reset", AUTH, c::resetUnviewed);
        s.on("GET", "/api/v2/feed/{id}", AUTH, c::feedItem);
        s.on("GET", "/api/v2/feed/{id}/show_contents", AUTH, c::showContents);
        s.on("GET", "/api/v3/programs/{p}/contents/{id}", AUTH, c::programContent);
        s.on("GET", "/api/v2/contents/{id}/reactions/{kind}", AUTH, c::reactions);
        s.on("POST", "/api/v2/contents/{id}/reactions/{kind}", AUTH, r -> c.react(r, true));
        s.on("DELETE", "/api/v2/contents/{id}/reactions/{kind}", AUTH, r -> c.react(r, false));
        s.on("POST", "/api/v2/contents/{id}/acknowledgements", AUTH, c::acknowledge);
        s.on("POST", "/api/v2/contents/{id}/trackable_links", AUTH, c::trackableLinks);
        s.on("POST", "/api/v2/contents/{id}/engagements", AUTH, c::engagements);
        s.on("GET", "/api/v2/programs/{p}/feed/{id}/stats", AUTH, c::stats);
        s.on("GET", "/api/v2/profiles/{id}/contents/bookmarked", AUTH, c::bookmarked);
        s.on("GET", "/api/v2/profiles/{id}/contents/submitted", AUTH, c::submitted);
        s.on("GET", "/api/v2/profiles/{id}/contents/following", AUTH, c::following);
        s.on("GET", "/api/v2/profiles/{id}/submission_stats", AUTH, c::submissionStats);
        s.on("GET", "/api/v2/content_channels", AUTH, c::channels);
        s.on("PUT", "/api/v1/program_memberships/{pm}/content_channels/{channel}", AUTH, c::follow);
        s.on("POST", "/api/v2/link_previews", AUTH, c::linkPreview);
        s.on("GET", "/api/v2/search/contents", AUTH, c::searchContents);
        s.on("GET", "/api/v2/submissions/summary", AUTH, c::summary);
        s.on("GET", "/api/v2/submissions/summary/{state}", AUTH, c::summaryList);
        s.on("POST", "/api/v2/submissions/multi_image_upload_urls", AUTH, c::imageUploadUrls);
        s.on("GET", "/api/v2/submissions/video_upload_url/{file}", AUTH, c::videoUploadUrl);
        s.on("POST", "/api/v2/submissions", AUTH, r -> c.create(r, null, false));
        s.on("GET", "/api/v2/submissions/{id}", AUTH, c::submission);
        s.on("PUT", "/api/v2/submissions/{id}", AUTH, r -> c.update(r, false));
        s.on("POST", "/api/v2/submissions/{id}/{state}", AUTH, r -> c.changeState(r, false));
        s.on("POST", "/api/v3/programs/{p}/contents", AUTH, r -> c.create(r, r.var("p"), true));
        s.on("PUT", "/api/v3/programs/{p}/contents/{id}", AUTH, r -> c.update(r, true));
        s.on("POST", "/api/v3/programs/{p}/contents/{id}/{state}", AUTH, r -> c.changeState(r, true));
        // files and pages
        s.on("PUT", "/uploads/{token}/{name}", OPEN, c::upload);
        s.on("GET", "/uploads/{token}/{name}", OPEN, c::file);
        s.on("GET", "/media/{path*}", OPEN, c::file);
        s.on("GET", "/static/img/{name}", OPEN, r -> Resp.bytes("image/png", BackendServer.png(r.var("name"))));
        s.on("GET", "/static/video/{name}", OPEN, r -> Resp.bytes("video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p',
                'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'}));
        s.on("GET", "/s/{code}", OPEN, c::shortLink);
        s.on("GET", "/web/contents/{id}", OPEN, c::contentPage);
        s.on("GET", "/web/{section}/{slug}", OPEN, c::webPage);
        s.on("GET", "/web/{slug}", OPEN, c::webPage);
        s.on("GET", "/p/{slug}/contents/{id}/comments", OPEN, c::commentsPage);
        s.on("POST", "/p/{slug}/contents/{id}/comments", OPEN, c::addComment);
    }

    // ------------------------------------------------------------------ helpers

    String userId(Req r) {
        return r.session.userId;
    }

    JsonObject user(Req r) {
        return st.user(r.session.userId);
    }

    String programId(Req r, String key) {
        String v = r.q(key);
        if (v == null) v = r.field(key);
        if (v == null) v = r.session.programId;
        JsonObject p = st.program(v);
        return p != null ? J.s(p, "id") : v;
    }

    /** The content named in the path; the app's jobs sometimes swap it with ?program=, so that is tried too. */
    JsonObject itemOr404(Req r) {
        JsonObject it = st.item(r.var("id"));
        if (it == null) it = st.item(r.q("program"));
        if (it == null) throw new ApiError(404, "404", "Unknown content " + r.var("id"));
        return it;
    }

    void noGuests(Req r) {
        if (r.session.guest) throw new ApiError(422, "1", "Join the community to do that");
    }

    JsonObject feedResponse(JsonObject feedItem) {
        return J.o("meta", J.o("page", J.o("number", 1, "size", 1, "total_records", 1, "total", 1)),
                "feed", J.a(feedItem));
    }

    List<JsonObject> mine(String userId, String programId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : st.items) {
            if (Store.isContent(it) && userId.equals(J.s(J.obj(it, "attributes"), "submitter_id"))
                    && (programId == null || programId.equals(J.s(it, "program_id")))) {
                out.add(it);
            }
        }
        out.sort((x, y) -> J.i(y, "seq", 0) - J.i(x, "seq", 0));
        return out;
    }

    // ------------------------------------------------------------------ feed

    Object feed(Req r) {
        String pid = programId(r, "program");
        String uid = userId(r);
        String filter = r.q("filter_type");
        String channel = r.q("content_channel");
        boolean featured = "true".equals(r.q("featured"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject it : st.visibleItems(pid, uid)) {
            if (!st.matchesFilter(it, filter, uid)) continue;
            if (channel != null && !J.contains(J.arr(J.obj(it, "attributes"), "content_channel_ids"), channel)) continue;
            if (featured && !J.b(it, "featured")) continue;
            list.add(it);
        }
        return st.feedPage(list, uid, r.query, PAGE_SIZE);
    }

    Object resetUnviewed(Req r) {
        String pid = programId(r, "program");
        st.resetUnviewed(pid, userId(r), J.s(r.json(), "filter_type"));
        JsonObject m = st.membership(userId(r), pid);
        return J.o("program_memberships", m == null ? J.a() : J.a(st.membershipJson(m)));
    }

    Object feedItem(Req r) {
        return feedResponse(st.feedJson(itemOr404(r), userId(r), false));
    }

    Object showContents(Req r) {
        JsonObject it = itemOr404(r);
        boolean translate = "true".equals(r.q("translate"));
        if (translate && !J.b(J.obj(it, "attributes"), "is_translatable")) {
            throw new ApiError(422, "1", "This post can't be translated");
        }
        return feedResponse(st.feedJson(it, userId(r), translate));
    }

    Object programContent(Req r) {
        return st.feedJson(itemOr404(r), userId(r), false);
    }

    // ------------------------------------------------------------------ reactions and sharing

    static String listFor(String kind) {
        switch (kind) {
            case "like":
            case "likes":
                return "likers";
            case "bookmark":
            case "bookmarks":
                return "bookmarkers";
            case "view":
            case "views":
                return "viewers";
            default:
                throw new ApiError(404, "404", "Unknown reaction " + kind);
        }
    }

    /** POST adds the user's like/bookmark/view, DELETE takes it back; the counts follow. */
    Object react(Req r, boolean add) {
        JsonObject it = itemOr404(r);
        String list = listFor(r.var("kind"));
        if (!"viewers".equals(list)) noGuests(r);
        JsonArray a = J.arr(it, list);
        if (add) J.addOnce(a, userId(r));
        else J.remove(a, userId(r));
        JsonObject attrs = st.feedJson(it, userId(r), false).getAsJsonObject("attributes");
        return J.o("reaction", r.var("kind"), "active", add, "reaction_counts", attrs.get("reaction_counts"));
    }

    /** Who reacted, newest first: {reactions:[...], meta:{total}} with older_than_id paging. */
    Object reactions(Req r) {
        JsonObject it = itemOr404(r);
        JsonArray ids = J.arr(it, listFor(r.var("kind")));
        List<JsonObject> all = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject u = st.user(ids.get(i).getAsString());
            if (u == null) continue;
            JsonObject p = st.profileJson(u, userId(r));
            all.add(J.o("id", Store.id(it) + "-" + J.s(u, "id"), "user_id", J.s(u, "id"),
                    "first_name", J.s(p, "first_name"), "last_name", J.s(p, "last_name"), "avatar", p.get("avatar"),
                    "details", J.s(p, "job_title"), "private_profile", J.b(u, "private_profile"),
                    "liked_at", J.s(J.obj(it, "attributes"), "updated_at", J.now())));
        }
        int from = 0;
        String older = r.q("older_than_id");
        if (older != null) {
            for (int i = 0; i < all.size(); i++) {
                if (older.equals(J.s(all.get(i), "id"))) from = i + 1;
            }
        }
        int size = r.qi("page_size", PAGE_SIZE);
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) page.add(all.get(i));
        return J.o("reactions", page, "meta", J.o("total", all.size()));
    }

    Object acknowledge(Req r) {
        JsonObject it = itemOr404(r);
        noGuests(r);
        if (!J.obj(it, "attributes").has("acknowledgement")) {
            throw new ApiError(422, "1", "This post doesn't need an acknowledgement");
        }
        JsonObject ackers = J.obj(it, "ackers");
        if (!ackers.has(userId(r))) ackers.addProperty(userId(r), J.now());
        return feedResponse(st.feedJson(it, userId(r), false));
    }

    Object trackableLinks(Req r) {
        JsonObject it = itemOr404(r);
        JsonObject a = J.obj(it, "attributes");
        if (!J.b(a, "can_share") || !"published".equals(Store.state(it))) {
            throw new ApiError(422, "1", "This post can't be shared");
        }
        String target = J.s(a, "external_content_url", J.s(a, "internal_content_url", st.base + "web/contents/" + Store.id(it)));
        String code = Store.token().substring(0, 8);
        st.shortLinks.put(code, target);
        String unique = target + (target.contains("?") ? "&" : "?") + "sc_ref=" + code;
        return J.o("trackable_links", J.a(J.o("short_url", st.base + "s/" + code, "uniquified_original_url", unique)));
    }

    /** Records shares {engagements:[{content_channel_id, share_intents_attributes:[{trackable_url, channel}]}]}. */
    Object engagements(Req r) {
        JsonObject it = itemOr404(r);
        JsonArray shares = J.arr(it, "shares");
        JsonArray engagements = new JsonArray();
        JsonArray intents = new JsonArray();
        for (JsonElement e : J.arr(r.json(), "engagements")) {
            for (JsonElement si : J.arr(e.getAsJsonObject(), "share_intents_attributes")) {
                JsonObject s = si.getAsJsonObject();
                String id = st.newId();
                String channel = J.s(s, "channel", "unknown");
                shares.add(J.o("id", id, "user_id", userId(r), "channel", channel, "url", J.s(s, "trackable_url"), "at", J.now()));
                engagements.add(J.o("id", id, "type", "share_intent", "channel", channel, "url", J.s(s, "trackable_url")));
                intents.add(J.o("id", id, "program_id", J.s(it, "program_id"), "channel", channel));
            }
        }
        if (engagements.size() == 0) throw new ApiError(422, "1", "No share was sent");
        return J.o("engagements", engagements, "linked", J.o("share_intents", intents));
    }

    Object stats(Req r) {
        JsonObject it = itemOr404(r);
        return J.o("stats", J.a(
                J.o("type", "views", "icon", "views", "value", String.valueOf(J.arr(it, "viewers").size())),
                J.o("type", "likes", "icon", "likes", "value", String.valueOf(J.arr(it, "likers").size())),
                J.o("type", "comments", "icon", "comments", "value", String.valueOf(J.arr(it, "comments").size())),
                J.o("type", "shares", "icon", "shares", "value", String.valueOf(J.arr(it, "shares").size()))));
    }

    // ------------------------------------------------------------------ profile content lists

    Object bookmarked(Req r) {
        String owner = r.var("id");
        String pid = programId(r, "program");
        boolean unreadOnly = "false".equals(r.q("viewed"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject it : st.items) {
            if (!pid.equals(J.s(it, "program_id")) || !J.contains(J.arr(it, "bookmarkers"), owner)) continue;
            if (unreadOnly && J.contains(J.arr(it, "viewers"), owner)) continue;
            list.add(it);
        }
        list.sort((x, y) -> J.i(y, "seq", 0) - J.i(x, "seq", 0));
        return st.feedPage(list, userId(r), r.query, PAGE_SIZE);
    }

    Object submitted(Req r) {
        List<JsonObject> list = mine(r.var("id"), programId(r, "program"));
        if (!r.var("id").equals(userId(r))) list.removeIf(it -> !"published".equals(Store.state(it)));
        list.removeIf(it -> "archived".equals(Store.state(it)));
        return st.feedPage(list, userId(r), r.query, PAGE_SIZE);
    }

    /** The profile's Following carousel: one carousel item of channel_follow cards, one per followed channel. */
    Object following(Req r) {
        String pid = programId(r, "program");
        JsonArray cards = new JsonArray();
        for (JsonObject c : st.channels.values()) {
            if (!pid.equals(J.s(c, "program_id")) || !J.contains(J.arr(c, "followers"), r.var("id"))) continue;
            cards.add(st.feedJson(J.o("type", "cta", "attributes", J.o("id", "follow-" + J.s(c, "id"), "subtype", "channel_follow",
                    "subject_id", J.s(c, "id"), "title", J.s(c, "name"), "description", J.s(c, "description"),
                    "background_image_url", J.s(c, "background_image_url"))), userId(r), false));
        }
        return J.o("feed", cards.size() == 0 ? J.a() : J.a(st.feedJson(J.o("type", "carousel",
                "attributes", J.o("id", "following-" + r.var("id"), "cards", cards)), userId(r), false)));
    }

    static final String[] STATES = {"published", "pending", "scheduled", "draft", "archived"};

    Map<String, List<JsonObject>> byState(String userId, String programId) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (String s : STATES) out.put(s, new ArrayList<>());
        for (JsonObject it : mine(userId, programId)) {
            List<JsonObject> l = out.get(Store.state(it));
            if (l != null) l.add(it);
        }
        return out;
    }

    Object submissionStats(Req r) {
        JsonArray user = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byState(r.var("id"), programId(r, "program")).entrySet()) {
            String label = Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
            user.add(J.o("type", e.getKey(), "description", label, "count", e.getValue().size()));
        }
        return J.o("user", user);
    }

    Object summary(Req r) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : byState(userId(r), programId(r, "program")).entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonObject it : e.getValue()) list.add(st.feedJson(it, userId(r), false));
            out.add(e.getKey(), list);
        }
        return out;
    }

    Object summaryList(Req r) {
        String state = r.var("state");
        if ("drafts".equals(state)) state = "draft";
        List<JsonObject> list = byState(userId(r), programId(r, "program")).get(state);
        if (list == null) throw new ApiError(404, "404", "Unknown submission state " + state);
        return st.feedPage(list, userId(r), r.query, PAGE_SIZE);
    }

    // ------------------------------------------------------------------ channels

    Object channels(Req r) {
        String pid = programId(r, "program_id");
        String ids = r.q("ids");
        List<String> wanted = ids == null ? null : java.util.Arrays.asList(ids.split(","));
        JsonArray out = new JsonArray();
        for (JsonObject c : st.channels.values()) {
            if (!pid.equals(J.s(c, "program_id"))) continue;
            if (wanted != null && !wanted.contains(J.s(c, "id"))) continue;
            out.add(st.channelJson(c, userId(r)));
        }
        return J.o("content_channels", out);
    }

    /** Follow/unfollow: {content_channels_program_memberships:[{following:bool}]}. */
    Object follow(Req r) {
        JsonObject c = st.channel(r.var("channel"));
        if (c == null) throw new ApiError(404, "404", "Unknown channel " + r.var("channel"));
        noGuests(r);
        JsonArray list = J.arr(r.json(), "content_channels_program_memberships");
        boolean following = list.size() > 0 ? J.b(list.get(0).getAsJsonObject(), "following") : J.b(r.json(), "following");
        if (following) J.addOnce(J.arr(c, "followers"), userId(r));
        else J.remove(J.arr(c, "followers"), userId(r));
        JsonObject m = st.membership(userId(r), J.s(c, "program_id"));
        return J.o("program_memberships", m == null ? J.a() : J.a(st.membershipJson(m)),
                "linked", J.o("brands", J.a(), "content_channels", J.a(st.channelJson(c, userId(r)))));
    }

    Object linkPreview(Req r) {
        String url = r.field("url");
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new ApiError(422, "1", "That doesn't look like a link");
        }
        for (JsonObject it : st.items) {
            JsonObject a = J.obj(it, "attributes");
            if (url.equals(J.s(a, "external_content_url"))) {
                return J.o("url", url, "title", J.s(a, "title"), "description", J.s(a, "description"),
                        "image_url", J.s(a, "background_image_url", st.base + "static/img/link.png"));
            }
        }
        String host = url.replaceFirst("^https?://", "").replaceFirst("[/?#].*$", "");
        return J.o("url", url, "title", host, "description", "A link shared from " + host,
                "image_url", st.base + "static/img/link.png");
    }

    Object searchContents(Req r) {
        String pid = programId(r, "program");
        String query = r.q("query") == null ? "" : r.q("query").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject it : st.visibleItems(pid, userId(r))) {
            if (Store.isContent(it) && AssistantRoutes.matches(it, query)) list.add(it);
        }
        return st.feedPage(list, userId(r), r.query, PAGE_SIZE);
    }

    // ------------------------------------------------------------------ submissions

    Object imageUploadUrls(Req r) {
        int n = Math.max(1, J.arr(r.json(), "urls").size());
        String token = Store.token();
        JsonArray urls = new JsonArray();
        for (int i = 0; i < n; i++) {
            String url = st.base + "uploads/" + token + "/image-" + (i + 1) + ".jpg";
            urls.add(J.o("url", url, "public_url", url));
        }
        return J.o("urls", urls);
    }

    Object videoUploadUrl(Req r) {
        String name = r.var("file").replaceAll("[^A-Za-z0-9._-]", "_");
        if (!name.contains(".")) name = name + ".mp4";
        return J.o("url", st.base + "uploads/" + Store.token() + "/" + name);
    }

    /** A submission body field, from JSON or from the article's multipart form. */
    static String field(Req r, String k) {
        return r.field(k);
    }

    List<String> channelIds(Req r, JsonObject program) {
        List<String> out = new ArrayList<>();
        String list = field(r, "content_channel_ids_list");
        if (list != null) {
            for (String c : list.split(",")) if (!c.trim().isEmpty()) out.add(c.trim());
        }
        if (out.isEmpty()) out.add(J.s(program, "default_content_channel_id"));
        for (String c : out) {
            JsonObject ch = st.channel(c);
            if (ch == null || !J.s(program, "id").equals(J.s(ch, "program_id"))) {
                throw new ApiError(422, "1", "Unknown channel " + c);
            }
        }
        return out;
    }

    /** The state a save asks for, as this user may have it. */
    String resolveState(String requested, JsonObject user, JsonObject program, List<String> channels, boolean v3) {
        if ("draft".equals(requested) || "archived".equals(requested) || "scheduled".equals(requested)) return requested;
        if (v3 && st.elevated(user)) return "published";
        if (J.b(program, "auto_publish_submitted_content")) return "published";
        boolean allAuto = !channels.isEmpty();
        for (String c : channels) allAuto &= J.b(st.channel(c), "auto_publish");
        return allAuto ? "published" : "pending";
    }

    void applyFields(Req r, JsonObject item, JsonObject a, String contentType) {
        String title = field(r, "title");
        String description = field(r, "description");
        String body = field(r, "body");
        if (title != null) a.addProperty("title", title);
        if (description != null) a.addProperty("description", description);
        if (body != null) a.addProperty("internal_content", body);
        for (String[] k : new String[][]{{"is_commentable", "is_commentable"}, {"is_shareable", "can_share"},
                {"is_translatable", "is_translatable"}}) {
            String v = field(r, k[0]);
            if (v != null) a.addProperty(k[1], "true".equalsIgnoreCase(v));
        }
        switch (contentType) {
            case "note":
                item.addProperty("type", "content");
                if (field(r, "color") != null) a.addProperty("border_color", field(r, "color"));
                break;
            case "link":
                item.addProperty("type", "content");
                if (field(r, "url") != null) a.addProperty("external_content_url", field(r, "url"));
                if (field(r, "thumbnail_url") != null) a.addProperty("background_image_url", field(r, "thumbnail_url"));
                break;
            case "image":
                item.addProperty("type", "content_image");
                JsonArray images = r.isMultipart() ? new JsonArray() : J.arr(r.json(), "images");
                if (images.size() > 0) {
                    JsonArray urls = new JsonArray();
                    for (JsonElement e : images) urls.add(J.o("url", J.s(e.getAsJsonObject(), "url")));
                    a.addProperty("background_image_url", J.s(urls.get(0).getAsJsonObject(), "url"));
                    a.addProperty("shareable_image_url", J.s(urls.get(0).getAsJsonObject(), "url"));
                    a.add("background_image_urls", urls); // square pictures show in the card's image pager, even one
                    a.add("shareable_image_urls", urls.deepCopy());
                    a.addProperty("orientation", "square");
                }
                break;
            case "video":
                item.addProperty("type", "content_video");
                if (field(r, "uploaded_video_url") != null) {
                    a.add("video", J.o("url", field(r, "uploaded_video_url"), "source_type", "admin_created",
                            "duration", "0:30", "captions", J.a(), "embed_html", ""));
                }
                break;
            case "article":
                item.addProperty("type", "content");
                Part image = r.isMultipart() ? r.parts().get("image") : null;
                if (image != null && image.filename != null && image.data.length > 0) {
                    String path = "/media/articles/" + Store.id(item) + "-" + image.filename.replaceAll("[^A-Za-z0-9._-]", "_");
                    st.files.put(path, image.data);
                    st.fileTypes.put(path, image.type == null ? "image/jpeg" : image.type);
                    a.addProperty("background_image_url", st.base + path.substring(1));
                }
                break;
            default:
                throw new ApiError(422, "1", "Unknown content type " + contentType);
        }
        a.addProperty("content_type", contentType);
        a.addProperty("updated_at", J.now());
    }

    /** Create: POST {V2}submissions (members) or {V3}programs/{p}/contents (publishers), JSON or multipart. */
    Object create(Req r, String programInPath, boolean v3) {
        noGuests(r);
        JsonObject user = user(r);
        JsonObject program = st.programOr404(programInPath != null ? programInPath : programId(r, "program"));
        if (!J.b(program, "allow_mobile_content_submission") && !st.elevated(user)) {
            throw new ApiError(422, "1", "Posting from the app is turned off in this community");
        }
        if (v3 && !st.elevated(user) && !"channel_contributor".equals(J.s(user, "role"))) {
            throw new ApiError(422, "1", "You can't publish directly; submit instead");
        }
        List<String> channels = channelIds(r, program);
        String contentType = field(r, "content_type");
        if (contentType == null) contentType = r.isMultipart() ? "article" : "note";
        String title = field(r, "title");
        String description = field(r, "description");
        if ((title == null || title.trim().isEmpty()) && (description == null || description.trim().isEmpty())
                && !"image".equals(contentType) && !"video".equals(contentType)) {
            throw new ApiError(422, "1", "Add a title or some text");
        }
        String id = st.newId();
        JsonObject a = J.o("id", id, "feed_item_id", id, "orientation", "landscape",
                "content_channel_ids", channels, "submitter_id", J.s(user, "id"), "author_id", J.s(user, "id"),
                "source_type", "admin_created", "source_name", J.s(user, "display_name", J.s(user, "first_name")),
                "source_avatar", user.get("avatar"), "can_share", true, "is_commentable", J.b(program, "commenting_default_enabled"),
                "is_translatable", false, "published_at", J.now(), "language", "en");
        JsonObject item = J.o("program_id", J.s(program, "id"), "type", "content", "seq", ++st.seq,
                "likers", J.a(), "bookmarkers", J.a(), "viewers", J.a(), "comments", J.a(), "attributes", a);
        applyFields(r, item, a, contentType);
        a.addProperty("publication_state", resolveState(field(r, "publication_state"), user, program, channels, v3));
        st.items.add(0, item);
        return st.feedJson(item, J.s(user, "id"), false);
    }

    JsonObject ownItem(Req r) {
        JsonObject it = itemOr404(r);
        JsonObject user = user(r);
        if (!J.s(user, "id").equals(J.s(J.obj(it, "attributes"), "submitter_id")) && !st.elevated(user)) {
            throw new ApiError(422, "1", "You can only change your own posts");
        }
        return it;
    }

    Object submission(Req r) {
        return st.feedJson(ownItem(r), userId(r), false);
    }

    Object update(Req r, boolean v3) {
        JsonObject it = ownItem(r);
        JsonObject a = J.obj(it, "attributes");
        JsonObject program = st.programOr404(J.s(it, "program_id"));
        String contentType = field(r, "content_type") != null ? field(r, "content_type") : J.s(a, "content_type", "note");
        if (field(r, "content_channel_ids_list") != null) {
            a.add("content_channel_ids", J.el(channelIds(r, program)));
        }
        applyFields(r, it, a, contentType);
        String requested = field(r, "publication_state");
        if (requested != null) {
            List<String> channels = new ArrayList<>();
            for (JsonElement c : J.arr(a, "content_channel_ids")) channels.add(c.getAsString());
            String next = resolveState("update".equals(requested) && "draft".equals(Store.state(it)) ? "draft" : requested,
                    user(r), program, channels, v3);
            publish(it, next);
        }
        return st.feedJson(it, userId(r), false);
    }

    void publish(JsonObject it, String next) {
        JsonObject a = J.obj(it, "attributes");
        boolean wasPublished = "published".equals(Store.state(it));
        a.addProperty("publication_state", next);
        if ("published".equals(next) && !wasPublished) {
            a.addProperty("published_at", J.now());
            it.addProperty("seq", ++st.seq);
        }
    }

    /** POST .../{id}/{state}: publish, submit, draft, archive, unarchive. */
    Object changeState(Req r, boolean v3) {
        JsonObject it = ownItem(r);
        String state = r.var("state");
        String next;
        switch (state) {
            case "archive":
            case "archived":
                next = "archived";
                break;
            case "draft":
            case "unarchive":
                next = "draft";
                break;
            case "publish":
            case "published":
            case "submit":
            case "pending":
            case "update": {
                List<String> channels = new ArrayList<>();
                for (JsonElement c : J.arr(J.obj(it, "attributes"), "content_channel_ids")) channels.add(c.getAsString());
                next = resolveState("published", user(r), st.programOr404(J.s(it, "program_id")), channels, v3);
                break;
            }
            default:
                throw new ApiError(404, "404", "Unknown publication state " + state);
        }
        publish(it, next);
        return st.feedJson(it, userId(r), false);
    }

    // ------------------------------------------------------------------ files and pages

    Object upload(Req r) {
        if (r.body.length == 0) throw new ApiError(400, "1", "Empty upload");
        String path = r.path;
        st.files.put(path, r.body);
        st.fileTypes.put(path, r.contentType.isEmpty() ? "application/octet-stream" : r.contentType);
        return J.o("stored", path, "size", r.body.length);
    }

    Object file(Req r) {
        byte[] data = st.files.get(r.path);
        if (data == null) throw new ApiError(404, "404", "No such file");
        return Resp.bytes(st.fileTypes.getOrDefault(r.path, "application/octet-stream"), data);
    }

    Object shortLink(Req r) {
        String target = st.shortLinks.get(r.var("code"));
        if (target == null) throw new ApiError(404, "404", "Unknown link");
        return Resp.redirect(target);
    }

    Object contentPage(Req r) {
        JsonObject it = st.item(r.var("id"));
        if (it == null) return Resp.html(404, BackendServer.page("Not found", "<p>This post is gone.</p>"));
        JsonObject a = J.obj(it, "attributes");
        String body = J.s(a, "internal_content", "<p>" + BackendServer.escapeHtml(J.s(a, "description", "")) + "</p>");
        return Resp.html(200, BackendServer.page(J.s(a, "title", ""), body));
    }

    Object webPage(Req r) {
        String slug = r.var("slug");
        String title = Character.toUpperCase(slug.charAt(0)) + slug.substring(1).replace('-', ' ');
        return Resp.html(200, BackendServer.page(title, "<p>" + BackendServer.escapeHtml(title)
                + " from the Weldatra Works site.</p>"));
    }

    /** The comments web page of a post (the app shows it in a web view): list plus a form. */
    Object commentsPage(Req r) {
        JsonObject p = st.program(r.var("slug"));
        JsonObject it = st.item(r.var("id"));
        if (p == null || it == null) return Resp.html(404, BackendServer.page("Not found", "<p>No such post.</p>"));
        StringBuilder html = new StringBuilder("<ul>");
        for (JsonElement e : J.arr(it, "comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject u = st.user(J.s(c, "author_id"));
            html.append("<li><b>").append(BackendServer.escapeHtml(u == null ? "Someone" : J.s(u, "display_name")))
                    .append("</b>: ").append(BackendServer.escapeHtml(J.s(c, "text"))).append("</li>");
        }
        html.append("</ul>");
        if (r.session != null && J.b(J.obj(it, "attributes"), "is_commentable")) {
            html.append("<form method=\"post\"><input name=\"text\" placeholder=\"Add a comment\"> "
                    + "<button type=\"submit\">Post</button></form>");
        }
        return Resp.html(200, BackendServer.page("Comments on " + J.s(J.obj(it, "attributes"), "title", "a post"), html.toString()));
    }

    Object addComment(Req r) {
        JsonObject it = st.item(r.var("id"));
        if (it == null) throw new ApiError(404, "404", "No such post");
        if (r.session == null) throw new ApiError(401, "401", "Sign in to comment");
        if (!J.b(J.obj(it, "attributes"), "is_commentable")) throw new ApiError(422, "1", "Comments are off for this post");
        String text = r.field("text");
        if (text == null || text.trim().isEmpty()) throw new ApiError(422, "1", "Write something first");
        J.arr(it, "comments").add(J.o("author_id", r.session.userId, "text", text.trim(), "created_at", J.now()));
        return Resp.redirect(r.path);
    }
}
