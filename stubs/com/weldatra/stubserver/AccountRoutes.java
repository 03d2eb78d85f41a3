/*
 * Part of the stand-in WeldaTra backend (see BackendServer): getting in and the account.
 * Bootstrap detect, programs and multi-tenant lookup, discovery, the server-driven authentication
 * flow and its submit endpoints (login, guest, register, confirm, password reset and change,
 * lock after failed attempts), the SSO web pages that set the session cookie, sessions, program
 * memberships, profiles and avatars, push devices, invites, policies and onboarding answers.
 */
package com.weldatra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldatra.stubserver.BackendServer.ApiError;
import com.weldatra.stubserver.BackendServer.Part;
import com.weldatra.stubserver.BackendServer.Req;
import com.weldatra.stubserver.BackendServer.Resp;

import java.util.Iterator;
import java.util.List;

import static com.weldatra.stubserver.BackendServer.AUTH;
import static com.weldatra.stubserver.BackendServer.OPEN;

final class AccountRoutes {
    static final int MAX_FAILED_LOGINS = 5;

    private final Store st;

    private AccountRoutes(Store st) {
        this.st = st;
    }

    static void register(BackendServer s) {
        AccountRoutes a = new AccountRoutes(s.store());
        s.on("GET", "/api/v2/bootstrap/detect", OPEN, a::bootstrap);
        s.on("GET", "/api/v2/programs", OPEN, a::programs);
        s.on("GET", "/api/v2/programs/lookup", OPEN, a::lookup);
        s.on("GET", "/api/v2/programs/{id}", OPEN, a::programById);
        s.on("GET", "/api/v2/discovery", OPEN, r -> s.store().discovery);
        s.on("GET", "/api/v1/authentications", OPEN, a::flow);
        s.on("GET", "/api/v1/authentications/password_resets", AUTH, a::updatePasswordFlow);
        s.on("GET", "/api/v1/authentications/password_resets/{token}", OPEN, a::resetFlow);
        s.on("PUT", "/api/v1/authentications/email_confirmations/redeem", OPEN, a::redeemConfirmation);
        s.on("GET", "/api/v2/authentications/invites/validate/{token}", OPEN, a::validateInvite);
        s.on("POST", "/api/v1/sessions", OPEN, a::login);
        s.on("POST", "/api/v1/registrations", OPEN, a::register);
        s.on("POST", "/api/v1/email_confirmations", OPEN, a::resendConfirmation);
        s.on("POST", "/api/v1/password_resets", OPEN, a::requestReset);
        s.on("PUT", "/api/v1/password_resets", OPEN, a::resetPassword);
        s.on("PUT", "/api/v1/passwords", AUTH, a::changePassword);
        s.on("POST", "/api/v2/sessions/validate", AUTH, a::validateSession);
        s.on("PUT", "/api/v2/sessions", AUTH, a::protectSession);
        s.on("POST", "/api/v2/sessions/logout", OPEN, a::logout);
        s.on("GET", "/api/v2/program_memberships", AUTH, a::memberships);
        s.on("PUT", "/api/v2/program_memberships/{id}", AUTH, a::updateMembership);
        s.on("GET", "/api/v2/profiles/{id}", AUTH, a::profile);
        s.on("PUT", "/api/v2/profiles/{id}", AUTH, a::updateProfile);
        s.on("POST", "/api/v2/profiles/{id}/avatar", AUTH, a::avatar);
        s.on("POST", "/api/v1/push_notification_devices", AUTH, a::registerDevice);
        s.on("DELETE", "/api/v2/programs/{id}/push_notification_devices", AUTH, a::unregisterDevices);
        s.on("POST", "/api/v2/invite_links", AUTH, a::inviteLink);
        s.on("GET", "/api/v1/programs/{id}/policies", AUTH, r -> s.store().policies);
        s.on("POST", "/api/v1/authorizations/onboarding", AUTH, a::onboarding);
        s.on("POST", "/api/v1/responses", OPEN, a::questionResponse);
        // web pages under a program's root_url: SSO sign-in (sets the session cookie)
        s.on("GET", "/p/{slug}", OPEN, a::ssoPage);
        s.on("GET", "/p/{slug}/", OPEN, a::ssoPage);
        s.on("GET", "/p/{slug}/sso", OPEN, a::ssoPage);
        s.on("GET", "/p/{slug}/welcome", OPEN, a::ssoPage);
        s.on("POST", "/p/{slug}/sso", OPEN, a::ssoSubmit);
        s.on("GET", "/p/{slug}/onboarding", OPEN, a::onboardingPage);
        s.on("GET", "/p/{slug}/email_preferences", OPEN,
                r -> Resp.html(200, BackendServer.page("E-mail preferences", "<p>You get a weekly digest.</p>")));
    }

