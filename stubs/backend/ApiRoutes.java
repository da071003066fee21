package backend;

import static backend.BackendStandIn.array;
import static backend.BackendStandIn.page;
import static backend.Store.bool;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the app's main backend (dk.torberel.app.network.Api, under /api/), the channel
 * content links, the legacy upload and the widget endpoint (/widgetapi/widget/latest), all on the
 * in-memory Store: mail folders and messages, senders and registrations, channels, notifications,
 * consents, campaigns, the user's profile, mobile access and the storebox channel.
 */
final class ApiRoutes {
    private final BackendStandIn s;
    private final Store db;

    ApiRoutes(BackendStandIn server) {
        this.s = server;
        this.db = server.store;
    }

    private static final String A = "/api/";

    private JsonObject user(BackendStandIn.Call c) {
        return c.user;
    }

    /** The profile as the app sends it: a mobile number as text (unverified when new) and its e-mails as a list. */
    private JsonObject updateProfile(JsonObject user, JsonObject body) {
        JsonElement number = body.remove("mobilenumber");
        if (number != null && !number.isJsonNull()) {
            JsonObject old = user.has("mobilenumber") && user.get("mobilenumber").isJsonObject() ? user.getAsJsonObject("mobilenumber") : null;
            if (old == null || !number.getAsString().equals(str(old, "value"))) {
                JsonObject mobile = new JsonObject();
                mobile.addProperty("value", number.getAsString());
                mobile.addProperty("verified", false);
                user.add("mobilenumber", mobile);
            }
        }
        JsonElement emails = body.remove("emails");
        if (emails != null && emails.isJsonArray()) {
            JsonArray list = emails.getAsJsonArray();
            if (list.size() > 0) user.add("primaryEmail", list.get(0));
            if (list.size() > 1) user.add("secondaryEmail", list.get(1));
        }
        return db.merge(user, body);
    }

    private String uid(BackendStandIn.Call c) {
        return c.user == null ? null : str(c.user, "id");
    }

