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
 * Stand-in for the NGDP services that the app calls (NgdpApi, MessageServiceApi, MailboxServiceApi,
 * ArtifactServiceApi with file downloads and uploads, ContactServiceApi, OrganisationServiceApi,
 * SenderServiceApi, BusinessEventLogServiceApi, NotificationServiceApi), the sign-in token
 * endpoints (DigstApi's OAuth token, LoginServiceApi's user token, the OIDC authorize page) and the
 * wallet's identity credentials, on the in-memory Store. Versions are bumped on every change, as
 * the services' optimistic locking expects.
 */
final class NgdpRoutes {
    private final BackendStandIn s;
    private final Store db;

    NgdpRoutes(BackendStandIn server) {
        this.s = server;
        this.db = server.store;
    }

    private static JsonObject collection(List<JsonObject> items) {
        JsonObject out = new JsonObject();
        out.addProperty("itemCount", items.size());
        out.add("items", array(items));
        return out;
    }

    private static JsonObject batch(int requested, JsonArray errors, List<JsonObject> items) {
        JsonObject out = new JsonObject();
        out.addProperty("requestItemCount", requested);
        out.add("errorList", errors);
        out.addProperty("itemCount", items.size());
        out.add("itemList", collection(items));
        return out;
    }

    private static JsonObject batchError(String id, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", 409);
        e.addProperty("isTemporary", false);
        e.addProperty("errorMessage", message);
        e.addProperty("contextId", id);
        return e;
    }

    /** The mailboxes that the signed-in user has access to. */
    private List<JsonObject> mailboxes(BackendStandIn.Call c) {
        String userId = c.user == null ? null : str(c.user, "id");
        return db.find("mailboxes", m -> Objects.equals(str(m, "userId"), userId));
    }

    private JsonObject folderOfType(String mailboxId, String type) {
        List<JsonObject> folders = db.find("ngdpFolders", f -> mailboxId.equals(str(f, "mailboxId")) && type.equals(str(f, "folderType")));
        return folders.isEmpty() ? null : folders.get(0);
    }

    /** messagelist / latest_messagelist: the GetMessagesRequest's filters, newest first, one page. */
    private JsonObject messageList(BackendStandIn.Call c, boolean latest) {
        JsonObject req = c.obj();
        String mailboxId = str(req, "mailboxId");
        String folderId = str(req, "folderId");
        // the app sends either form: folderType/searchValue/skipCount/takeCount or folder/search/pageIndex/pageSize
        String folderType = str(req, "folderType") != null ? str(req, "folderType") : str(req, "folder");
        String search = str(req, "searchValue") != null && !str(req, "searchValue").isEmpty() ? str(req, "searchValue") : str(req, "search");
        String senderId = str(req, "senderId");
        List<JsonObject> list = db.find("ngdpMessages", m -> {
            if (mailboxId != null && !mailboxId.isEmpty() && !mailboxId.equals(str(m, "mailboxId"))) return false;
            if (folderId != null && !folderId.equals(str(m, "folderId"))) return false;
            JsonObject folder = db.get("ngdpFolders", str(m, "folderId"));
            if (folderType != null && (folder == null || !folderType.equalsIgnoreCase(str(folder, "folderType")))) return false;
            if (latest && folder != null && "Trash".equalsIgnoreCase(str(folder, "folderType"))) return false;
            if (req.has("read") && !req.get("read").isJsonNull() && req.get("read").getAsBoolean() != bool(m, "read")) return false;
            if (senderId != null && !senderId.equals(str(m, "senderId"))) return false;
            return search == null || search.isEmpty() || String.valueOf(str(m, "title")).toLowerCase().contains(search.toLowerCase());
        });
        list.sort(BackendStandIn.newestFirst("deliveryDate"));
        int size = number(req, "pageSize", 50);
        int skip = req.has("skipCount") && !req.get("skipCount").isJsonNull() ? req.get("skipCount").getAsInt() : number(req, "pageIndex", 0) * size;
        int take = number(req, "takeCount", size);
        JsonObject out = new JsonObject();
        out.addProperty("messagesTotalCount", list.size());
        out.addProperty("messagesTotaltCount", list.size());
        out.add("messages", array(page(list, skip, take)));
        return out;
    }

