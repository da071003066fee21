/*
 * The issuer key is made anew each time and signs both the identity access tokens and the
 * credentials. The nonce for key proofs lives on the "tokens" record of the grant, and the
 * credential endpoint takes the user's most recent grant that has one. An offer's pre-authorized
 * code works once, because it is marked "used". A presentation moves from "pending" to "presented"
 * when its direct_post response passes the checks, and the disclosed claims are stored on it.
 * Checked exceptions from handlers wrapped by call come back as IllegalArgumentException.
 */
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.ECDSASigner;
import com.nimbusds.jose.crypto.ECDSAVerifier;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the wallet's servers: the NGDP wallet endpoint that hands the signed-in user an access token for
 * the issuer, the credential issuer (OpenID4VCI credential offers with a pre-authorized code, its token endpoint,
 * metadata and credential endpoint, SD-JWT VCs bound to the holder's key from its proof) and a verifier (OpenID4VP: signed request objects under a preregistered client id, direct_post
 * responses whose presentations it verifies and keeps). Keys are made at start; the issuer's and the verifier's
 * public keys are served as JWK sets.
 */
final class WalletRoutes {
    static final String VERIFIER_CLIENT_ID = "did:web:verifier.example";

    private final BackendStandIn s;
    private final Store db;
    private final ECKey issuerKey;
    private final ECKey verifierKey;