    // ------------------------------------------------------------------ helpers

    static ApiError inline(String title) {
        return new ApiError(401, "1", title);
    }

    JsonObject sessionUser(Req r) {
        JsonObject u = st.user(r.session.userId);
        if (u == null) throw new ApiError(401, "401", "Unknown user");
        return u;
    }

    JsonObject programOf(Req r, String key) {
        String id = r.field(key);
        if (id == null && r.session != null) id = r.session.programId;
        return st.programOr404(id);
    }

    static JsonObject data(Store.Session s) {
        return J.o("data", J.o("session_id", s.id, "program_id", s.programId, "user_id", s.userId));
    }

    static void checkPassword(String password) {
        if (password == null || password.length() < 8) {
            throw new ApiError(400, "1", "Passwords need at least 8 characters");
        }
    }

    String rootUrl(JsonObject program) {
        return J.s(program, "root_url");
    }

    // ------------------------------------------------------------------ bootstrap and programs

    Object bootstrap(Req r) {
        return J.o("mobile_app", st.mobileApp);
    }

    JsonObject programList(Iterable<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) out.add(st.programJson(p));
        return J.o("programs", out);
    }

    Object programs(Req r) {
        List<JsonObject> all = new java.util.ArrayList<>(st.programs.values());
        String domain = r.q("domain");
        String orgSlug = r.q("org_slug");
        String programSlug = r.q("program_slug");
        if (domain != null) all.removeIf(p -> !J.s(p, "experience_url", "").contains(domain));
        if (orgSlug != null && !orgSlug.equalsIgnoreCase(J.s(st.brand, "org_slug"))) all.clear();
        if (programSlug != null) all.removeIf(p -> !programSlug.equals(J.s(p, "slug")));
        if (all.isEmpty() && (domain != null || orgSlug != null || programSlug != null)) {
            throw new ApiError(404, "1", "No community matches that address");
        }
        return programList(all);
    }

    /** Multi-tenant lookup: ?email= finds the user's programs, ?org_slugs= the organisation's. */
    Object lookup(Req r) {
        String email = r.q("email");
        String slugs = r.q("org_slugs");
        List<JsonObject> found = new java.util.ArrayList<>();
        if (email != null) {
            email = email.trim();
            JsonObject u = st.userByEmail(email);
            if (u != null) {
                for (JsonObject p : st.programs.values()) {
                    if (st.membership(J.s(u, "id"), J.s(p, "id")) != null) found.add(p);
                }
            }
            String domain = email.contains("@") ? email.substring(email.indexOf('@') + 1) : "";
            if (found.isEmpty() && J.contains(J.arr(st.brand, "email_domains"), domain.toLowerCase())) {
                found.addAll(st.programs.values());
            }
            if (found.isEmpty()) throw new ApiError(404, "1", "We couldn't find a community for " + email);
        } else if (slugs != null) {
            for (String slug : slugs.split(",")) {
                String t = slug.trim().toLowerCase();
                if (t.equals(J.s(st.brand, "org_slug")) || J.s(st.brand, "name").equalsIgnoreCase(slug.trim())) {
                    found.addAll(st.programs.values());
                } else if (st.program(t) != null) {
                    found.add(st.program(t));
                }
            }
            if (found.isEmpty()) throw new ApiError(404, "1", "We couldn't find the organisation " + slugs);
        } else {
            throw new ApiError(400, "1", "Enter an e-mail or an organisation name");
        }
        return programList(found);
    }

    Object programById(Req r) {
        return programList(java.util.Collections.singletonList(st.programOr404(r.var("id"))));
    }

    // ------------------------------------------------------------------ authentication flow

    Object flow(Req r) {
        JsonObject p = st.programOr404(r.q("program"));
        JsonObject flow = st.authFlows.get(J.s(p, "id"));
        if (flow == null) throw new ApiError(404, "404", "No authentication flow for program " + J.s(p, "id"));
        return flow;
    }

    /** The program's flow with one stage put first under code "default" (and kept under its own code). */
    JsonObject flowWithDefault(JsonObject program, String code, String tokenValue) {
        JsonObject flow = st.authFlows.get(J.s(program, "id")).deepCopy();
        JsonObject chosen = null;
        for (JsonElement e : J.arr(flow, "flow")) {
            if (code.equals(J.s(e.getAsJsonObject(), "code"))) chosen = e.getAsJsonObject();
        }
        if (chosen == null) throw new ApiError(404, "404", "No " + code + " stage in this program's flow");
        if (tokenValue != null) {
            J.arr(chosen, "inputs").get(0).getAsJsonObject().addProperty("value", tokenValue);
        }
        JsonObject asDefault = chosen.deepCopy();
        asDefault.addProperty("code", "default");
        JsonArray list = new JsonArray();
        list.add(asDefault);
        for (JsonElement e : J.arr(flow, "flow")) {
            if (!"default".equals(J.s(e.getAsJsonObject(), "code"))) list.add(e);
        }
        flow.add("flow", list);
        return flow;
    }

    Object resetFlow(Req r) {
        JsonObject t = st.tokens.get(r.var("token"));
        if (t == null || !"password_reset".equals(J.s(t, "kind"))) {
            throw new ApiError(404, "1", "This reset link has expired. Ask for a new one.");
        }
        JsonObject p = st.program(r.q("program"));
        if (p == null) p = st.programOr404(J.s(t, "program_id"));
        return flowWithDefault(p, "set_new_password", r.var("token"));
    }

    Object updatePasswordFlow(Req r) {
        return flowWithDefault(programOf(r, "program"), "update_password", null);
    }

    /** Login, or guest access when neither e-mail nor password is sent and the program allows it. */
    Object login(Req r) {
        JsonObject p = programOf(r, "program");
        String pid = J.s(p, "id");
        String email = r.field("email");
        String password = r.field("password");
        if (email == null && password == null) {
            if (!J.b(p, "allow_guest_access")) throw new ApiError(400, "1", "Enter your e-mail and password");
            String gid = "g" + st.newId();
            st.users.put(gid, J.o("id", gid, "guest", true, "email", "", "first_name", "Guest", "last_name", "",
                    "display_name", "Guest", "job_title", "", "private_profile", true,
                    "avatar", J.o("url", "", "color", "#9E9E9E"), "role", "member"));
            st.ensureMembership(gid, pid, "guest");
            return data(st.newSession(gid, pid, true));
        }
        JsonObject u = st.userByEmail(email);
        if (u == null || J.b(u, "guest")) throw inline("The e-mail or password is not right");
        if (J.b(u, "locked")) throw new ApiError(403, "locked", "Your account is locked");
        if (!J.s(u, "password", "").equals(password)) {
            int failed = J.i(u, "failed_logins", 0) + 1;
            u.addProperty("failed_logins", failed);
            if (failed >= MAX_FAILED_LOGINS) {
                u.addProperty("locked", true);
                throw new ApiError(403, "locked", "Your account is locked");
            }
            throw inline("The e-mail or password is not right");
        }
        if (!J.b(u, "confirmed")) throw new ApiError(403, "confirmation", "Confirm your e-mail first");
        JsonObject m = st.ensureMembership(J.s(u, "id"), pid, "active");
        if (J.b(m, "blocked")) throw new ApiError(403, "blocked", "Your access has been removed");
        u.addProperty("failed_logins", 0);
        return data(st.newSession(J.s(u, "id"), pid, false));
    }

    Object register(Req r) {
        JsonObject p = programOf(r, "program");
        String email = r.field("email");
        String password = r.field("password");
        if (email == null || !email.contains("@")) throw new ApiError(400, "1", "Enter a valid e-mail");
        if (st.userByEmail(email) != null) {
            throw new ApiError(400, "1", "An account with this e-mail already exists. Sign in instead.");
        }
        checkPassword(password);
        String id = st.newId();
        String name = email.substring(0, email.indexOf('@'));
        st.users.put(id, J.o("id", id, "email", email.trim(), "password", password, "confirmed", false,
                "first_name", "", "last_name", "", "display_name", name, "phone_number", "", "job_title", "",
                "start_date", "", "birthdate", "", "postal_code", "", "private_profile", false,
                "username", name, "avatar", J.o("url", "", "color", "#607D8B"), "role", "member"));
        st.ensureMembership(id, J.s(p, "id"), "registering");
        sendConfirmation(st.user(id), p);
        return J.o("code", "confirmation");
    }

    void sendConfirmation(JsonObject u, JsonObject p) {
        String token = Store.token();
        st.tokens.put(token, J.o("kind", "email_confirmation", "user_id", J.s(u, "id"), "program_id", J.s(p, "id")));
        st.mail(J.s(u, "email"), "Confirm your e-mail", Store.MAIL_LINK + "ease_of_access/email_confirmations/" + token
                + "?program=" + J.s(p, "id"));
    }

    Object resendConfirmation(Req r) {
        JsonObject p = programOf(r, "program");
        JsonObject u = st.userByEmail(r.field("email"));
        if (u != null && !J.b(u, "confirmed")) sendConfirmation(u, p);
        return J.o("code", "confirmation");
    }

    Object redeemConfirmation(Req r) {
        JsonObject t = st.tokens.get(r.q("token"));
        if (t == null || !"email_confirmation".equals(J.s(t, "kind"))) {
            throw new ApiError(404, "1", "This confirmation link has expired");
        }
        st.tokens.remove(r.q("token"));
        JsonObject u = st.user(J.s(t, "user_id"));
        u.addProperty("confirmed", true);
        String pid = r.q("program") != null && st.program(r.q("program")) != null
                ? J.s(st.program(r.q("program")), "id") : J.s(t, "program_id");
        JsonObject m = st.ensureMembership(J.s(u, "id"), pid, "active");
        if ("registering".equals(J.s(m, "status"))) m.addProperty("status", "active");
        return data(st.newSession(J.s(u, "id"), pid, false));
    }

    Object requestReset(Req r) {
        JsonObject p = programOf(r, "program");
        JsonObject u = st.userByEmail(r.field("email"));
        if (u != null && !J.b(u, "guest")) {
            String token = Store.token();
            st.tokens.put(token, J.o("kind", "password_reset", "user_id", J.s(u, "id"), "program_id", J.s(p, "id")));
            st.mail(J.s(u, "email"), "Reset your password", Store.MAIL_LINK + J.s(p, "slug") + "/password_resets/" + token);
        }
        return J.o("code", "reset_password_sent");
    }

    /** New password from a reset link: unlocks the account and signs the user in. */
    Object resetPassword(Req r) {
        String token = r.field("token");
        JsonObject t = token == null ? null : st.tokens.get(token);
        if (t == null || !"password_reset".equals(J.s(t, "kind"))) {
            throw new ApiError(404, "1", "This reset link has expired. Ask for a new one.");
        }
        String password = r.field("password");
        checkPassword(password);
        st.tokens.remove(token);
        JsonObject u = st.user(J.s(t, "user_id"));
        u.addProperty("password", password);
        u.addProperty("locked", false);
        u.addProperty("failed_logins", 0);
        u.addProperty("confirmed", true);
        JsonObject p = st.program(r.field("program"));
        String pid = p != null ? J.s(p, "id") : J.s(t, "program_id");
        st.ensureMembership(J.s(u, "id"), pid, "active");
        return data(st.newSession(J.s(u, "id"), pid, false));
    }

    /** Change password: "password" is the new one, "old_password" the current one. */
    Object changePassword(Req r) {
        JsonObject u = sessionUser(r);
        if (!J.s(u, "password", "").equals(r.field("old_password"))) {
            throw new ApiError(422, "1", "Your current password is not right");
        }
        checkPassword(r.field("password"));
        u.addProperty("password", r.field("password"));
        return J.o("data", J.o("session_id", r.session.id));
    }

    /** Password check of the session guard: code 1 inline, code 5 (sign out) after too many tries. */
    Object validateSession(Req r) {
        JsonObject u = sessionUser(r);
        String password = r.field("password");
        if (password == null) return J.o("valid", true);
        if (J.s(u, "password", "").equals(password)) {
            u.addProperty("failed_logins", 0);
            return J.o("valid", true);
        }
        int failed = J.i(u, "failed_logins", 0) + 1;
        u.addProperty("failed_logins", failed);
        if (failed >= MAX_FAILED_LOGINS) {
            st.sessions.remove(r.session.id);
            throw new ApiError(401, "5", "Too many attempts. Please sign in again.");
        }
        throw new ApiError(401, "1", "That password is not right");
    }

    Object protectSession(Req r) {
        r.session.protectedSession = J.b(r.json(), "protected");
        return J.o("session_id", r.session.id, "protected", r.session.protectedSession);
    }

    /** Ends this session, or every session of the user in program_ids too. */
    Object logout(Req r) {
        if (r.session != null) {
            String userId = r.session.userId;
            String others = r.q("program_ids");
            st.sessions.remove(r.session.id);
            if (others != null) {
                List<String> ids = java.util.Arrays.asList(others.split(","));
                Iterator<Store.Session> it = st.sessions.values().iterator();
                while (it.hasNext()) {
                    Store.Session s = it.next();
                    if (s.userId.equals(userId) && ids.contains(s.programId)) it.remove();
                }
            }
        }
        return J.o("status", "signed_out");
    }

    // ------------------------------------------------------------------ memberships and profiles

    Object memberships(Req r) {
        String pid = r.q("program_id") != null ? r.q("program_id") : r.session.programId;
        JsonObject p = st.programOr404(pid);
        JsonObject m = st.membership(r.session.userId, J.s(p, "id"));
        if (m == null) throw new ApiError(404, "404", "You are not a member of " + J.s(p, "name"));
        return J.o("program_memberships", J.a(st.membershipJson(m)));
    }

    /** PUT program_memberships/{id}: {program_memberships:[{welcome_video_watched...}]} or flat fields. */
    Object updateMembership(Req r) {
        JsonObject m = st.membershipById(r.var("id"));
        if (m == null || !r.session.userId.equals(J.s(m, "advocate_id"))) {
            m = st.membership(r.session.userId, r.var("id"));
        }
        if (m == null) throw new ApiError(404, "404", "Unknown program membership " + r.var("id"));
        JsonObject body = r.json();
        JsonObject changes = body;
        JsonArray list = body.has("program_memberships") && body.get("program_memberships").isJsonArray()
                ? body.getAsJsonArray("program_memberships") : null;
        if (list != null && list.size() > 0) changes = list.get(0).getAsJsonObject();
        else if (body.has("program_membership") && body.get("program_membership").isJsonObject()) {
            changes = body.getAsJsonObject("program_membership");
        }
        for (String k : new String[]{"welcome_video_watched", "hide_private_profile_warning", "current_channel_id"}) {
            if (changes.has(k)) m.add(k, changes.get(k));
        }
        return J.o("program_memberships", J.a(st.membershipJson(m)),
                "linked", J.o("brands", J.a(), "content_channels", J.a()));
    }

    Object profile(Req r) {
        JsonObject u = st.user(r.var("id"));
        if (u == null) throw new ApiError(404, "404", "Unknown profile " + r.var("id"));
        return J.o("profiles", J.a(st.profileJson(u, r.session.userId)));
    }

    Object updateProfile(Req r) {
        JsonObject u = sessionUser(r);
        if (!J.s(u, "id").equals(r.var("id"))) throw new ApiError(422, "1", "You can only edit your own profile");
        JsonObject body = r.json();
        for (String k : new String[]{"first_name", "last_name", "email", "phone_number", "job_title", "display_name",
                "postal_code"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) u.addProperty(k, body.get(k).getAsString());
        }
        if (body.has("private_profile")) u.addProperty("private_profile", J.b(body, "private_profile"));
        if (body.has("start_date")) u.addProperty("start_date", J.isoFromEpochSeconds(body.get("start_date")));
        if (body.has("birthdate")) u.addProperty("birthdate", J.isoFromEpochSeconds(body.get("birthdate")));
        if (J.s(body, "avatar_url") != null) J.obj(u, "avatar").addProperty("url", J.s(body, "avatar_url"));
        return J.o("profiles", J.a(st.profileJson(u, J.s(u, "id"))));
    }

    /** Multipart avatar upload (file field "avatar"); the file is served back under /media/. */
    Object avatar(Req r) {
        JsonObject u = sessionUser(r);
        if (!J.s(u, "id").equals(r.var("id"))) throw new ApiError(422, "1", "You can only change your own picture");
        Part part = r.parts().get("avatar");
        if (part == null || part.data.length == 0) throw new ApiError(422, "1", "No picture was sent");
        String name = part.filename == null ? "avatar.jpg" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/media/avatars/" + J.s(u, "id") + "-" + st.newId() + "-" + name;
        st.files.put(path, part.data);
        st.fileTypes.put(path, part.type == null ? "image/jpeg" : part.type);
        J.obj(u, "avatar").addProperty("url", st.base + path.substring(1));
        return J.o("profiles", J.a(st.profileJson(u, J.s(u, "id"))));
    }

    // ------------------------------------------------------------------ devices, invites, questions

    Object registerDevice(Req r) {
        JsonObject u = sessionUser(r);
        JsonArray devices = J.arr(u, "devices");
        JsonArray sent = J.arr(r.json(), "push_notification_devices");
        if (sent.size() == 0) throw new ApiError(422, "1", "No device was sent");
        for (JsonElement e : sent) {
            JsonObject d = e.getAsJsonObject();
            if (J.s(d, "token") == null && J.s(d, "baidu_channel_id") == null) {
                throw new ApiError(422, "1", "A device needs a token");
            }
            for (int i = devices.size() - 1; i >= 0; i--) {
                JsonObject old = devices.get(i).getAsJsonObject();
                if (J.s(old, "token", "").equals(J.s(d, "token", "")) && J.s(old, "program_id", "").equals(J.s(d, "program_id", ""))) {
                    devices.remove(i);
                }
            }
            devices.add(d);
        }
        return J.o("push_notification_devices", sent);
    }

    Object unregisterDevices(Req r) {
        JsonObject u = sessionUser(r);
        JsonArray devices = J.arr(u, "devices");
        int removed = 0;
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (r.var("id").equals(J.s(devices.get(i).getAsJsonObject(), "program_id"))) {
                devices.remove(i);
                removed++;
            }
        }
        return J.o("removed", removed);
    }

    Object inviteLink(Req r) {
        JsonObject p = programOf(r, "program_id");
        String token = Store.token();
        st.tokens.put(token, J.o("kind", "invite", "user_id", r.session.userId, "program_id", J.s(p, "id")));
        String link = Store.MAIL_LINK + J.s(p, "slug") + "/invites/" + token;
        return J.o("invite_link", link, "link", link, "url", link);
    }

    Object validateInvite(Req r) {
        JsonObject t = st.tokens.get(r.var("token"));
        if (t == null || !"invite".equals(J.s(t, "kind"))) throw new ApiError(404, "1", "This invitation is no longer valid");
        boolean member = r.session != null && st.membership(r.session.userId, J.s(t, "program_id")) != null;
        return J.o("program_id", J.s(t, "program_id"), "result", member ? "existing_member" : "valid");
    }

    /** Onboarding answers {program_id, responses:[{question_id, answer_text, question_type}]}. */
    Object onboarding(Req r) {
        JsonObject u = sessionUser(r);
        JsonObject body = r.json();
        String pid = J.s(body, "program_id", r.session.programId);
        JsonObject answers = new JsonObject();
        for (JsonElement e : J.arr(body, "responses")) {
            JsonObject a = e.getAsJsonObject();
            answers.addProperty(J.s(a, "question_id", ""), J.s(a, "answer_text", ""));
        }
        JsonArray missing = new JsonArray();
        for (JsonObject it : st.items) {
            if (!"onboarding".equals(J.s(it, "type")) || !pid.equals(J.s(it, "program_id"))) continue;
            for (JsonElement q : J.arr(J.obj(it, "attributes"), "questions")) {
                JsonObject qo = q.getAsJsonObject();
                if (J.b(qo, "required") && J.s(answers, J.s(qo, "id"), "").trim().isEmpty()) {
                    missing.add(J.o("error", "This question needs an answer", "question_id", J.s(qo, "id")));
                }
            }
        }
        if (missing.size() > 0) throw new ApiError(422, "1", "Please answer the required questions", missing);
        for (java.util.Map.Entry<String, JsonElement> e : answers.entrySet()) J.obj(u, "answers").add(e.getKey(), e.getValue());
        JsonObject m = st.membership(J.s(u, "id"), pid);
        if (m != null) m.addProperty("onboarding_done", true);
        return J.o("status", "ok");
    }

    /**
     * A question-card answer {program_id, response:{question_id, answer_text, question_type}}.
     * The app sends the user id instead of the session id here, so either is accepted.
     */
    Object questionResponse(Req r) {
        JsonObject u = r.session != null ? st.user(r.session.userId) : st.user(r.sessionId());
        if (u == null) throw new ApiError(401, "401", "Your session has ended. Please sign in again.");
        JsonObject resp = J.obj(r.json(), "response");
        String qid = J.s(resp, "question_id");
        if (qid == null) throw new ApiError(422, "1", "Which question is this an answer to?");
        JsonObject item = st.item(qid);
        if (item != null && J.b(J.obj(item, "attributes"), "required") && J.s(resp, "answer_text", "").trim().isEmpty()) {
            throw new ApiError(422, "1", "This question needs an answer",
                    J.a(J.o("error", "This question needs an answer", "question_id", qid)));
        }
        J.obj(u, "answers").addProperty(qid, J.s(resp, "answer_text", ""));
        return J.o("status", "ok");
    }

    // ------------------------------------------------------------------ SSO pages

    JsonObject programBySlug(Req r) {
        JsonObject p = st.program(r.var("slug"));
        if (p == null) throw new ApiError(404, "404", "No such community");
        return p;
    }

    Object ssoPage(Req r) {
        JsonObject p = programBySlug(r);
        if (r.q("email") != null) return ssoSignIn(p, r.q("email"), r.q("password"));
        String form = "<p>Sign in to " + BackendServer.escapeHtml(J.s(p, "name")) + " with your Weldatra account.</p>"
                + "<form method=\"post\" action=\"" + rootUrl(p) + "sso\">"
                + "<input name=\"email\" type=\"email\" placeholder=\"E-mail\"> "
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\"> "
                + "<button type=\"submit\">Sign in</button></form>"
                + "<p><a href=\"sc://exitview\">Cancel</a></p>";
        return Resp.html(200, BackendServer.page("Weldatra single sign-on", form));
    }

    Object ssoSubmit(Req r) {
        return ssoSignIn(programBySlug(r), r.field("email"), r.field("password"));
    }

    /** Checks the credentials, sets the session_id cookie and goes to {root_url}onboarding. */
    Object ssoSignIn(JsonObject p, String email, String password) {
        JsonObject u = st.userByEmail(email);
        if (u == null || J.b(u, "guest") || !J.s(u, "password", "").equals(password) || J.b(u, "locked")) {
            return Resp.html(401, BackendServer.page("Sign-in failed",
                    "<p>The e-mail or password is not right.</p><p><a href=\"" + rootUrl(p) + "sso\">Try again</a></p>"));
        }
        JsonObject m = st.ensureMembership(J.s(u, "id"), J.s(p, "id"), "active");
        if (J.b(m, "blocked")) return Resp.html(403, BackendServer.page("Access blocked", "<p>Contact your administrator.</p>"));
        u.addProperty("confirmed", true);
        Store.Session s = st.newSession(J.s(u, "id"), J.s(p, "id"), false);
        return Resp.redirect(rootUrl(p) + "onboarding")
                .header("Set-Cookie", "session_id=" + s.id + "; Path=/");
    }

    Object onboardingPage(Req r) {
        JsonObject p = programBySlug(r);
        Store.Session s = r.session;
        String who = s == null ? "not signed in" : J.s(st.user(s.userId), "display_name", "signed in");
        return Resp.html(200, BackendServer.page(J.s(p, "name"), "<p>Welcome, " + BackendServer.escapeHtml(who) + ".</p>"));
    }
}