    /** The signed-in user's settings record (consents, notifications, mobile access …), made on first use. */
    private JsonObject settings(BackendStandIn.Call c) {
        JsonObject record = db.get("userSettings", uid(c));
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", uid(c));
            db.insert("userSettings", record);
        }
        return record;
    }

    private Object setFlag(BackendStandIn.Call c, String key, Object value) {
        JsonObject settings = settings(c);
        if (value instanceof Boolean b) settings.addProperty(key, b);
        else if (value instanceof String v) settings.addProperty(key, v);
        else settings.add(key, (JsonElement) value);
        return null;
    }

    private List<JsonObject> messagesOf(BackendStandIn.Call c, java.util.function.Predicate<JsonObject> filter) {
        String userId = c.q("userId") != null ? c.q("userId") : uid(c);
        List<JsonObject> list = db.find("messages", m -> Objects.equals(str(m, "userId"), userId) && filter.test(m));
        list.sort(BackendStandIn.newestFirst("received"));
        return list;
    }

    /** A page of a message list in the backend's envelope: the page's items, with the whole list's total and unread count as its metadata. */
    private static JsonObject paged(List<JsonObject> all, BackendStandIn.Call c) {
        JsonObject out = new JsonObject();
        out.add("items", array(page(all, c.qInt("offset", 0), c.qInt("limit", 50))));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("total", all.size());
        metadata.addProperty("unreadCount", all.stream().filter(m -> bool(m, "unread")).count());
        out.add("metadata", metadata);
        return out;
    }

    private JsonObject folder(String id) {
        return db.get("folders", id);
    }

    private boolean inFolderOfType(JsonObject message, String type) {
        JsonObject folder = folder(str(message, "folderId"));
        return folder != null && type.equals(str(folder, "type"));
    }

    /** A folder as the app reads it: its unread count is counted from the messages. */
    private JsonObject folderView(JsonObject folder) {
        JsonObject out = folder.deepCopy();
        String id = str(folder, "id");
        out.addProperty("unreadCount", db.find("messages", m -> id.equals(str(m, "folderId")) && bool(m, "unread")).size());
        return out;
    }

    private JsonObject folderTree(JsonObject folder, List<JsonObject> all) {
        JsonObject out = folderView(folder);
        JsonArray subfolders = new JsonArray();
        for (JsonObject f : all) if (f.has("parent") && str(folder, "id").equals(str(f.getAsJsonObject("parent"), "id"))) subfolders.add(folderTree(f, all));
        out.add("folders", subfolders);
        return out;
    }

    private JsonObject message(BackendStandIn.Call c) {
        JsonObject m = db.get("messages", c.p("messageId"));
        if (m == null) throw new IllegalArgumentException("no message " + c.p("messageId"));
        return m;
    }

    /** An OAuth error reply of the app's sign-in client: error and error_description. */
    private static BackendStandIn.Reply authError(String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", "invalid_grant");
        body.addProperty("error_description", description);
        return new BackendStandIn.Reply(400, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An unsigned JWT (subject = the user id, cpr = the identity) that the server also takes as a bearer token. */
    private String jwtFor(JsonObject user) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", str(user, "id"));
        claims.addProperty("cpr", str(user, "identity"));
        claims.addProperty("jti", db.newId());
        String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject record = new JsonObject();
        record.addProperty("id", token);
        record.addProperty("userId", str(user, "id"));
        db.insert("tokens", record);
        return token;
    }

    /** The app's sign-in token endpoint: password, refresh and token-exchange grants for seeded users. */
    private Object oauthToken(BackendStandIn.Call c) {
        String grant = String.valueOf(c.q("grant_type"));
        JsonObject user;
        if (grant.equals("password")) {
            user = db.find("users", u -> c.q("username") != null && (c.q("username").equals(str(u, "identity")) || c.q("username").equalsIgnoreCase(String.valueOf(str(u, "primaryEmail"))))).stream().findFirst().orElse(null);
            if (user != null && str(user, "password") != null && !str(user, "password").equals(c.q("password"))) user = null;
        } else {
            JsonObject token = db.get("tokens", grant.equals("refresh_token") ? c.q("refresh_token") : c.q("token"));
            user = token == null ? null : db.get("users", c.q("user_id") != null ? c.q("user_id") : str(token, "userId"));
        }
        if (user == null) return authError("User verification error");
        if (grant.equals("ngdp") && str(user, "identity") == null) return authError("failed.askcpr");
        boolean registered = !user.has("registered") || bool(user, "registered");
        if (grant.equals("ngdp") && !registered) {
            JsonObject signup = new JsonObject();
            signup.addProperty("userId", str(user, "id"));
            db.insert("signups", signup);
        }
        JsonObject out = new JsonObject();
        out.addProperty("access_token", jwtFor(user));
        out.addProperty("refresh_token", s.issueToken(user));
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 3600);
        out.addProperty("is_torberel_user", registered);
        return out;
    }

    void register() {
        // boot and login
        s.on("POST", A + "oauth/token", this::oauthToken);
        // the services' operation status per country (OperationStatus: statuses, under the model's field names)
        s.on("GET", A + "torberel/status", c -> {
            JsonObject out = new JsonObject();
            if (!db.all("operationStatus").isEmpty()) out.add("statuses", db.all("operationStatus").get(0).getAsJsonObject().get("statuses"));
            return out;
        });
        s.on("GET", A + "login/methods", c -> db.all("loginMethods").isEmpty() ? new JsonObject() : db.all("loginMethods").get(0));
        s.on("GET", A + "user", c -> user(c));
        s.on("GET", A + "user/profile", c -> user(c));
        s.on("PUT", A + "user/profile", c -> updateProfile(user(c), c.obj()));
        s.on("POST", A + "user", c -> createUser(c.obj()));
        s.on("POST", A + "user/ngdp", this::signup);
        s.on("GET", A + "user/email/exists", c -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("exists", !db.find("users", u -> Objects.equals(c.q("email"), str(u, "primaryEmail"))).isEmpty());
            return reply;
        });
        s.on("DELETE", A + "user/{userId}", c -> db.remove("users", c.p("userId")) ? null : BackendStandIn.Reply.status(404));
        s.on("POST", A + "user/password/reset", c -> null);
        s.on("GET", A + "user/mobileaccess", c -> {
            JsonObject settings = settings(c);
            JsonObject status = new JsonObject();
            status.addProperty("type", settings.has("mobilePassword") ? "Activated" : "NotActivated");
            JsonObject access = new JsonObject();
            access.add("status", status);
            access.addProperty("identity", str(user(c), "identity"));
            return access;
        });
        s.on("POST", A + "user/mobileaccess", c -> setFlag(c, "mobilePassword", c.q("password")));
        s.on("PUT", A + "user/mobileaccess", c -> setFlag(c, "mobilePassword", c.q("password")));
        s.on("POST", A + "user/mobileaccess/verify", c ->
            Objects.equals(c.q("password"), str(settings(c), "mobilePassword")) ? null : BackendStandIn.error(401, "wrong password"));
        s.on("POST", A + "user/devices", c -> db.insert("devices", c.obj()));
        s.on("POST", A + "user/authenticate", c -> db.get("authCodes", str(c.obj(), "code")) != null ? null : BackendStandIn.Reply.status(404));
        s.on("GET", A + "user/shares", c -> array(db.find("shares", o -> Objects.equals(str(o, "ownerId"), uid(c)))));
        s.on("GET", A + "resourcelinks", c -> db.all("resourceLinks"));
        // the legal pages (terms, privacy policy) as HTML in the language the app asks for, else in Danish
        s.on("GET", A + "resources/{page}", c -> {
            JsonObject page = db.get("legalPages", c.p("page"));
            if (page == null) return BackendStandIn.Reply.status(404);
            String language = c.language == null ? "da" : c.language.split("[-_,;]")[0];
            String html = page.has(language) ? str(page, language) : str(page, "da");
            return new BackendStandIn.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // contact details and notifications
        s.on("POST", A + "user/email/verify", c -> { user(c).addProperty("secondaryEmail", c.q("email")); return null; });
        // the identity e-mail's verification link mailed again: the stand-in counts the links it mailed on the e-mail
        s.on("POST", A + "user/email/resend", c -> {
            JsonObject identifiers = user(c).getAsJsonObject("identifiers");
            if (identifiers == null || !identifiers.has("email")) return BackendStandIn.error(400, "no identity e-mail");
            JsonObject email = identifiers.getAsJsonObject("email");
            email.addProperty("linksMailed", email.has("linksMailed") ? email.get("linksMailed").getAsInt() + 1 : 1);
            return null;
        });
        s.on("POST", A + "user/mobile/verify", c -> setFlag(c, "pendingMobile", c.q("mobile")));
        s.on("POST", A + "user/mobile/confirm", c -> {
            if (!Objects.equals(c.q("mobile"), str(settings(c), "pendingMobile"))) return BackendStandIn.error(400, "not verified");
            JsonObject mobile = new JsonObject();
            mobile.addProperty("value", c.q("mobile"));
            mobile.addProperty("verified", true);
            user(c).add("mobilenumber", mobile);
            return null;
        });
        s.on("GET", A + "user/notifications", c -> {
            JsonObject settings = settings(c);
            JsonObject out = new JsonObject();
            out.addProperty("email", bool(settings, "emailEnabled"));
            out.addProperty("sms", bool(settings, "smsEnabled"));
            out.addProperty("push", bool(settings, "pushEnabled"));
            return out;
        });
        s.on("PUT", A + "user/notifications", c -> {
            JsonObject body = c.obj();
            for (String key : body.keySet()) settings(c).add(key.replace("isEmail", "email").replace("isSms", "sms").replaceAll("^(email|sms)$", "$1Enabled"), body.get(key));
            return null;
        });
        s.on("PUT", A + "user/notifications/push", c -> { db.merge(settings(c), c.obj()); return null; });
        s.on("PUT", A + "user/notifications/registration", c -> { db.merge(settings(c), c.obj()); return null; });

        // campaigns and consents
        s.on("GET", A + "campaigns", c -> array(db.find("campaigns", o -> !settings(c).has("campaign-" + str(o, "id")))));
        s.on("PUT", A + "campaigns/{campaignId}", c -> db.get("campaigns", c.p("campaignId")) == null ? BackendStandIn.Reply.status(404)
            : setFlag(c, "campaign-" + c.p("campaignId"), c.q("state")));
        s.on("POST", A + "consents/terms", c -> setFlag(c, "termsConsent", true));
        s.on("GET", A + "consents/address", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("consent", bool(settings(c), "addressConsent"));
            return out;
        });
        s.on("POST", A + "consents/address", c -> setFlag(c, "addressConsent", true));
        s.on("DELETE", A + "consents/address", c -> setFlag(c, "addressConsent", false));
        s.on("POST", A + "consents/newsletter", c -> setFlag(c, "newsletter", bool(c.obj(), "register")));
        s.on("DELETE", A + "consents/emailcopies", c -> setFlag(c, "emailCopies", false));
        s.on("GET", A + "consents/ngdp", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", bool(settings(c), "ngdpConsent") ? "registered" : "unregistered");
            return out;
        });
        s.on("POST", A + "consents/ngdp", c -> setFlag(c, "ngdpConsent", bool(c.obj(), "register")));
        s.on("GET", A + "consents/subscriptions", c -> db.all("consentSubscriptions"));
        s.on("GET", A + "consents/subscriptions/{id}", c -> db.get("consentSubscriptions", c.p("id")));
        s.on("PUT", A + "consents/subscriptions/{id}", c -> db.merge(db.get("consentSubscriptions", c.p("id")), c.obj()));
        s.on("DELETE", A + "consents/subscriptions/{id}", c -> db.remove("consentSubscriptions", c.p("id")) ? null : BackendStandIn.Reply.status(404));

        // mail
        s.on("GET", A + "mail/inbox", c -> paged(messagesOf(c, m -> inFolderOfType(m, "INBOX")), c));
        s.on("GET", A + "mail/latest", c -> paged(messagesOf(c, m -> !inFolderOfType(m, "DELETED")), c));
        s.on("GET", A + "mail/unread", c -> array(messagesOf(c, m -> bool(m, "unread"))));
        s.on("GET", A + "mail/highlights", c -> array(messagesOf(c, m -> bool(m, "highlight"))));
        s.on("GET", A + "mail/uploads", c -> paged(messagesOf(c, m -> "UPLOAD".equals(str(m, "type"))), c));
        s.on("GET", A + "mail/folders/{folderId}/messages", c ->
            paged(messagesOf(c, m -> c.p("folderId").equals(str(m, "folderId"))), c));
        s.on("PUT", A + "mail/folders/{folderId}/messages", c -> upload(c));
        s.on("GET", A + "mail/search", c -> paged(messagesOf(c, m -> {
            String text = c.q("search") == null ? "" : c.q("search").toLowerCase();
            return String.valueOf(str(m, "subject")).toLowerCase().contains(text);
        }), c));
        s.on("GET", A + "mail/senders/{senderId}/messages", c -> paged(messagesOf(c, m ->
            m.has("sender") && c.p("senderId").equals(str(m.getAsJsonObject("sender"), "id"))), c));
        s.on("GET", A + "mail/folders/{folderId}/messages/{messageId}", c -> {
            JsonObject m = message(c);
            // an opening check (receipt 12194/12245, private sender 9100, or one that never passes) holds the message back
            int check = m.has("openingCheck") ? m.get("openingCheck").getAsInt() : 0;
            boolean passed = check == 0 || (check == 9100 ? "true".equals(c.q("acceptPrivateTerms"))
                : (check == 12194 || check == 12245) && "true".equals(c.q("receipt")));
            if (!passed) {
                JsonObject error = new JsonObject();
                error.addProperty("id", String.valueOf(check));
                error.addProperty("code", check);
                return new BackendStandIn.Reply(403, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.q("receipt") != null && bool(m, "unread")) m.addProperty("unread", false);
            JsonObject out = m.deepCopy();
            if (folder(str(m, "folderId")) != null) out.add("folder", folderView(folder(str(m, "folderId"))));
            return out;
        });
        // a message's content or attachment (the content address in its contentUrlMock): the blob it names, or the one of its id
        s.on("GET", A + "mail/folders/{folderId}/messages/{messageId}/content/{contentId}", c -> {
            JsonObject m = message(c);
            List<JsonElement> parts = new ArrayList<>();
            if (m.has("content")) parts.add(m.get("content"));
            if (m.has("attachments")) m.getAsJsonArray("attachments").forEach(parts::add);
            for (JsonElement e : parts) {
                JsonObject part = e.getAsJsonObject();
                if (!c.p("contentId").equals(str(part, "id"))) continue;
                JsonObject blob = db.get("blobs", part.has("blob") ? str(part, "blob") : str(part, "id"));
                byte[] data = blob == null ? new byte[0] : str(blob, "base64") != null
                    ? Base64.getDecoder().decode(str(blob, "base64")) : String.valueOf(str(blob, "text")).getBytes(StandardCharsets.UTF_8);
                return new BackendStandIn.Reply(200, str(part, "mimeType") == null ? "application/octet-stream" : str(part, "mimeType"), data);
            }
            return BackendStandIn.Reply.status(404);
        });
        s.on("PATCH", A + "mail/folders/{folderId}/messages/{messageId}", c -> {
            JsonObject m = message(c);
            JsonObject patch = c.obj();
            if (patch.has("folderId") && !patch.get("folderId").isJsonNull()) {
                String target = patch.get("folderId").getAsString();
                if (folder(target) == null) return BackendStandIn.error(404, "no folder " + target);
                m.addProperty("folderId", target);
            }
            if (patch.has("unread") && !patch.get("unread").isJsonNull()) m.add("unread", patch.get("unread"));
            if (patch.has("flagged") && !patch.get("flagged").isJsonNull()) m.add("flag", patch.get("flagged"));
            if (patch.has("note") && !patch.get("note").isJsonNull()) m.add("Note", patch.get("note"));
            if (bool(patch, "archive")) {
                List<JsonObject> archive = db.find("folders", f -> "ARCHIVE".equals(str(f, "type")) && Objects.equals(str(f, "userId"), str(m, "userId")));
                if (!archive.isEmpty()) m.addProperty("folderId", str(archive.get(0), "id"));
            }
            return null;
        });
        s.on("DELETE", A + "mail/folders/{folderId}/messages/{messageId}", c -> {
            JsonObject m = message(c);
            List<JsonObject> trash = db.find("folders", f -> "DELETED".equals(str(f, "type")) && Objects.equals(str(f, "userId"), str(m, "userId")));
            if (trash.isEmpty() || trash.get(0) == folder(str(m, "folderId"))) db.remove("messages", str(m, "id"));
            else m.addProperty("folderId", str(trash.get(0), "id"));
            return null;
        });
        s.on("GET", A + "mail/folders/{folderId}/messages/{messageId}/replyform", c -> {
            JsonElement form = message(c).get("replyForm");
            return form == null ? BackendStandIn.Reply.status(404) : form;
        });
        s.on("POST", A + "mail/folders/{folderId}/messages/{messageId}/replyform", c -> {
            JsonObject m = message(c);
            m.add("replyFormOutput", c.obj());
            m.addProperty("replied", true);
            return null;
        });
        s.on("POST", A + "mail/folders/{folderId}/messages/{messageId}/reply", c -> {
            JsonObject m = message(c);
            List<JsonObject> drafts = db.find("folders", f -> "DRAFTS".equals(str(f, "type")) && Objects.equals(str(f, "userId"), str(m, "userId")));
            JsonObject draft = new JsonObject();
            draft.addProperty("subject", "Re: " + str(m, "subject"));
            draft.addProperty("userId", str(m, "userId"));
            draft.addProperty("folderId", drafts.isEmpty() ? str(m, "folderId") : str(drafts.get(0), "id"));
            draft.addProperty("replyTo", str(m, "id"));
            draft.addProperty("type", "DRAFT");
            draft.addProperty("unread", false);
            draft.addProperty("received", Instant.now().toString());
            db.insert("messages", draft);
            JsonObject out = new JsonObject();
            out.addProperty("id", str(draft, "id"));
            out.addProperty("folderId", str(draft, "folderId"));
            out.addProperty("subject", str(draft, "subject"));
            return out;
        });
        s.on("PUT", A + "mail/folders/{folderId}/drafts/{draftId}", c -> {
            JsonObject draft = db.get("messages", c.p("draftId"));
            if (draft == null) return BackendStandIn.Reply.status(404);
            JsonObject body = c.obj();
            draft.add("subject", body.get("subject"));
            JsonObject content = new JsonObject();
            content.add("text", body.get("content"));
            draft.add("content", content);
            return null;
        });
        s.on("POST", A + "mail/folders/{folderId}/drafts/{draftId}/send", c -> {
            JsonObject draft = db.get("messages", c.p("draftId"));
            if (draft == null) return BackendStandIn.Reply.status(404);
            List<JsonObject> sent = db.find("folders", f -> "SENT".equals(str(f, "type")) && Objects.equals(str(f, "userId"), str(draft, "userId")));
            if (!sent.isEmpty()) draft.addProperty("folderId", str(sent.get(0), "id"));
            draft.addProperty("type", "SENT");
            JsonObject original = db.get("messages", str(draft, "replyTo"));
            if (original != null) original.addProperty("replied", true);
            return null;
        });
        // the link of the signing service for a message that asks to be signed
        s.on("GET", A + "mail/folders/{folderId}/messages/{messageId}/sign", c -> {
            JsonObject m = message(c);
            if (!m.has("sign")) return BackendStandIn.Reply.status(404);
            JsonObject link = new JsonObject();
            link.addProperty("url", s.rootUrl() + "signing/" + str(m, "id"));
            link.addProperty("text", str(m, "subject"));
            return link;
        });
        // the signing service's page (a plain stand-in): opening it signs the message
        s.on("GET", "/signing/{messageId}", c -> {
            JsonObject m = db.get("messages", c.p("messageId"));
            if (m == null || !m.has("sign")) return BackendStandIn.Reply.status(404);
            m.getAsJsonObject("sign").getAsJsonObject("status").addProperty("type", 3);
            return new BackendStandIn.Reply(200, "text/html", "<html><body>Signed</body></html>".getBytes(StandardCharsets.UTF_8));
        });
        s.on("GET", A + "mail/folders/{folderId}/messages/{messageId}/actions/{actionId}", c -> {
            JsonArray actions = message(c).getAsJsonArray("actions");
            if (actions != null) for (JsonElement a : actions) if (c.p("actionId").equals(str(a.getAsJsonObject(), "id"))) return a;
            return BackendStandIn.Reply.status(404);
        });
        s.on("PUT", A + "mail/folders/{folderId}/messages/{messageId}/paymentnotifications", c -> {
            message(c).addProperty("paymentNotifications", "true".equals(c.q("on")));
            return null;
        });
        s.on("GET", A + "mail/folders", c -> {
            String userId = c.q("userId") != null ? c.q("userId") : uid(c);
            // a tree, as the app stores it parent first: each folder holds its subfolders under "folders"
            List<JsonObject> mine = db.find("folders", f -> Objects.equals(str(f, "userId"), userId));
            JsonArray out = new JsonArray();
            for (JsonObject f : mine) if (!f.has("parent")) out.add(folderTree(f, mine));
            return out;
        });
        s.on("POST", A + "mail/folders", c -> {
            JsonObject body = c.obj();
            JsonObject f = new JsonObject();
            f.addProperty("name", str(body, "name"));
            f.addProperty("type", "FOLDER");
            f.addProperty("userId", str(body, "userId") != null ? str(body, "userId") : uid(c));
            if (str(body, "parentFolderId") != null && !"0".equals(str(body, "parentFolderId"))) {
                JsonObject parent = new JsonObject();
                parent.addProperty("id", str(body, "parentFolderId"));
                f.add("parent", parent);
            }
            return db.insert("folders", f);
        });
        s.on("PUT", A + "mail/folders/{folderId}", c -> {
            JsonObject f = folder(c.p("folderId"));
            if (f == null) return BackendStandIn.Reply.status(404);
            JsonObject body = c.obj();
            if (str(body, "name") != null) f.addProperty("name", str(body, "name"));
            String parentId = str(body, "parentFolderId");
            if ("0".equals(parentId)) f.remove("parent");
            else if (parentId != null) {
                JsonObject parent = new JsonObject();
                parent.addProperty("id", parentId);
                f.add("parent", parent);
            }
            return null;
        });
        s.on("DELETE", A + "mail/folders/{folderId}", c -> {
            String id = c.p("folderId");
            if (!db.find("messages", m -> id.equals(str(m, "folderId"))).isEmpty()) return BackendStandIn.error(409, "folder not empty");
            return db.remove("folders", id) ? null : BackendStandIn.Reply.status(404);
        });
        s.on("GET", A + "mail/categories", c -> array(db.find("folders", f ->
            Objects.equals(str(f, "userId"), c.q("userId") != null ? c.q("userId") : uid(c)) && !"FOLDER".equals(str(f, "type")))));
        s.on("GET", A + "mail/storage", c -> {
            long used = 0;
            for (JsonObject m : messagesOf(c, m -> true)) used += m.has("size") ? m.get("size").getAsLong() : 0;
            JsonObject out = new JsonObject();
            out.addProperty("used", used);
            out.addProperty("total", 1_073_741_824L);
            return out;
        });

        // senders
        s.on("GET", A + "senders/categories", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.all("senderCategories")) out.add(category(e.getAsJsonObject(), false));
            return out;
        });
        s.on("GET", A + "senders/categories/{categoryId}", c -> {
            JsonObject category = db.get("senderCategories", c.p("categoryId"));
            return category == null ? BackendStandIn.Reply.status(404) : category(category, true);
        });
        s.on("GET", A + "senders", c -> db.all("senders"));
        s.on("GET", A + "senders/search", c -> array(db.find("senders", o ->
            String.valueOf(str(o, "name")).toLowerCase().contains(String.valueOf(c.q("search")).toLowerCase()))));
        s.on("GET", A + "senders/collections", c -> db.all("collections"));
        s.on("GET", A + "senders/registrations", c -> {
            JsonObject out = new JsonObject();
            out.add("senders", array(db.find("senders", o -> registered(c, o))));
            return out;
        });
        s.on("GET", A + "senders/registrations/pending", c -> array(db.find("collections", o -> bool(o, "pending") && !settings(c).has("rejected-" + str(o, "id")) && !settings(c).has("registered-" + str(o, "id")))));
        s.on("GET", A + "senders/segments/{segmentId}", c -> {
            JsonObject segment = db.get("segments", c.p("segmentId"));
            if (segment == null || !settings(c).has("segment-" + c.p("segmentId"))) return segment;
            JsonObject out = segment.deepCopy();
            out.addProperty("registered", bool(settings(c), "segment-" + c.p("segmentId")) ? 1 : 0);
            return out;
        });
        s.on("POST", A + "senders/segments/public", c -> {
            JsonObject link = new JsonObject();
            link.addProperty("url", c.q("successUrl"));
            link.addProperty("text", "");
            return link;
        });
        s.on("DELETE", A + "senders/segments/{segmentId}", c -> setFlag(c, "segment-" + c.p("segmentId"), false));
        s.on("POST", A + "senders/registrations/private", c -> {
            for (JsonObject sender : db.find("senders", o -> !bool(o, "public"))) settings(c).addProperty("registered-" + str(sender, "id"), true);
            return null;
        });
        s.on("POST", A + "senders/{senderId}/reject", c -> setFlag(c, "rejected-" + c.p("senderId"), true));
        s.on("POST", A + "senders/{senderId}/registration", c -> setFlag(c, "registered-" + c.p("senderId"), true));
        s.on("DELETE", A + "senders/{senderId}/registration", c -> setFlag(c, "registered-" + c.p("senderId"), false));
        s.on("POST", A + "senders/{senderId}/groups/{groupId}/registration", c -> setFlag(c, "registered-" + c.p("senderId") + "-" + c.p("groupId"), true));
        s.on("DELETE", A + "senders/{senderId}/groups/{groupId}/registration", c -> db.get("senders", c.p("senderId")) == null ? BackendStandIn.Reply.status(404)
            : setFlag(c, "registered-" + c.p("senderId") + "-" + c.p("groupId"), false));
        s.on("GET", A + "senders/{senderId}", c -> db.get("senders", c.p("senderId")));

        // channels and notifications
        s.on("GET", A + "channels", c -> array(db.find("channels", o -> "true".equals(c.q("all")) || installed(c, o)).stream()
            .map(o -> asSeenBy(c, o)).toList()));
        s.on("GET", A + "channels/{channelId}", c -> {
            JsonObject channel = db.get("channels", c.p("channelId"));
            return channel == null ? BackendStandIn.Reply.status(404) : asSeenBy(c, channel);
        });
        s.on("GET", A + "channels/{channelId}/content/home", c -> {
            JsonObject channel = db.get("channels", c.p("channelId"));
            return channel == null || !channel.has("home") ? BackendStandIn.Reply.status(404) : channel.get("home");
        });
        s.on("GET", A + "channels/{channelId}/content/open", c -> channelLink(c, ""));
        s.on("GET", A + "channels/{channelId}/content/home/goto/{itemId}", c -> channelLink(c, "/items/" + c.p("itemId")));
        // the channel's web pages that those links open
        s.on("GET", "/channelpages/{channelId}", c -> channelPage(c, "open"));
        s.on("GET", "/channelpages/{channelId}/items/{itemId}", c -> channelPage(c, "item " + c.p("itemId")));
        s.on("POST", A + "channels/{channelId}/transactions", c -> {
            if (db.get("channels", c.p("channelId")) == null) return BackendStandIn.Reply.status(404);
            JsonObject out = new JsonObject();
            out.addProperty("reference", db.newId());
            out.addProperty("resultSuccess", true);
            return out;
        });
        s.on("POST", A + "channels/{channelId}/install", c -> setFlag(c, "channel-" + c.p("channelId"), true));
        s.on("DELETE", A + "channels/{channelId}/install", c -> setFlag(c, "channel-" + c.p("channelId"), false));
        s.on("PUT", A + "channels/{channelId}/flags", c -> {
            JsonObject channel = db.get("channels", c.p("channelId"));
            if (channel == null) return BackendStandIn.Reply.status(404);
            channel.add("flags", c.obj());
            return null;
        });
        s.on("GET", A + "notifications", c -> db.all("notifications"));
        s.on("DELETE", A + "notifications/{notificationId}", c -> db.remove("notifications", c.p("notificationId")) ? null : BackendStandIn.Reply.status(404));

        // storebox channel
        s.on("POST", A + "storebox/account", c -> setFlag(c, "storebox", true));
        s.on("DELETE", A + "storebox/account", c -> setFlag(c, "storebox", false));
        s.on("POST", A + "storebox/account/link", c -> {
            setFlag(c, "storeboxPending", c.obj());
            JsonObject out = new JsonObject();
            out.addProperty("id", db.newId());
            return out;
        });
        s.on("POST", A + "storebox/account/activate", c -> settings(c).has("storeboxPending") ? setFlag(c, "storebox", true) : BackendStandIn.Reply.status(409));
        s.on("GET", A + "storebox/profile", c -> settings(c).has("storeboxProfile") ? settings(c).get("storeboxProfile") : new JsonObject());
        s.on("PUT", A + "storebox/profile", c -> setFlag(c, "storeboxProfile", c.obj()));
        s.on("GET", A + "storebox/cards", c -> db.all("storeboxCards"));
        s.on("DELETE", A + "storebox/cards/{cardId}", c -> db.remove("storeboxCards", c.p("cardId")) ? null : BackendStandIn.Reply.status(404));
        s.on("GET", A + "storebox/receipts", c -> db.all("storeboxReceipts"));
        s.on("GET", A + "storebox/receipts/{receiptId}", c -> {
            JsonObject receipt = db.get("storeboxReceipts", c.p("receiptId"));
            return receipt == null ? BackendStandIn.Reply.status(404) : receipt;
        });
        s.on("POST", A + "storebox/receipts/{receiptId}/save", c -> {
            JsonObject receipt = db.get("storeboxReceipts", c.p("receiptId"));
            if (receipt == null) return BackendStandIn.Reply.status(404);
            JsonObject m = new JsonObject();
            m.addProperty("subject", str(receipt, "merchant"));
            m.addProperty("folderId", c.q("folderId"));
            m.addProperty("userId", uid(c));
            m.addProperty("unread", false);
            m.addProperty("received", Instant.now().toString());
            db.insert("messages", m);
            return null;
        });
        s.on("DELETE", A + "storebox/receipts/{receiptId}", c -> db.remove("storeboxReceipts", c.p("receiptId")) ? null : BackendStandIn.Reply.status(404));

        // DNS over HTTPS in Google's JSON form, for the debug DNSSEC tester: AD is whether the seeded zone is signed
        s.on("GET", "/resolve", c -> {
            JsonObject zone = db.get("dnsZones", c.q("name"));
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", zone == null ? 3 : 0);
            answer.addProperty("AD", zone != null && zone.get("signed").getAsBoolean());
            // Each record here carries only name and data. Google's JSON API also gives each
            // answer its type and TTL, and its reply holds TC, RD, RA, CD and Question, which this
            // stub leaves out.
            JsonArray records = new JsonArray();
            if (zone != null) for (JsonElement address : zone.getAsJsonArray("addresses")) {
                JsonObject record = new JsonObject();
                record.addProperty("name", c.q("name"));
                record.add("data", address);
                records.add(record);
            }
            answer.add("Answer", records);
            return answer;
        });
        // widget: the latest or unread messages of the signed-in user, newest first
        s.on("GET", "/widgetapi/widget/latest", c -> {
            boolean unread = "UnreadWidget".equals(c.q("widgetType"));
            JsonObject out = new JsonObject();
            JsonArray messages = new JsonArray();
            for (JsonObject m : page(messagesOf(c, m -> !inFolderOfType(m, "DELETED") && (!unread || bool(m, "unread"))), 0, c.qInt("limit", 5))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(m, "id"));
                item.addProperty("folderId", Integer.valueOf(str(m, "folderId")));
                item.addProperty("sender", m.has("sender") ? str(m.getAsJsonObject("sender"), "name") : "");
                item.addProperty("received", str(m, "received"));
                item.addProperty("read", !bool(m, "unread"));
                messages.add(item);
            }
            out.addProperty("name", str(user(c), "name"));
            out.add("messages", messages);
            out.addProperty("unread", messagesOf(c, m -> bool(m, "unread")).size());
            return out;
        });
    }

    /** A sender category with its number of senders, and its senders when asked for. */
    private JsonObject category(JsonObject category, boolean withSenders) {
        List<JsonObject> senders = db.find("senders", o -> str(category, "id").equals(str(o, "categoryId")));
        JsonObject out = category.deepCopy();
        out.addProperty("numberOfSenders", senders.size());
        if (withSenders) out.add("senders", array(senders));
        return out;
    }

    private boolean registered(BackendStandIn.Call c, JsonObject sender) {
        String key = "registered-" + str(sender, "id");
        return settings(c).has(key) ? bool(settings(c), key) : bool(sender, "registered");
    }

    private boolean installed(BackendStandIn.Call c, JsonObject channel) {
        String key = "channel-" + str(channel, "id");
        return settings(c).has(key) ? bool(settings(c), key) : bool(channel, "installed");
    }

    /** The channel with the user's own install state. */
    private JsonObject asSeenBy(BackendStandIn.Call c, JsonObject channel) {
        JsonObject out = channel.deepCopy();
        out.addProperty("installed", installed(c, channel));
        return out;
    }

    /** The link of a channel's web page (its home, or [page]) with the reference it was given, which the app opens in its web view. */
    private Object channelLink(BackendStandIn.Call c, String page) {
        if (db.get("channels", c.p("channelId")) == null) return BackendStandIn.Reply.status(404);
        String link = s.rootUrl() + "channelpages/" + c.p("channelId") + page
            + (c.q("reference") != null ? "?reference=" + java.net.URLEncoder.encode(c.q("reference"), StandardCharsets.UTF_8) : "");
        return new BackendStandIn.Reply(200, "text/plain", link.getBytes(StandardCharsets.UTF_8));
    }

    private Object channelPage(BackendStandIn.Call c, String what) {
        JsonObject channel = db.get("channels", c.p("channelId"));
        if (channel == null) return BackendStandIn.Reply.status(404);
        String html = "<html><body><h1>" + str(channel, "name") + "</h1><p>" + what
            + (c.q("reference") != null ? " " + c.q("reference") : "") + "</p></body></html>";
        return new BackendStandIn.Reply(200, "text/html", html.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject createUser(JsonObject body) {
        JsonObject user = new JsonObject();
        user.addProperty("name", str(body, "name"));
        if (body.has("emails") && body.get("emails").isJsonArray() && !body.getAsJsonArray("emails").isEmpty()) {
            user.add("primaryEmail", body.getAsJsonArray("emails").get(0));
        } else if (body.has("optIns") && body.get("optIns").isJsonArray() && !body.getAsJsonArray("optIns").isEmpty()) {
            user.add("primaryEmail", body.getAsJsonArray("optIns").get(0));
        }
        user.addProperty("verified", false);
        if (body.has("password")) user.addProperty("password", str(body, "password"));
        db.insert("users", user);
        for (String type : new String[] {"INBOX", "SENT", "DRAFTS", "DELETED", "ARCHIVE"}) {
            JsonObject f = new JsonObject();
            f.addProperty("name", type.charAt(0) + type.substring(1).toLowerCase());
            f.addProperty("type", type);
            f.addProperty("userId", str(user, "id"));
            db.insert("folders", f);
        }
        return user;
    }

    /**
     * An NGDP sign-up: the person whose MitID sign-in last found no account (the session a server
     * would keep) gets the account, with its password and device; else a new user as for POST user.
     */
    private JsonObject signup(BackendStandIn.Call c) {
        JsonObject body = c.obj();
        JsonArray pending = db.all("signups");
        if (pending.isEmpty()) return createUser(body);
        JsonObject signup = pending.get(pending.size() - 1).getAsJsonObject();
        db.remove("signups", str(signup, "id"));
        JsonObject person = db.get("users", str(signup, "userId"));
        person.addProperty("registered", true);
        person.addProperty("name", str(body, "name"));
        if (body.has("emails") && !body.getAsJsonArray("emails").isEmpty()) person.add("primaryEmail", body.getAsJsonArray("emails").get(0));
        person.addProperty("password", str(body, "password"));
        if (body.has("device")) person.add("device", body.get("device"));
        return person;
    }

    /** The legacy upload: a multipart file stored as an upload message in the folder. */
    private Object upload(BackendStandIn.Call c) {
        if (folder(c.p("folderId")) == null) return BackendStandIn.Reply.status(404);
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        Multipart part = Multipart.first(c.contentType, c.body);
        JsonObject m = new JsonObject();
        m.addProperty("subject", part == null ? "upload" : part.filename);
        m.addProperty("folderId", c.p("folderId"));
        m.addProperty("userId", uid(c));
        m.addProperty("type", "UPLOAD");
        m.addProperty("unread", false);
        m.addProperty("size", part == null ? body.length() : part.data.length);
        m.addProperty("received", Instant.now().toString());
        db.insert("messages", m);
        if (part != null) {
            JsonObject file = new JsonObject();
            file.addProperty("id", "upload-" + str(m, "id"));
            file.addProperty("mimeType", part.contentType);
            file.addProperty("data", java.util.Base64.getEncoder().encodeToString(part.data));
            db.insert("files", file);
        }
        return null;
    }
}