    WalletRoutes(BackendStandIn server) {
        this.s = server;
        this.db = server.store;
        try {
            issuerKey = new ECKeyGenerator(Curve.P_256).keyID("issuer").generate();
            verifierKey = new ECKeyGenerator(Curve.P_256).keyID("verifier").generate();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register() {
        s.on("GET", "/2/wallet/credentials/identity", this::identity);
        s.on("POST", "/issuer/credential", c -> call(() -> credential(c)));
        s.on("GET", "/issuer/.well-known/openid-credential-issuer", c -> issuerMetadata());
        s.on("GET", "/issuer/.well-known/oauth-authorization-server", c -> {
            JsonObject server = new JsonObject();
            server.addProperty("issuer", issuerUrl());
            server.addProperty("token_endpoint", issuerUrl() + "/token");
            return server;
        });
        s.on("POST", "/issuer/offers", this::makeOffer);
        s.on("GET", "/issuer/offers/{id}", c -> {
            JsonObject o = db.get("walletOffers", c.p("id"));
            return o == null ? BackendStandIn.Reply.status(404) : o.getAsJsonObject("offer");
        });
        s.on("POST", "/issuer/token", this::token);
        s.on("GET", "/wallet/public-keys-android.json", c -> JsonParser.parseString(new JWKSet(verifierKey.toPublicJWK()).toString(true)));
        s.on("POST", "/verifier/presentations", this::startPresentation);
        s.on("GET", "/verifier/presentations/{id}", c -> {
            JsonObject p = db.get("walletPresentations", c.p("id"));
            return p == null ? BackendStandIn.Reply.status(404) : p;
        });
        s.on("GET", "/verifier/request/{id}", c -> call(() -> requestObject(c)));
        s.on("POST", "/verifier/response/{id}", c -> call(() -> response(c)));
    }

    private String issuerUrl() { return s.rootUrl() + "issuer"; }

    /** An access token for the issuer, with a fresh nonce the key proofs must carry, and the holder's identity. */
    private Object identity(BackendStandIn.Call c) throws java.io.IOException {
        if (c.user == null) return BackendStandIn.Reply.status(401);
        String nonce = db.newId() + "-" + new BigInteger(64, new SecureRandom()).toString(16);
        long now = System.currentTimeMillis() / 1000;
        String cpr = str(c.user, "identity");
        JWTClaimsSet claims = new JWTClaimsSet.Builder()
            .subject(str(c.user, "id")).issuer(issuerUrl()).audience(issuerUrl())
            .issueTime(new Date(now * 1000)).expirationTime(new Date((now + 600) * 1000))
            .claim("nonce", nonce).claim("types", "identity").claim("format", "dc+sd-jwt")
            .claim("name", str(c.user, "name")).claim("cpr", cpr).claim("date_of_birth", birthDate(cpr)).build();
        String token = sign(issuerKey, new JWSHeader.Builder(JWSAlgorithm.ES256).type(JOSEObjectType.JWT).build(), claims);
        JsonObject grant = new JsonObject();
        grant.addProperty("id", token);
        grant.addProperty("userId", str(c.user, "id"));
        grant.addProperty("nonce", nonce);
        db.insert("tokens", grant);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("cNonce", nonce);
        out.addProperty("cNonceExpiresIn", 300);
        return out;
    }

    /** The credential configurations the issuer offers (seeded): SD-JWT VCs of their vct. */
    private Object issuerMetadata() {
        JsonObject configurations = new JsonObject();
        for (var configuration : db.all("credentialConfigurations")) {
            JsonObject entry = configuration.getAsJsonObject().deepCopy();
            configurations.add(str(entry, "id"), entry);
        }
        JsonObject out = new JsonObject();
        out.addProperty("credential_issuer", issuerUrl());
        out.addProperty("credential_endpoint", issuerUrl() + "/credential");
        out.add("credential_configurations_supported", configurations);
        return out;
    }

    /** A credential offer for the user {userId} of the configurations {credential_configuration_ids}, with a pre-authorized code. */
    private Object makeOffer(BackendStandIn.Call c) {
        JsonObject request = c.obj();
        if (db.get("users", str(request, "userId")) == null) return BackendStandIn.error(400, "unknown user");
        JsonObject grant = new JsonObject();
        grant.addProperty("pre-authorized_code", new BigInteger(128, new SecureRandom()).toString(16));
        JsonObject grants = new JsonObject();
        grants.add("urn:ietf:params:oauth:grant-type:pre-authorized_code", grant);
        JsonObject offer = new JsonObject();
        offer.addProperty("credential_issuer", issuerUrl());
        offer.add("credential_configuration_ids", request.getAsJsonArray("credential_configuration_ids"));
        offer.add("grants", grants);
        JsonObject record = new JsonObject();
        record.addProperty("userId", str(request, "userId"));
        record.addProperty("code", str(grant, "pre-authorized_code"));
        record.add("offer", offer);
        db.insert("walletOffers", record);
        record.addProperty("url", "openid-credential-offer://?credential_offer_uri=" + enc(issuerUrl() + "/offers/" + str(record, "id")));
        return record;
    }

    /** The pre-authorized code grant: a code of an unused offer gives its user an access token and a nonce for the key proofs. */
    private Object token(BackendStandIn.Call c) {
        List<JsonObject> offers = db.find("walletOffers", o -> !o.has("used") && str(o, "code").equals(c.q("pre-authorized_code")));
        if (!"urn:ietf:params:oauth:grant-type:pre-authorized_code".equals(c.q("grant_type")) || offers.isEmpty()) return BackendStandIn.error(400, "invalid_grant");
        offers.get(0).addProperty("used", true);
        String token = s.issueToken(db.get("users", str(offers.get(0), "userId")));
        String nonce = new BigInteger(64, new SecureRandom()).toString(16);
        db.get("tokens", token).addProperty("nonce", nonce);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "Bearer");
        out.addProperty("c_nonce", nonce);
        return out;
    }

    /** One SD-JWT VC per key proof: the proof must be signed by its did:key for the issuer, with the token's nonce. */
    private Object credential(BackendStandIn.Call c) throws Exception {
        if (c.user == null) return BackendStandIn.Reply.status(401);
        List<JsonObject> grants = db.find("tokens", t -> str(t, "nonce") != null && str(c.user, "id").equals(str(t, "userId")));
        if (grants.isEmpty()) return BackendStandIn.error(401, "invalid_token");
        String nonce = str(grants.get(grants.size() - 1), "nonce");
        JsonObject body = c.obj();
        String vct = str(body, "credential_configuration_id");
        JsonArray credentials = new JsonArray();
        for (var proof : body.getAsJsonObject("proof").getAsJsonArray("jwt")) {
            SignedJWT jwt = SignedJWT.parse(proof.getAsString());
            ECKey holder = jwt.getHeader().getJWK() != null ? jwt.getHeader().getJWK().toECKey() : didKeyToJwk(jwt.getHeader().getKeyID());
            JWTClaimsSet claims = jwt.getJWTClaimsSet();
            if (!jwt.verify(new ECDSAVerifier(holder)) || !nonce.equals(claims.getStringClaim("nonce"))
                || !claims.getAudience().contains(issuerUrl())) {
                return BackendStandIn.error(400, "invalid_proof");
            }
            JsonObject credential = new JsonObject();
            credential.addProperty("credential", issueSdJwt(vct, holder, c.user));
            credentials.add(credential);
        }
        JsonObject out = new JsonObject();
        out.add("credentials", credentials);
        return out;
    }

    private String issueSdJwt(String vct, ECKey holder, JsonObject user) throws Exception {
        StringBuilder disclosures = new StringBuilder();
        List<String> digests = new ArrayList<>();
        String cpr = str(user, "identity");
        for (Map.Entry<String, String> claim : Map.of("name", str(user, "name"), "identity", cpr, "date_of_birth", birthDate(cpr)).entrySet()) {
            JsonArray d = new JsonArray();
            d.add(Base64URL.encode(SecureRandom.getSeed(16)).toString());
            d.add(claim.getKey());
            d.add(claim.getValue());
            String disclosure = Base64URL.encode(d.toString().getBytes(StandardCharsets.UTF_8)).toString();
            digests.add(Base64URL.encode(MessageDigest.getInstance("SHA-256").digest(disclosure.getBytes(StandardCharsets.US_ASCII))).toString());
            disclosures.append('~').append(disclosure);
        }
        long now = System.currentTimeMillis() / 1000;
        JWTClaimsSet claims = new JWTClaimsSet.Builder().issuer(issuerUrl()).issueTime(new Date(now * 1000))
            .expirationTime(new Date((now + 365L * 86400) * 1000)).claim("vct", vct).claim("_sd_alg", "sha-256")
            .claim("cnf", Map.of("jwk", holder.toPublicJWK().toJSONObject()))
            .claim("vc", Map.of("credentialSubject", Map.of("_sd", digests))).build();
        return sign(issuerKey, new JWSHeader.Builder(JWSAlgorithm.ES256).type(new JOSEObjectType("dc+sd-jwt")).build(), claims) + disclosures + "~";
    }

    /** A verifier request for the credential type {vct} and the claim names {claims}: its link for the wallet. */
    private Object startPresentation(BackendStandIn.Call c) {
        JsonObject p = c.obj();
        p.addProperty("nonce", new BigInteger(64, new SecureRandom()).toString(16));
        p.addProperty("status", "pending");
        db.insert("walletPresentations", p);
        String id = str(p, "id");
        p.addProperty("url", "openid4vp://?client_id=" + enc("decentralized_identifier:" + VERIFIER_CLIENT_ID)
            + "&request_uri=" + enc(s.rootUrl() + "verifier/request/" + id));
        return p;
    }

    private Object requestObject(BackendStandIn.Call c) throws Exception {
        JsonObject p = db.get("walletPresentations", c.p("id"));
        if (p == null) return BackendStandIn.Reply.status(404);
        List<Map<String, Object>> claims = new ArrayList<>();
        for (var claim : p.getAsJsonArray("claims")) claims.add(Map.of("path", List.of(claim.getAsString())));
        Map<String, Object> query = Map.of("credentials", List.of(Map.of("id", "credential", "format", "dc+sd-jwt",
            "meta", Map.of("vct_values", List.of(str(p, "vct"))), "claims", claims)));
        JWTClaimsSet request = new JWTClaimsSet.Builder().issuer(VERIFIER_CLIENT_ID)
            .claim("client_id", VERIFIER_CLIENT_ID).claim("response_type", "vp_token").claim("response_mode", "direct_post")
            .claim("response_uri", s.rootUrl() + "verifier/response/" + str(p, "id")).claim("nonce", str(p, "nonce"))
            .claim("state", str(p, "id")).claim("dcql_query", query).build();
        String jwt = sign(verifierKey, new JWSHeader.Builder(JWSAlgorithm.ES256).type(new JOSEObjectType("oauth-authz-req+jwt"))
            .keyID(verifierKey.getKeyID()).build(), request);
        return new BackendStandIn.Reply(200, "application/oauth-authz-req+jwt", jwt.getBytes(StandardCharsets.UTF_8));
    }

    /** Checks each presentation (issuer signature, disclosure digests, key binding to this request) and keeps the disclosed claims. */
    private Object response(BackendStandIn.Call c) throws Exception {
        JsonObject p = db.get("walletPresentations", c.p("id"));
        if (p == null || !"pending".equals(str(p, "status")) || !str(p, "id").equals(c.q("state"))) return BackendStandIn.error(400, "invalid_request");
        JsonObject disclosed = new JsonObject();
        for (var entry : JsonParser.parseString(c.q("vp_token")).getAsJsonObject().entrySet()) {
            for (var presentation : entry.getValue().getAsJsonArray()) {
                String[] parts = presentation.getAsString().split("~");
                SignedJWT issued = SignedJWT.parse(parts[0]);
                SignedJWT kb = SignedJWT.parse(parts[parts.length - 1]);
                String withoutKb = presentation.getAsString().substring(0, presentation.getAsString().lastIndexOf('~') + 1);
                String sdHash = Base64URL.encode(MessageDigest.getInstance("SHA-256").digest(withoutKb.getBytes(StandardCharsets.US_ASCII))).toString();
                @SuppressWarnings("unchecked")
                ECKey holder = ECKey.parse((Map<String, Object>) issued.getJWTClaimsSet().getJSONObjectClaim("cnf").get("jwk"));
                if (!issued.verify(new ECDSAVerifier(issuerKey.toPublicJWK())) || !kb.verify(new ECDSAVerifier(holder))
                    || !str(p, "nonce").equals(kb.getJWTClaimsSet().getStringClaim("nonce"))
                    || !sdHash.equals(kb.getJWTClaimsSet().getStringClaim("sd_hash"))) {
                    return BackendStandIn.error(400, "invalid_presentation");
                }
                String digests = issued.getPayload().toString();
                for (int i = 1; i < parts.length - 1; i++) {
                    String digest = Base64URL.encode(MessageDigest.getInstance("SHA-256").digest(parts[i].getBytes(StandardCharsets.US_ASCII))).toString();
                    if (!digests.contains(digest)) return BackendStandIn.error(400, "invalid_disclosure");
                    JsonArray d = JsonParser.parseString(new String(Base64URL.from(parts[i]).decode(), StandardCharsets.UTF_8)).getAsJsonArray();
                    disclosed.add(d.get(1).getAsString(), d.get(2));
                }
            }
        }
        p.add("disclosed", disclosed);
        p.addProperty("status", "presented");
        JsonObject out = new JsonObject();
        out.addProperty("redirect_uri", s.rootUrl() + "verifier/done/" + str(p, "id"));
        return out;
    }

    /** Runs a handler whose failures (a bad proof, token or presentation) answer 400. */
    private static Object call(java.util.concurrent.Callable<Object> handler) {
        try {
            return handler.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String sign(ECKey key, JWSHeader header, JWTClaimsSet claims) {
        try {
            SignedJWT jwt = new SignedJWT(header, claims);
            jwt.sign(new ECDSASigner(key));
            return jwt.serialize();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The birth date a CPR number gives (ddmmyy, 1900s for yy above the current year's). */
    private static String birthDate(String cpr) {
        if (cpr == null || cpr.length() < 6) return null;
        int yy = Integer.parseInt(cpr.substring(4, 6));
        int century = yy > java.time.Year.now().getValue() % 100 ? 1900 : 2000;
        return (century + yy) + "-" + cpr.substring(2, 4) + "-" + cpr.substring(0, 2);
    }

    /** A did:key of a compressed P-256 key (multicodec 0x1200, base58btc) as its JWK. */
    static ECKey didKeyToJwk(String did) {
        String alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        BigInteger value = BigInteger.ZERO;
        for (char ch : did.substring("did:key:z".length()).toCharArray()) value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(alphabet.indexOf(ch)));
        byte[] raw = value.toByteArray();
        int start = raw.length - 35;
        if ((raw[start] & 0xff) != 0x80 || raw[start + 1] != 0x24) throw new IllegalArgumentException("Not a P-256 did:key");
        BigInteger p = Curve.P_256.toECParameterSpec().getCurve().getField() instanceof java.security.spec.ECFieldFp f ? f.getP() : null;
        BigInteger x = new BigInteger(1, java.util.Arrays.copyOfRange(raw, start + 3, start + 35));
        BigInteger b = Curve.P_256.toECParameterSpec().getCurve().getB();
        BigInteger rhs = x.pow(3).subtract(x.multiply(BigInteger.valueOf(3))).add(b).mod(p);
        BigInteger y = rhs.modPow(p.add(BigInteger.ONE).shiftRight(2), p);
        if (y.testBit(0) != (raw[start + 2] == 3)) y = p.subtract(y);
        return new ECKey.Builder(Curve.P_256, Base64URL.encode(fixed(x)), Base64URL.encode(fixed(y))).build();
    }

    private static byte[] fixed(BigInteger v) {
        byte[] bytes = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(32, bytes.length);
        System.arraycopy(bytes, bytes.length - n, out, 32 - n, n);
        return out;
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