    private static int number(JsonObject o, String key, int fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    /** messages/update: each UpdateMessageRequest whose version matches is merged into its message. */
    private JsonObject updateMessages(BackendStandIn.Call c) {
        JsonArray requests = c.json().getAsJsonArray();
        JsonArray errors = new JsonArray();
        List<JsonObject> updated = new java.util.ArrayList<>();
        for (JsonElement e : requests) {
            JsonObject req = e.getAsJsonObject();
            JsonObject m = db.get("ngdpMessages", str(req, "id"));
            if (m == null || !str(m, "mailboxId").equals(c.p("mailboxId"))) {
                errors.add(batchError(str(req, "id"), "not found"));
            } else if (req.has("version") && req.get("version").getAsLong() != m.get("version").getAsLong()) {
                errors.add(batchError(str(req, "id"), "version conflict"));
            } else if (str(req, "folderId") != null && db.get("ngdpFolders", str(req, "folderId")) == null) {
                errors.add(batchError(str(req, "id"), "no folder " + str(req, "folderId")));
            } else {
                db.merge(m, req);
                m.addProperty("updatedAtDate", Instant.now().toString());
                updated.add(m);
            }
        }
        return batch(requests.size(), errors, updated);
    }

    /** Deleting moves a message to the mailbox's trash folder; from the trash it is removed. */
    private JsonObject deleteMessages(BackendStandIn.Call c) {
        JsonArray requests = c.json().getAsJsonArray();
        JsonArray errors = new JsonArray();
        List<JsonObject> done = new java.util.ArrayList<>();
        JsonObject trash = folderOfType(c.p("mailboxId"), "Trash");
        for (JsonElement e : requests) {
            if (e.isJsonNull()) continue;
            JsonObject m = db.get("ngdpMessages", str(e.getAsJsonObject(), "id"));
            if (m == null) {
                errors.add(batchError(str(e.getAsJsonObject(), "id"), "not found"));
                continue;
            }
            if (trash == null || str(trash, "id").equals(str(m, "folderId"))) db.remove("ngdpMessages", str(m, "id"));
            else {
                m.addProperty("folderId", str(trash, "id"));
                m.addProperty("trashed", true);
                m.addProperty("version", m.get("version").getAsLong() + 1);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", str(m, "id"));
            done.add(item);
        }
        return batch(requests.size(), errors, done);
    }

    /** A reply draft in the mailbox's drafts folder, with one body artifact to be filled by upload. */
    private JsonObject createDraft(BackendStandIn.Call c) {
        JsonObject original = db.get("ngdpMessages", c.p("messageId"));
        if (original == null) throw new IllegalArgumentException("no message " + c.p("messageId"));
        JsonObject drafts = folderOfType(c.p("mailboxId"), "Draft");
        JsonObject draft = new JsonObject();
        draft.addProperty("version", 0);
        draft.addProperty("mailboxId", c.p("mailboxId"));
        draft.addProperty("folderId", drafts == null ? str(original, "folderId") : str(drafts, "id"));
        draft.addProperty("title", "Re: " + str(original, "title"));
        draft.addProperty("messageState", "Draft");
        draft.addProperty("messageType", "Reply");
        draft.addProperty("replyToId", str(original, "id"));
        draft.addProperty("senderId", str(original, "senderId"));
        draft.addProperty("read", true);
        draft.addProperty("reply", true);
        draft.addProperty("trashed", false);
        draft.addProperty("legallyNotified", false);
        draft.addProperty("deliveryDate", Instant.now().toString());
        draft.addProperty("senderUserId", str(original, "senderUserId"));
        draft.addProperty("senderName", str(original, "senderName"));
        db.insert("ngdpMessages", draft);
        JsonObject file = new JsonObject();
        file.addProperty("version", 0);
        file.addProperty("id", db.newId());
        file.addProperty("filename", "reply.txt");
        file.addProperty("encodingFormat", "text/plain");
        file.addProperty("fileSize", 0);
        JsonObject artifact = new JsonObject();
        artifact.addProperty("version", 0);
        artifact.addProperty("messageId", str(draft, "id"));
        artifact.addProperty("mailboxId", c.p("mailboxId"));
        artifact.addProperty("title", "reply");
        artifact.addProperty("type", "Body");
        JsonArray files = new JsonArray();
        files.add(file);
        artifact.add("files", files);
        db.insert("artifacts", artifact);
        JsonArray artifacts = new JsonArray();
        artifacts.add(artifact);
        draft.add("artifacts", artifacts);
        return draft;
    }

    private Object send(BackendStandIn.Call c, String id) {
        JsonObject draft = db.get("ngdpMessages", id);
        if (draft == null) return BackendStandIn.Reply.status(404);
        JsonObject sent = folderOfType(str(draft, "mailboxId"), "Sent");
        if (sent != null) draft.addProperty("folderId", str(sent, "id"));
        draft.addProperty("messageState", "Sent");
        draft.addProperty("sentAtDate", Instant.now().toString());
        draft.addProperty("version", draft.get("version").getAsLong() + 1);
        JsonObject original = db.get("ngdpMessages", str(draft, "replyToId"));
        if (original != null) original.addProperty("replied", true);
        return draft;
    }

    private JsonObject file(BackendStandIn.Call c, String fileId) {
        JsonObject artifact = db.get("artifacts", c.p("documentId"));
        if (artifact == null || !artifact.has("files")) return null;
        for (JsonElement f : artifact.getAsJsonArray("files")) if (fileId.equals(str(f.getAsJsonObject(), "id"))) return f.getAsJsonObject();
        return null;
    }

    private Object download(BackendStandIn.Call c) {
        JsonObject file = file(c, c.p("id"));
        JsonObject blob = db.get("blobs", c.p("id"));
        if (file == null) return BackendStandIn.Reply.status(404);
        byte[] data = blob == null ? new byte[0] : str(blob, "base64") != null
            ? Base64.getDecoder().decode(str(blob, "base64")) : String.valueOf(str(blob, "text")).getBytes(StandardCharsets.UTF_8);
        String type = c.q("mimeType") != null ? c.q("mimeType") : str(file, "encodingFormat");
        return new BackendStandIn.Reply(200, type == null ? "application/octet-stream" : type, data);
    }

    private Object upload(BackendStandIn.Call c) {
        JsonObject file = file(c, c.p("id"));
        if (file == null) return BackendStandIn.Reply.status(404);
        Multipart part = Multipart.first(c.contentType, c.body);
        db.remove("blobs", c.p("id"));
        JsonObject blob = new JsonObject();
        blob.addProperty("id", c.p("id"));
        blob.addProperty("base64", Base64.getEncoder().encodeToString(part.data));
        db.insert("blobs", blob);
        file.addProperty("fileSize", part.data.length);
        file.addProperty("version", file.get("version").getAsLong() + 1);
        return file;
    }

    void register() {
        // sign-in: plain stand-ins that issue a token for a seeded user
        s.on("GET", "/authorize", c -> {
            JsonObject code = new JsonObject();
            JsonObject person = c.q("login_hint") == null ? c.user
                : db.find("users", u -> c.q("login_hint").equals(str(u, "identity")) || c.q("login_hint").equals(str(u, "id"))).stream().findFirst().orElse(c.user);
            // the legacy web sign-in in the app's own web view (no redirect): the page hands the app a web token for the person
            if (c.q("redirect_uri") == null) {
                String page = "<html><body><script>LoginJSI.onToken(\"" + s.issueToken(person) + "\")</script></body></html>";
                return new BackendStandIn.Reply(200, "text/html", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            code.addProperty("userId", str(person, "id"));
            code.addProperty("challenge", c.q("code_challenge"));
            db.insert("authCodes", code);
            String location = c.q("redirect_uri") + (c.q("redirect_uri").contains("?") ? "&" : "?") + "code=" + str(code, "id")
                + (c.q("state") != null ? "&state=" + c.q("state") : "");
            return BackendStandIn.Reply.redirect(location);
        });
        // Unlike an OAuth 2.0 token endpoint with PKCE, this one asks for no client credentials
        // and never checks a code_verifier against the challenge stored at /authorize. A
        // grant_type other than the two handled here is not refused; it gets tokens for the
        // request's user.
        s.on("POST", "/auth/v2/oauth/token", c -> {
            JsonObject user = c.user;
            if ("authorization_code".equals(c.q("grant_type"))) {
                JsonObject code = db.get("authCodes", c.q("code"));
                if (code == null) return BackendStandIn.error(400, "invalid_grant");
                db.remove("authCodes", c.q("code"));
                user = db.get("users", str(code, "userId"));
            } else if ("refresh_token".equals(c.q("grant_type"))) {
                // Unlike a standard token endpoint, this one does not rotate or use up a refresh
                // token, so the same one can be redeemed again. Any issued token, access tokens
                // included, is accepted as a refresh token, since all of them sit in the same
                // tokens table.
                JsonObject token = db.get("tokens", c.q("refresh_token"));
                if (token == null) return BackendStandIn.error(400, "invalid_grant");
                user = db.get("users", str(token, "userId"));
            }
            JsonObject out = new JsonObject();
            // The refresh and ID tokens are opaque ids of the same kind as the access token.
            // OpenID Connect requires a signed JWT for the ID token, and none of these tokens ever
            // expires. expires_in goes out as a string, where OAuth 2.0 gives a number.
            out.addProperty("access_token", s.issueToken(user));
            out.addProperty("refresh_token", s.issueToken(user));
            out.addProperty("id_token", s.issueToken(user));
            out.addProperty("token_type", "Bearer");
            out.addProperty("expires_in", "3600");
            out.addProperty("sub", str(user, "id"));
            return out;
        });
        s.on("POST", "/loginservice/v3/connect/usertoken", c -> {
            JsonObject body = c.obj();
            if (str(body, "cpr") != null && c.user != null) c.user.addProperty("identity", str(body, "cpr"));
            JsonObject out = new JsonObject();
            out.addProperty("userToken", s.issueToken(c.user));
            return out;
        });

        // message service
        s.on("POST", "/messageservice/v2/messages/messagelist", c -> messageList(c, false));
        s.on("POST", "/messageservice/v2/messages/latest_messagelist", c -> messageList(c, true));
        s.on("GET", "/messageservice/v2/messages/unreadcount", c -> {
            JsonArray counts = new JsonArray();
            for (JsonObject folder : db.find("ngdpFolders", f -> c.q("mailboxId") == null || c.q("mailboxId").equals(str(f, "mailboxId")))) {
                JsonObject count = new JsonObject();
                count.addProperty("folderId", str(folder, "id"));
                count.addProperty("mailboxId", str(folder, "mailboxId"));
                JsonObject number = new JsonObject();
                number.addProperty("id", db.find("ngdpMessages", m -> str(folder, "id").equals(str(m, "folderId")) && !bool(m, "read")).size());
                count.add("count", number);
                counts.add(count);
            }
            JsonObject out = new JsonObject();
            out.addProperty("itemCount", counts.size());
            out.add("items", counts);
            return out;
        });
        s.on("GET", "/messageservice/v2/messages/trashedcount", c -> {
            JsonObject trash = folderOfType(c.q("MailboxId"), "Trash");
            JsonObject out = new JsonObject();
            out.addProperty("count", trash == null ? 0 : db.find("ngdpMessages", m -> str(trash, "id").equals(str(m, "folderId")) && !bool(m, "read")).size());
            return out;
        });
        s.on("POST", "/messageservice/v2/{mailboxId}/messages/update", this::updateMessages);
        s.on("DELETE", "/messageservice/v2/{mailboxId}/messages", this::deleteMessages);
        s.on("POST", "/messageservice/v2/{mailboxId}/messages/byids", c -> {
            JsonArray ids = c.json().getAsJsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) if (!id.isJsonNull() && db.get("ngdpMessages", id.getAsString()) != null) out.add(db.get("ngdpMessages", id.getAsString()));
            return out.isEmpty() ? BackendStandIn.Reply.status(404) : out.get(0);
        });
        s.on("POST", "/messageservice/v2/{mailboxId}/messages/{messageId}/reply", this::createDraft);
        s.on("POST", "/messageservice/v2/{mailboxId}/messages/{messageId}/send", c -> send(c, c.p("messageId")));
        s.on("GET", "/messageservice/v2/{mailboxId}/messages/{messageId}", c -> {
            JsonObject m = db.get("ngdpMessages", c.p("messageId"));
            return m == null ? BackendStandIn.Reply.status(404) : m;
        });
        s.on("POST", "/messageservice/v2/{mailboxId}/messages/{messageId}", c -> {
            JsonObject m = db.get("ngdpMessages", c.p("messageId"));
            if (m == null) return BackendStandIn.Reply.status(404);
            if (!String.valueOf(m.get("version").getAsLong()).equals(c.q("version"))) return BackendStandIn.Reply.status(409);
            JsonObject req = c.obj();
            if (req.has("label")) m.add("title", req.get("label"));
            for (String key : new String[] {"recipient", "note", "documents"}) if (req.has(key)) m.add(key, req.get(key));
            m.addProperty("version", m.get("version").getAsLong() + 1);
            return m;
        });
        s.on("POST", "/messageservice/v2/{mailboxId}/messages", c -> {
            JsonObject drafts = folderOfType(c.p("mailboxId"), "Draft");
            JsonObject m = c.obj();
            m.addProperty("version", 0);
            m.addProperty("mailboxId", c.p("mailboxId"));
            if (drafts != null) m.addProperty("folderId", str(drafts, "id"));
            m.addProperty("messageState", "Draft");
            m.addProperty("read", true);
            m.addProperty("deliveryDate", Instant.now().toString());
            return db.insert("ngdpMessages", m);
        });

        // mailbox service
        s.on("GET", "/mailboxservice/v2/folders", c -> collection(db.find("ngdpFolders", f -> c.q("mailboxId").equals(str(f, "mailboxId")))));
        s.on("POST", "/mailboxservice/v2/folders", c -> {
            JsonObject req = c.obj();
            JsonObject f = new JsonObject();
            f.addProperty("id", "nf-" + db.newId()); // the app takes a numeric folder id for a Torberel one
            f.addProperty("isActive", true);
            f.addProperty("version", 0);
            f.addProperty("name", str(req, "name"));
            f.addProperty("mailboxId", str(req, "mailboxId"));
            // a folder made without a parent lies in the mailbox's root folder
            f.addProperty("parentId", str(req, "parentId") != null ? str(req, "parentId") : str(folderOfType(str(req, "mailboxId"), "Root"), "id"));
            f.addProperty("folderType", "Custom");
            db.insert("ngdpFolders", f);
            JsonObject out = new JsonObject();
            out.addProperty("id", str(f, "id"));
            out.addProperty("version", 0);
            return out;
        });
        s.on("POST", "/mailboxservice/v2/folders/{mailboxId}/rename/{folderId}", c -> {
            JsonObject f = db.get("ngdpFolders", c.p("folderId"));
            if (f == null) return BackendStandIn.Reply.status(404);
            f.addProperty("name", str(c.obj(), "name"));
            f.addProperty("version", f.get("version").getAsLong() + 1);
            return null;
        });
        s.on("POST", "/mailboxservice/v2/folders/{mailboxId}/move/{folderId}", c -> {
            JsonObject f = db.get("ngdpFolders", c.p("folderId"));
            if (f == null) return BackendStandIn.Reply.status(404);
            f.addProperty("parentId", str(c.obj(), "parentId") != null ? str(c.obj(), "parentId") : str(folderOfType(c.p("mailboxId"), "Root"), "id"));
            f.addProperty("version", f.get("version").getAsLong() + 1);
            return null;
        });
        s.on("DELETE", "/mailboxservice/v2/folders/{mailboxId}/deletefolder/{folderId}", c -> {
            String id = c.p("folderId");
            JsonObject f = db.get("ngdpFolders", id);
            if (f == null) return BackendStandIn.Reply.status(404);
            JsonObject trash = folderOfType(c.p("mailboxId"), "Trash");
            for (JsonObject m : db.find("ngdpMessages", m -> id.equals(str(m, "folderId")))) {
                if (trash != null) m.addProperty("folderId", str(trash, "id"));
            }
            db.remove("ngdpFolders", id);
            return null;
        });
        s.on("GET", "/mailboxservice/v2/mailboxes/{mailboxId}", c -> {
            JsonObject m = db.get("mailboxes", c.p("mailboxId"));
            return m == null ? BackendStandIn.Reply.status(404) : m;
        });
        s.on("PUT", "/mailboxservice/v2/mailboxes/{mailboxId}/accesses/{accessId}", c -> accessUpdate(c));
        s.on("PUT", "/notificationservice/v2/mailboxes/{mailboxId}/accesses/{accessId}", c -> accessUpdate(c));
        s.on("PUT", "/notificationservice/v2/mailboxes/{mailboxId}/accesses/{accessId}/subscriptions/{subscriptionId}/verify", c -> {
            JsonObject mailbox = db.get("mailboxes", c.p("mailboxId"));
            if (mailbox == null || !mailbox.has("access")) return BackendStandIn.Reply.status(404);
            JsonObject access = mailbox.getAsJsonObject("access");
            access.addProperty("verified-" + c.p("subscriptionId"), true);
            return access;
        });
        s.on("DELETE", "/mailboxservice/v2/mailboxes/{mailboxId}/pushnoticiationsubscriptions", c -> {
            JsonObject mailbox = db.get("mailboxes", c.p("mailboxId"));
            if (mailbox != null && mailbox.has("access")) mailbox.getAsJsonObject("access").remove("pushNotificationSubscriptions");
            return null;
        });
        s.on("GET", "/mailboxservice/v2/user-roles", c -> {
            List<JsonObject> roles = new java.util.ArrayList<>();
            for (JsonObject mailbox : mailboxes(c)) {
                JsonObject role = new JsonObject();
                role.addProperty("id", str(mailbox, "id"));
                role.addProperty("mailboxId", str(mailbox, "id"));
                role.addProperty("userId", str(c.user, "id"));
                role.addProperty("role", str(mailbox, "role") == null ? "Owner" : str(mailbox, "role"));
                role.addProperty("ownerName", str(mailbox, "ownerName"));
                role.addProperty("accessType", str(mailbox, "role") == null ? "OWNER" : str(mailbox, "role").toUpperCase());
                roles.add(role);
            }
            return collection(roles);
        });
        s.on("GET", "/notificationservice/v2/user-notification-settings", c -> collection(db.find("notificationSettings", o -> Objects.equals(str(o, "userId"), str(c.user, "id")))));
        s.on("PUT", "/notificationservice/v2/user-notification-settings", c -> {
            JsonObject record = c.obj();
            record.addProperty("userId", str(c.user, "id"));
            db.find("notificationSettings", o -> Objects.equals(str(o, "userId"), str(c.user, "id"))).forEach(o -> db.remove("notificationSettings", str(o, "id")));
            return db.insert("notificationSettings", record);
        });

        // artifact service: attachments, their files and contents
        s.on("GET", "/artifactservice/v2/artifacts", c -> {
            // a legal notice's documents are held back until it is acknowledged (legally notified): error 12260
            JsonObject m = db.get("ngdpMessages", c.q("messageId"));
            if (m != null && "LEGAL_NOTIFICATION".equals(str(m, "messageType")) && !bool(m, "legallyNotified"))
                return new BackendStandIn.Reply(403, "application/json", "{\"id\":\"12260\",\"code\":12260}".getBytes(StandardCharsets.UTF_8));
            return collection(db.find("artifacts", a -> c.q("messageId").equals(str(a, "messageId"))));
        });
        s.on("POST", "/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts", c -> {
            JsonObject a = c.obj();
            a.addProperty("version", 0);
            a.addProperty("messageId", c.p("messageId"));
            a.addProperty("mailboxId", c.p("mailboxId"));
            a.add("files", new JsonArray());
            a.addProperty("dateCreated", Instant.now().toString());
            return db.insert("artifacts", a);
        });
        s.on("POST", "/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files", c -> {
            JsonObject artifact = db.get("artifacts", c.p("documentId"));
            if (artifact == null) return BackendStandIn.Reply.status(404);
            JsonObject f = c.obj();
            f.addProperty("id", db.newId());
            f.addProperty("version", 0);
            f.addProperty("fileSize", 0);
            artifact.getAsJsonArray("files").add(f);
            return f;
        });
        s.on("GET", "/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files", c -> {
            JsonObject artifact = db.get("artifacts", c.p("documentId"));
            if (artifact == null) return BackendStandIn.Reply.status(404);
            JsonObject out = new JsonObject();
            out.addProperty("itemCount", artifact.getAsJsonArray("files").size());
            out.add("items", artifact.getAsJsonArray("files"));
            return out;
        });
        s.on("GET", "/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{id}/content", this::download);
        // the app's file downloader builds this URL on the main base URL (…/api/)
        s.on("GET", "/api/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{id}/content", this::download);
        s.on("PUT", "/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{id}/content", this::upload);
        s.on("GET", "/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{id}", c -> {
            JsonObject f = file(c, c.p("id"));
            return f == null ? BackendStandIn.Reply.status(404) : f;
        });
        s.on("DELETE", "/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{id}", c ->
            db.remove("artifacts", c.p("id")) ? null : BackendStandIn.Reply.status(404));
        s.on("GET", "/artifactservice/v2/artifacts/download-token", c -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", s.issueToken(c.user));
            return token;
        });

        // contacts, organisations, senders, activity log
        s.on("POST", "/contactsservice/v2/contacts", c -> array(db.find("contacts", o -> Objects.equals(str(o, "userId"), str(c.user, "id")))));
        s.on("PUT", "/contactsservice/v2/contacts/{contactId}", c -> {
            JsonObject contact = db.get("contacts", c.p("contactId"));
            if (contact == null) return BackendStandIn.Reply.status(404);
            JsonObject body = c.obj();
            // a new NemSMS subscription gets its id here; its PIN is the last four digits of the number
            if (body.has("nemSmsSubscription") && body.get("nemSmsSubscription").isJsonObject()
                    && !body.getAsJsonObject("nemSmsSubscription").has("id"))
                body.getAsJsonObject("nemSmsSubscription").addProperty("id", "sms-" + c.p("contactId"));
            // the body is the whole contact: what it leaves out is gone
            for (String key : new ArrayList<>(contact.keySet())) if (!key.equals("id") && !key.equals("userId")) contact.remove(key);
            return db.merge(contact, body);
        });
        s.on("PUT", "/contactsservice/v2/contacts/{contactId}/verifications/{subscription}", c -> {
            JsonObject contact = db.get("contacts", c.p("contactId"));
            if (contact == null) return BackendStandIn.Reply.status(404);
            JsonObject sms = contact.has("nemSmsSubscription") && contact.get("nemSmsSubscription").isJsonObject()
                ? contact.getAsJsonObject("nemSmsSubscription") : null;
            if (sms != null && c.p("subscription").equals(str(sms, "id")) && !bool(c.obj(), "renewPin")) {
                String number = str(sms, "mobileNumber");
                if (number == null || str(c.obj(), "pin") == null || !number.endsWith(str(c.obj(), "pin"))) return BackendStandIn.error(400, "wrong PIN");
                sms.addProperty("confirmedDateTime", Instant.now().toString());
            }
            contact.addProperty("verified-" + c.p("subscription"), true);
            return contact;
        });
        s.on("GET", "/organisationservice/v2/organisations/{organisationId}", c -> {
            JsonObject o = db.get("organisations", c.p("organisationId"));
            return o == null ? BackendStandIn.Reply.status(404) : o;
        });
        // the organisations that match every search parameter (authorityType …), a page of takeCount from skipCount
        s.on("POST", "/organisationservice/v2/organisations", c -> {
            JsonObject req = c.obj();
            JsonObject match = req.has("searchParameters") && req.get("searchParameters").isJsonObject() ? req.getAsJsonObject("searchParameters") : new JsonObject();
            List<JsonObject> found = db.find("organisations", o -> match.entrySet().stream().allMatch(e -> e.getValue().getAsString().equals(str(o, e.getKey()))));
            return collection(BackendStandIn.page(found, number(req, "skipCount", 0), number(req, "takeCount", found.size())));
        });
        s.on("GET", "/organisationservice/v2/organisation/{organisationId}/contact-groups_contact-points", c -> contactGroups(c, null));
        s.on("GET", "/organisationservice/v2/organisation/{organisationId}/contact-group/{contactGroupId}/contact-groups_contact-points", c -> contactGroups(c, c.p("contactGroupId")));
        s.on("GET", "/senderservice/v1/sender-information/{mailboxId}", c -> collection(db.find("senderOrganisations", o -> true)));
        s.on("GET", "/senderservice/v1/sender-organisations", c -> collection(db.find("senderOrganisations", o -> true)));
        s.on("GET", "/senderservice/v1/sender-organisation/{organisationId}/logo", c ->
            new BackendStandIn.Reply(200, "image/svg+xml", ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\">"
                + "<rect width=\"48\" height=\"48\" fill=\"#1d5a8c\"/></svg>").getBytes(StandardCharsets.UTF_8)));
        s.on("POST", "/businesseventlogservice/v1/activity-logs", c -> {
            JsonObject req = c.obj();
            List<JsonObject> logs = db.find("activityLogs", o -> str(req, "mailboxId") == null || str(req, "mailboxId").equals(str(o, "mailboxId")));
            logs.sort(BackendStandIn.newestFirst("date"));
            return array(logs);
        });
        s.on("GET", "/businesseventlogservice/v1/activity-logs/{logId}/details", c -> {
            JsonObject log = db.get("activityLogs", c.p("logId"));
            return log == null ? BackendStandIn.Reply.status(404) : log;
        });
        s.on("GET", "/businesseventlogservice/v1/event-types", c -> db.all("eventTypes"));

        // user service: a deletion request removes the account
        s.on("POST", "/userservice/v2/user-status/{userId}/request-deletion", c ->
            db.remove("users", c.p("userId")) ? new JsonObject() : BackendStandIn.Reply.status(404));
    }

    private Object accessUpdate(BackendStandIn.Call c) {
        JsonObject mailbox = db.get("mailboxes", c.p("mailboxId"));
        if (mailbox == null) return BackendStandIn.Reply.status(404);
        JsonObject access = mailbox.has("access") ? mailbox.getAsJsonObject("access") : new JsonObject();
        access.addProperty("id", c.p("accessId"));
        JsonObject body = c.obj();
        for (String key : body.keySet()) access.add(key, body.get(key));
        access.addProperty("lastUpdated", Instant.now().toString());
        // the notification service gives each new subscription its id
        if (access.has("emailNotificationSubscriptions")) for (JsonElement e : access.getAsJsonArray("emailNotificationSubscriptions")) {
            JsonObject sub = e.getAsJsonObject();
            if (!sub.has("id") || sub.get("id").isJsonNull()) sub.addProperty("id", db.newId());
        }
        if (access.has("smsNotificationSubscription") && access.get("smsNotificationSubscription").isJsonObject()
                && (!access.getAsJsonObject("smsNotificationSubscription").has("id") || access.getAsJsonObject("smsNotificationSubscription").get("id").isJsonNull())) {
            access.getAsJsonObject("smsNotificationSubscription").addProperty("id", db.newId());
        }
        mailbox.add("access", access);
        return access;
    }

    // the groups and contact points right under the organisation, or under one of its (nested) groups
    private Object contactGroups(BackendStandIn.Call c, String groupId) {
        JsonObject o = db.get("organisations", c.p("organisationId"));
        JsonObject level = o == null || groupId == null ? o : group(o, groupId);
        if (level == null) return BackendStandIn.Reply.status(404);
        JsonObject out = new JsonObject();
        out.add("contactGroups", collection(members(level, "contactGroups", o)));
        out.add("contactPoints", collection(members(level, "contactPoints", o)));
        return out;
    }

    private static JsonObject group(JsonObject level, String groupId) {
        if (level.has("contactGroups")) for (JsonElement e : level.getAsJsonArray("contactGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject found = groupId.equals(str(g, "id")) ? g : group(g, groupId);
            if (found != null) return found;
        }
        return null;
    }

    private static List<JsonObject> members(JsonObject level, String key, JsonObject organisation) {
        List<JsonObject> out = new ArrayList<>();
        if (level.has(key)) for (JsonElement e : level.getAsJsonArray(key)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.remove("contactGroups");
            m.remove("contactPoints");
            m.addProperty("organisationId", str(organisation, "id"));
            out.add(m);
        }
        return out;
    }
}
