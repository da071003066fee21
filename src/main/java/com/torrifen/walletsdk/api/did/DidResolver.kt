/*
 * Resolves a DID string into a kotlinx JSON DID document for two methods. send checks the shape of
 * the DID, dispatches on the method segment and wraps the result in a Response whose Optional is
 * always filled. did:key decoding reads a varint codec from the base58btc-decoded bytes and turns
 * the remaining bytes into a Nimbus JWK, decompressing EC points with the curve specs and the
 * square-root helper, then wraps it in a one-entry document. did:web maps the DID to an HTTPS URL
 * and returns the fetched JSON as it is. Failures surface as exceptions from require, error or
 * check rather than as an empty Optional.
 */
package com.torrifen.walletsdk.api.did

import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.jwk.OctetKeyPair
import com.nimbusds.jose.util.Base64URL
import java.math.BigInteger
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * IResolveDid implementation that resolves did:key (multibase base58btc) and did:web.
 * For did:key a minimal DID Document is built that embeds the verification method as JWK;
 * for did:web the document is fetched from the domain's well-known location, or from the given path.
 *
 * kotlinx.serialization JSON is used for the representation of the DID Document.
 */
class DidResolver(private val http: OkHttpClient = OkHttpClient()) : IResolveDid {

    override suspend fun send(options: IResolveDid.Options): IResolveDid.Response =
        withContext(Dispatchers.IO) {
            val did = options.did
            require(did.startsWith("did:")) { "Invalid DID format" }

            val parts = did.split(":")
            // At least three colon-separated segments are needed, so "did:key" alone is rejected
            // while "did:web:a.com" passes; parts[1] is the method name.
            require(parts.size >= 3) { "Invalid DID format" }

            // Unknown methods throw IllegalStateException, while malformed input above throws
            // IllegalArgumentException from require.
            val doc: JsonObject = when (parts[1]) {
                "key" -> resolveDidKey(did)
                "web" -> resolveDidWeb(did)
                else -> throw IllegalStateException("Unsupported DID method: ${parts[1]}")
            }
            object : IResolveDid.Response {
                /**
                 * The Optional is never empty here, because every failure path throws before this
                 * point.
                 */
                override fun document(): Optional<JsonObject> = Optional.of(doc)
            }
        }

    // Build a minimal DID Document using JsonObjectBuilder
    private fun buildDidDocument(did: String, vm: JsonObject): JsonObject =
        buildJsonObject {
            // Only id and a single-entry verificationMethod array are emitted, with no
            // authentication or other relationship lists.
            put("id", JsonPrimitive(did))
            put("verificationMethod", buildJsonArray { add(vm) })
        }

    // Build a verificationMethod entry embedding the JWK as a JSON object
    private fun buildVerificationMethod(did: String, jwk: JWK): JsonObject {
        // The Nimbus JWK is serialised to text and reparsed so that it can be embedded as a
        // kotlinx JSON tree.
        val jwkJsonNode = Json.parseToJsonElement(jwk.toJSONString()).jsonObject
        return buildJsonObject {
            // The fragment is always keys-1, since the document carries exactly one method.
            put("id", JsonPrimitive("$did#keys-1"))
            put("type", JsonPrimitive("JsonWebKey2020"))
            put("controller", JsonPrimitive(did))
            put("publicKeyJwk", jwkJsonNode)
        }
    }

    // ========================== did:key ==========================
    private fun resolveDidKey(did: String): JsonObject {
        require(did.startsWith("did:key:z")) { "Invalid did:key" }
        // Only the z multibase prefix (base58btc) is accepted, and it is stripped before decoding.
        val mb = did.removePrefix("did:key:z")
        val raw = Base58Btc.decode(mb) ?: error("Base58BTC decode failed")

        // Example: Ed25519 keys begin with bytes 0xED 0x01; the first gives 0x6D with the
        // continuation bit set and the second adds 1 shl 7 = 0x80, so codec is 0xED and two bytes
        // are consumed.
        val d = readVarint(raw)
        val codec = d.first
        // Everything after the varint is key material; for the EC codecs it must start with a 0x02
        // or 0x03 prefix byte, which their builders require.
        val keyBytes = raw.copyOfRange(d.second, raw.size)

        val jwk: JWK = when (codec.toInt()) {
            0xED -> okpJwk(Curve.Ed25519, keyBytes)                    // Ed25519
            0xEC -> okpJwk(Curve.X25519, keyBytes)                     // X25519
            0xE7 -> ecJwkFromSecp256k1Compressed(keyBytes)             // secp256k1 compressed
            // Two-byte codecs decode the same way: bytes 0x80 0x24 give 0 or (0x24 shl 7) =
            // 0x1200, which selects P-256.
            0x1200 -> ecJwkFromNistCompressed(Curve.P_256, keyBytes)   // P-256 compressed
            0x1201 -> ecJwkFromNistCompressed(Curve.P_384, keyBytes)   // P-384 compressed
            0x1202 -> ecJwkFromNistCompressed(Curve.P_521, keyBytes)   // P-521 compressed
            0xEB51 -> parseEmbeddedJwkJson(keyBytes)                   // Jwk JSON
            else -> error("Unsupported multicodec: 0x${codec.toString(16)}")
        }
        return buildDidDocument(did, buildVerificationMethod(did, jwk))
    }

    // ========================== did:web ==========================
    private suspend fun resolveDidWeb(did: String): JsonObject {
        // Everything after did:web: up to any fragment becomes host and path, with colons turned
        // into slashes, e.g. did:web:example.com:user:alice becomes example.com/user/alice.
        val domainAndPath = did.removePrefix("did:web:").substringBefore("#").replace(":", "/")
        val url = if (domainAndPath.contains("/")) "https://$domainAndPath/did.json" else "https://$domainAndPath/.well-known/did.json"
        val req = Request.Builder().url(url).get().build()
        // use closes the response on every path, including the non-local return of the parsed body
        // from inside the lambda.
        http.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) error("Network error: HTTP ${resp.code} for $url")
            val body = resp.body?.string() ?: error("Empty body from $url")
            // A body that parses but is not a JSON object makes the jsonObject accessor throw.
            return Json.parseToJsonElement(body).jsonObject
        }
    }

    // ========================== helpers ==========================
    private fun okpJwk(curve: Curve, rawPub: ByteArray): JWK =
        OctetKeyPair.Builder(curve, Base64URL.encode(rawPub)).build()

    /**
     * Key bytes for the JWK-JSON codec are read as UTF-8 JSON text and parsed by Nimbus, so any
     * key type Nimbus supports can come back.
     */
    private fun parseEmbeddedJwkJson(jsonBytes: ByteArray): JWK =
        JWK.parse(String(jsonBytes, Charsets.UTF_8))

    // Short Weierstrass curve y^2 = x^3 + a*x + b over the prime field p
    private interface PrimeCurveSpec {
        val p: BigInteger
        val a: BigInteger
        val b: BigInteger
        // Fixed byte length that each affine coordinate is padded or cut to for the JWK x and y.
        val coordBytes: Int
    }

    /**
     * Parameter sets for the three NIST curves, picked by decompressNistPoint from the Nimbus
     * Curve.
     */
    private object NistCurves {
        val P256: PrimeCurveSpec = object : PrimeCurveSpec {
            override val p = BigInteger("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF", 16)
            // a is given as a full hex value and brought into the range 0..p-1 by the
            // subtract-and-mod step.
            override val a = BigInteger("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFC", 16).subtract(p).mod(p)
            override val b = BigInteger("5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B", 16)
            override val coordBytes = 32
        }
        val P384: PrimeCurveSpec = object : PrimeCurveSpec {
            override val p = BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFF", 16)
            // a is computed as p - 3, which is -3 reduced mod p.
            override val a = p.subtract(BigInteger.valueOf(3)).mod(p)
            override val b = BigInteger("B3312FA7E23EE7E4988E056BE3F82D19181D9C6EFE8141120314088F5013875AC656398D8A2ED19D2A85C8EDD3EC2AEF", 16)
            override val coordBytes = 48
        }
        val P521: PrimeCurveSpec = object : PrimeCurveSpec {
            override val p = BigInteger("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", 16)
            override val a = p.subtract(BigInteger.valueOf(3)).mod(p)
            override val b = BigInteger("0051953EB9618E1C9A1F929A21A0B68540EEA2DA725B99B315F3B8B489918EF109E156193951EC7E937B1652C0BD3BB1BF073573DF883D2C34F1EF451FD46B503F00", 16)
            // 66 bytes, because 521-bit coordinates need more than 65 bytes (520 bits).
            override val coordBytes = 66
        }
    }

    private fun decompressNistPoint(curve: Curve, compressed: ByteArray): Pair<ByteArray, ByteArray> {
        val spec = when (curve) {
            Curve.P_256 -> NistCurves.P256
            Curve.P_384 -> NistCurves.P384
            Curve.P_521 -> NistCurves.P521
            else -> error("Unsupported NIST curve: $curve")
        }
        // Only the curve parameters differ; the decompression arithmetic is shared with secp256k1.
        return decompressPrimeCurve(spec, compressed)
    }

    private fun ecJwkFromNistCompressed(curve: Curve, compressed: ByteArray): JWK {
        // Compressed points start with 0x02 or 0x03, and decompressPrimeCurve reads that byte as
        // the parity flag for y.
        require(compressed.isNotEmpty() && (compressed[0] == 0x02.toByte() || compressed[0] == 0x03.toByte())) {
            "Invalid compressed EC point"
        }
        val (x, y) = decompressNistPoint(curve, compressed)
        return ECKey.Builder(curve, Base64URL.encode(x), Base64URL.encode(y)).build()
    }

    /**
     * Sign flag 1 reads the bytes as an unsigned big-endian number, so a leading 0xFF byte does
     * not make it negative.
     */
    private fun toUnsignedBigInt(bytes: ByteArray): BigInteger = BigInteger(1, bytes)
    private fun toFixedLength(value: BigInteger, len: Int): ByteArray {
        val raw = value.toByteArray()
        // BigInteger.toByteArray adds a zero sign byte when the top bit is set, so that byte is
        // dropped first.
        val trimmed = if (raw.firstOrNull() == 0.toByte()) raw.drop(1).toByteArray() else raw
        // Longer values keep only their last len bytes.
        if (trimmed.size >= len) return trimmed.copyOfRange(trimmed.size - len, trimmed.size)
        val res = ByteArray(len)
        // Shorter values are left-padded with zeros, e.g. 0x80 with len 2: toByteArray gives
        // [0x00,0x80], trimming gives [0x80], and padding gives [0x00,0x80].
        System.arraycopy(trimmed, 0, res, res.size - trimmed.size, trimmed.size)
        return res
    }

    /**
     * Decodes an unsigned LEB128 varint: seven bits per byte, lowest group first, with the high
     * bit meaning more follows. It returns the value and the byte count; empty input gives (0, 0),
     * and if no byte ends the varint every byte counts as consumed.
     */
    private fun readVarint(bytes: ByteArray): Pair<Long, Int> {
        var result = 0L
        var shift = 0
        var consumed = 0
        for (b in bytes) {
            val v = b.toInt() and 0x7F
            result = result or (v.toLong() shl shift)
            consumed++
            if ((b.toInt() and 0x80) == 0) break
            shift += 7
        }
        return result to consumed
    }

    /**
     * Here a is zero, so the a*x term drops out of the curve equation.
     */
    private object Secp256k1 : PrimeCurveSpec {
        override val p = BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F", 16)
        override val a: BigInteger = BigInteger.ZERO
        override val b: BigInteger = BigInteger.valueOf(7)
        override val coordBytes = 32
    }

    private fun decompressSecp256k1(compressed: ByteArray): Pair<ByteArray, ByteArray> =
        decompressPrimeCurve(Secp256k1, compressed)

    private fun decompressPrimeCurve(spec: PrimeCurveSpec, compressed: ByteArray): Pair<ByteArray, ByteArray> {
        val prefix = compressed[0]
        val xBig = toUnsignedBigInt(compressed.copyOfRange(1, compressed.size))
        val p = spec.p
        val a = spec.a
        val b = spec.b
        // ySq = x^3 + a*x + b mod p, the right-hand side of the curve equation.
        val ySq = xBig.modPow(BigInteger.valueOf(3), p).add(a.multiply(xBig).mod(p)).add(b).mod(p)
        val y = modularSqrt(ySq, p) ?: error("No square root mod p")
        val wantOdd = (prefix == 0x03.toByte())
        // The two roots are y and p - y, one odd and one even since p is odd, so this picks the
        // root matching the prefix: 0x02 wants even, 0x03 wants odd.
        val yFinal = if (y.testBit(0) == wantOdd) y else p.subtract(y)
        // Both coordinates come back at the curve's fixed width, as the JWK x and y expect.
        return toFixedLength(xBig, spec.coordBytes) to toFixedLength(yFinal, spec.coordBytes)
    }

    private fun ecJwkFromSecp256k1Compressed(compressed: ByteArray): JWK {
        require(compressed.isNotEmpty() && (compressed[0] == 0x02.toByte() || compressed[0] == 0x03.toByte())) {
            "Invalid secp256k1 compressed point"
        }
        val (x, y) = decompressSecp256k1(compressed)
        return ECKey.Builder(Curve.SECP256K1, Base64URL.encode(x), Base64URL.encode(y)).build()
    }

    // Tonelli-Shanks square root modulo an odd prime; null when no root exists
    private fun modularSqrt(value: BigInteger, p: BigInteger): BigInteger? {
        // Zero is its own root and is returned early.
        if (value.signum() == 0) return BigInteger.ZERO
        check(p.testBit(0)) { "Modulus not odd prime" }
        // When p mod 4 is 3, value^((p+1)/4) is the root directly; each prime in this file ends in
        // hex F, so every curve here takes this branch.
        if (p.and(BigInteger.valueOf(3)) == BigInteger.valueOf(3)) {
            return value.modPow(p.add(BigInteger.ONE).shiftRight(2), p)
        }
        var s = 0
        // Writes p - 1 as q * 2^s with q odd.
        var q = p - BigInteger.ONE
        while (q.and(BigInteger.ONE) == BigInteger.ZERO) { q = q.shiftRight(1); s++ }
        if (s == 1) return value.modPow(p.add(BigInteger.ONE).shiftRight(2), p)
        var z = BigInteger.valueOf(2)
        // Searches for a quadratic non-residue z: by Euler's criterion, z^((p-1)/2) equals p-1
        // exactly for non-residues.
        while (z.modPow((p - BigInteger.ONE).shiftRight(1), p) != p - BigInteger.ONE) { z = z.add(BigInteger.ONE) }
        var c = z.modPow(q, p)
        var t = value.modPow(q, p)
        // The loop starts with c = z^q, t = value^q and r = value^((q+1)/2), so r^2 = t * value
        // holds throughout the loop.
        var r = value.modPow((q.add(BigInteger.ONE)).shiftRight(1), p)
        var i: Int
        var m = s
        while (true) {
            if (t == BigInteger.ONE) return r
            var valJ = t.modPow(BigInteger.valueOf(2), p)
            i = 1
            // Finds the least i with t^(2^i) = 1; reaching m means value is a non-residue, so null
            // is returned.
            while (valJ != BigInteger.ONE) {
                valJ = valJ.modPow(BigInteger.valueOf(2), p)
                i++
                if (i == m) return null
            }
            // bpow = c^(2^(m-i-1)); multiplying r by it and t by its square keeps r^2 = t * value
            // while shrinking the order of t.
            val bpow = c.modPow(BigInteger.ONE.shiftLeft(m - i - 1), p)
            r = r.multiply(bpow).mod(p)
            c = bpow.modPow(BigInteger.valueOf(2), p)
            t = t.multiply(c).mod(p)
            m = i
        }
    }
}
