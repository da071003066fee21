/*
 * Converts the wallet library's TransactionLog records into WalletTransactionEvent objects and
 * passes them to the injected WalletTransactionLogger. Issuance and signing logs get documents
 * rebuilt from their JSON metadata strings. Presentation logs are first parsed by the library so
 * each credential's claims, format and display names can be read, and they fall back to the
 * metadata path when that parse fails. Presentation events also consume the one-shot relying party
 * name and per-type claim labels held in PresentationState. They pair each credential with a key
 * binding JWT taken from the raw response by list position.
 */
package wallet.transactionlog

import eu.europa.ec.eudi.wallet.transactionLogging.TransactionLogger
import eu.europa.ec.eudi.wallet.transactionLogging.TransactionLog
import eu.europa.ec.eudi.wallet.transactionLogging.presentation.PresentedClaim
import eu.europa.ec.eudi.wallet.document.format.DocumentFormat
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import eu.europa.ec.eudi.wallet.document.format.MsoMdocFormat
import com.torrifen.walletsdk.api.logging.WalletKeyBinding
import com.torrifen.walletsdk.api.logging.WalletPresentedClaim
import com.torrifen.walletsdk.api.logging.WalletTransactionDocument
import com.torrifen.walletsdk.api.logging.WalletTransactionEvent
import com.torrifen.walletsdk.api.logging.WalletTransactionLogger
import com.torrifen.walletsdk.api.logging.WalletTransactionRelyingParty
import com.torrifen.walletsdk.api.logging.WalletTransactionStatus
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.nimbusds.jwt.SignedJWT

class TransactionLogAdapter(
    private val delegate: WalletTransactionLogger
) : TransactionLogger {

    /**
     * Conversion runs first and outside any guard, so its exceptions still propagate to the
     * caller.
     */
    override fun log(transactionLog: TransactionLog) {
        val event = transactionLog.toTransactionEvent()
        // Exceptions thrown by the delegate are caught and dropped, so a failing sink never
        // reaches the library's caller.
        runCatching { delegate.log(event) }
    }

    private companion object {
        /**
         * A name from this set hides a claim when it appears anywhere in the lowercased path, so
         * ["cnf","jwk"] is dropped along with everything under cnf.
         */
        val METADATA_CLAIM_NAMES = setOf("cnf", "status", "_sd", "type")
        /**
         * A name from this set hides a claim only when it is the last path element:
         * ["address","id"] is dropped, while ["id","number"] is kept.
         */
        val STANDARD_CLAIM_NAMES = setOf(
            "iss",
            "iat",
            "exp",
            "nbf",
            "jti",
            "sub",
            "vct",
            "_sd",
            "_sd_alg",
            "@context",
            "id"
        )
    }

    private val json = Json { ignoreUnknownKeys = true }

    private fun TransactionLog.toTransactionEvent(): WalletTransactionEvent {
        // Each call creates a fresh random id, so converting the same log twice yields two events
        // with different ids.
        val id = UUID.randomUUID().toString()
        val status = toTransactionStatus(status)
        return when (type) {
            TransactionLog.Type.Presentation -> buildPresentationEvent(id, status)
            TransactionLog.Type.Issuance -> WalletTransactionEvent.Issuance(
                id = id,
                timestamp = timestamp,
                status = status,
                documents = buildDocuments()
            )
            TransactionLog.Type.Signing -> WalletTransactionEvent.Signing(
                id = id,
                timestamp = timestamp,
                status = status,
                documents = buildDocuments()
            )
        }
    }

    private fun toTransactionStatus(status: TransactionLog.Status): WalletTransactionStatus {
        return when (status) {
            TransactionLog.Status.Incomplete -> WalletTransactionStatus.Incomplete
            TransactionLog.Status.Completed -> WalletTransactionStatus.Completed
            TransactionLog.Status.Error -> WalletTransactionStatus.Error
        }
    }

    private fun TransactionLog.buildPresentationEvent(
        id: String,
        status: WalletTransactionStatus
    ): WalletTransactionEvent.Presentation {
        val parsed = runCatching {
            eu.europa.ec.eudi.wallet.transactionLogging.presentation.parsing.parsePresentationTransactionLog(this)
        }.getOrNull()
        // Both PresentationState getters clear on read. These values are therefore consumed by
        // this event even when parsing fails and the fallback path never uses the labels.
        val requestedRelyingParty = PresentationState.relyingParty
        val relyingParty = parsed?.relyingParty ?: relyingParty
        // A non-blank name from PresentationState wins; otherwise the relying party's own
        // non-blank name is used. For example, a stored "" with a parsed name "Shop" gives "Shop".
        val resolvedRelyingParty = requestedRelyingParty?.takeIf { it.isNotBlank() }
            ?: relyingParty?.name?.takeIf { it.isNotBlank() }
        val claimLabels = PresentationState.claimLabels
        val keyBindings = parseKeyBindings(rawResponse)
        val credentials = parsed?.documents
        val documents = if (credentials != null) {
            // Credentials and key bindings are matched only by index. The third credential gets
            // the third key binding, or null when the response held fewer.
            credentials.mapIndexed { index, credential ->
                val issuer = credential.metadata?.display?.firstOrNull()?.name
                val format = credential.format
                val vct = (format as? SdJwtVcFormat)?.vct
                val docType = (format as? MsoMdocFormat)?.docType
                // The key is vct for SD-JWT VC or docType for mdoc, and it selects this
                // credential's label list from claimLabels.
                val typeKey = vct ?: docType
                val labels = if (typeKey != null) claimLabels?.get(typeKey) else null
                WalletTransactionDocument(
                    format = credentialFormat(credential.format),
                    vct = vct,
                    docType = docType,
                    displayName = issuer,
                    claims = applyClaimLabels(buildPresentedClaims(credential.claims), labels),
                    keyBinding = keyBindings.getOrNull(index),
                    issuerName = credential.metadata?.issuerDisplay?.firstOrNull()?.name
                )
            }
        } else {
            // Without a parsed log, documents come only from the metadata JSON, and no claims or
            // key binding are passed to them.
            buildDocuments()
        }

        return WalletTransactionEvent.Presentation(
            id = id,
            timestamp = timestamp,
            status = status,
            relyingParty = if (resolvedRelyingParty != null) {
                // isVerified comes from the relying party object even when the name came from
                // PresentationState. It is false when there is no such object.
                WalletTransactionRelyingParty(
                    name = resolvedRelyingParty,
                    isVerified = relyingParty?.isVerified ?: false
                )
            } else {
                // This branch is reached only when no non-blank name exists. A relying party with
                // a blank name is still reported as it is, and with no relying party the field is
                // null.
                relyingParty?.let { WalletTransactionRelyingParty(it.name, it.isVerified) }
            },
            documents = documents
        )
    }

    /**
     * Claims are filtered in order. Skipped paths go first, then blank values and the literal
     * "VerifiableCredential", then label=value pairs already emitted. Two claims both shown as
     * "Name=x" yield one entry, which changes the count that applyClaimLabels compares against.
     */
    private fun buildPresentedClaims(claims: List<PresentedClaim>): List<WalletPresentedClaim> {
        val seen = mutableSetOf<String>()
        return claims.mapNotNull { claim ->
            if (claim.isSkippedClaim()) return@mapNotNull null
            val value = claim.claimValueAsString().trim()
            if (value.isBlank() || value == "VerifiableCredential") return@mapNotNull null
            val label = claim.claimDisplayName()
            val dedupeKey = "$label=$value"
            if (!seen.add(dedupeKey)) return@mapNotNull null
            WalletPresentedClaim(label = label, value = value)
        }
    }

    private fun PresentedClaim.isSkippedClaim(): Boolean {
        // Matching ignores case, so a path ["Address","CNF"] is skipped just like
        // ["address","cnf"].
        val normalizedPath = path.map { it.lowercase() }
        val name = normalizedPath.lastOrNull()
        return normalizedPath.any { it in METADATA_CLAIM_NAMES } || name in STANDARD_CLAIM_NAMES
    }

    private fun PresentedClaim.claimValueAsString(): String {
        // When value is null, the string form of rawValue is used instead.
        val primitive = value ?: return rawValue.toString()
        // Every branch ends in toString() apart from the String case, so the result always equals
        // primitive.toString().
        return when (primitive) {
            is String -> primitive
            is Boolean -> primitive.toString()
            is Number -> primitive.toString()
            else -> primitive.toString()
        }
    }

    private fun PresentedClaim.claimDisplayName(): String {
        val language = Locale.getDefault().language
        val names = metadata?.display
        // With default language "de" and display entries for en and de, the de name wins. Entries
        // with a null locale never match. A blank match falls through to the first entry's name,
        // then to the last path element, then to "—".
        val localized = names?.firstOrNull { it.locale?.language.equals(language, ignoreCase = true) }?.name
        if (!localized.isNullOrBlank()) return localized
        val fallback = names?.firstOrNull()?.name
        if (!fallback.isNullOrBlank()) return fallback
        val name = path.lastOrNull()
        return if (name.isNullOrBlank()) "—" else name
    }

    private fun TransactionLog.buildDocuments(): List<WalletTransactionDocument> {
        // metadata holds one JSON string per document, and any entry that does not parse as a JSON
        // object is skipped.
        val docs = metadata ?: emptyList()
        return docs.mapNotNull { doc ->
            val root = runCatching { json.parseToJsonElement(doc).jsonObject }.getOrNull() ?: return@mapNotNull null
            val format = root["format"]?.jsonPrimitive?.contentOrNull
            // issuerMetadata is itself a JSON string embedded in the JSON, so it is parsed a
            // second time.
            val issuerMetadata = root["issuerMetadata"]?.jsonPrimitive?.contentOrNull
            val metadata = issuerMetadata?.let {
                runCatching { json.parseToJsonElement(it).jsonObject }.getOrNull()
            }

            val configId = metadata
                ?.get("documentConfigurationIdentifier")
                ?.jsonPrimitive
                ?.contentOrNull

            // The configuration identifier becomes vct for "vc+sd-jwt" or "dc+sd-jwt" and docType
            // for "mso_mdoc", ignoring case. Any other or missing format leaves both null.
            val vct = configId?.takeIf { format.isSdJwtFormat() }
            val docType = configId?.takeIf { format.isMsoMdocFormat() }
            val issuer = metadata?.extractDisplayName()
            val issuerName = metadata?.extractIssuerName()

            WalletTransactionDocument(
                format = format,
                vct = vct,
                docType = docType,
                displayName = issuer,
                issuerName = issuerName
            )
        }
    }

    /**
     * This maps every SdJwtVcFormat credential to "vc+sd-jwt". Formats other than these two fall
     * back to the class's simple name.
     */
    private fun credentialFormat(format: DocumentFormat): String {
        return when (format) {
            is SdJwtVcFormat -> "vc+sd-jwt"
            is MsoMdocFormat -> "mso_mdoc"
            else -> format::class.simpleName ?: "unknown"
        }
    }

    private fun String?.isMsoMdocFormat(): Boolean {
        return this.equals("mso_mdoc", ignoreCase = true)
    }

    private fun String?.isSdJwtFormat(): Boolean {
        return this.equals("vc+sd-jwt", ignoreCase = true) ||
            this.equals("dc+sd-jwt", ignoreCase = true)
    }

    private fun JsonObject.extractDisplayName(): String? {
        val displayArray = this["display"] as? JsonArray ?: return null
        val first = displayArray.firstOrNull()?.jsonObject ?: return null
        return first["name"]?.jsonPrimitive?.contentOrNull
    }

    private fun JsonObject.extractIssuerName(): String? {
        val issuerDisplay = this["issuerDisplay"] as? JsonArray ?: return null
        val first = issuerDisplay.firstOrNull()?.jsonObject ?: return null
        val name = first["name"]?.jsonPrimitive?.contentOrNull
        // Blank issuer names become null here; extractDisplayName returns its name without that
        // check.
        return name?.takeIf { it.isNotBlank() }
    }

    private fun parseKeyBindings(
        rawResponse: ByteArray?
    ): List<WalletKeyBinding?> {
        // Each failure returns an empty list, which leaves every document's keyBinding null.
        if (rawResponse == null) return emptyList()
        val root = runCatching {
            json.parseToJsonElement(rawResponse.toString(Charsets.UTF_8)).jsonObject
        }.getOrNull() ?: return emptyList()
        // Both the camelCase and snake_case keys are accepted, with camelCase tried first.
        val presentations = root["verifiablePresentations"]
            ?: root["verifiable_presentations"]
            ?: return emptyList()

        return presentations.flattenStrings().map { presentation ->
            buildKeyBinding(extractKeyBindingJwt(presentation))
        }
    }

    // The key binding JWT is the last '~'-separated segment and must have three '.'-separated parts.
    private fun extractKeyBindingJwt(presentation: String): String? {
        // For example, "a~b~x.y.z~" becomes "a~b~x.y.z", and its last segment "x.y.z" is returned.
        // "a~b~" leaves "b" and gives null, and a string without '~' has one segment and gives
        // null.
        val segments = presentation.trim().trimEnd('~').split("~")
        if (segments.size < 2) return null
        val lastSegment = segments.last().trim()
        return if (lastSegment.split(".").size == 3) lastSegment else null
    }

    private fun buildKeyBinding(compactJwt: String?): WalletKeyBinding? {
        val trimmed = compactJwt?.trim()?.takeIf { it.isNotBlank() } ?: return null
        return WalletKeyBinding(
            compactJwt = trimmed,
            claims = buildKeyBindingClaims(trimmed)
        )
    }

    private fun buildKeyBindingClaims(jwt: String): List<WalletPresentedClaim> {
        // Claims are copied in the order alg, aud, nonce, iat, sd_hash. A JWT that does not parse
        // contributes an empty list.
        val signed = runCatching { SignedJWT.parse(jwt) }.getOrNull() ?: return emptyList()
        val claims = mutableListOf<WalletPresentedClaim>()
        addClaim(claims, "alg", signed.header.algorithm?.name)
        val claimsSet = signed.jwtClaimsSet
        // Several audiences are joined as "a, b", and an empty audience list adds nothing.
        val audience = claimsSet.audience?.takeIf { it.isNotEmpty() }?.joinToString(", ")
        addClaim(claims, "aud", audience)
        // getStringClaim throws when the claim is not a string, so a non-string nonce is omitted
        // rather than failing.
        addClaim(claims, "nonce", runCatching { claimsSet.getStringClaim("nonce") }.getOrNull())
        val issuedAt = claimsSet.issueTime?.toInstant()?.let {
            // ISO_INSTANT renders the issue time in UTC with a trailing Z.
            DateTimeFormatter.ISO_INSTANT.format(it)
        }
        addClaim(claims, "iat", issuedAt)
        addClaim(claims, "sd_hash", runCatching { claimsSet.getStringClaim("sd_hash") }.getOrNull())
        return claims
    }

    private fun addClaim(
        claims: MutableList<WalletPresentedClaim>,
        name: String,
        value: String?
    ) {
        // Null, empty or whitespace-only values add no entry, so missing JWT fields leave gaps
        // instead of blank claims.
        val clean = value?.trim()?.takeIf { it.isNotEmpty() } ?: return
        claims.add(WalletPresentedClaim(label = name, value = clean))
    }

    /**
     * An object with a non-blank "value" counts as one string, and other objects recurse into
     * their values. Arrays go only one level deep: {"a":["p1",{"value":"p2"}]} yields ["p1","p2"],
     * while nested arrays are dropped.
     */
    private fun JsonElement.flattenStrings(): List<String> {
        return when (this) {
            is JsonObject -> extractStringValue()?.let { listOf(it) }
                ?: values.flatMap { it.flattenStrings() }
            is JsonArray -> mapNotNull { it.extractStringValue() }
            else -> listOfNotNull(extractStringValue())
        }
    }

    private fun JsonElement.extractStringValue(): String? {
        val value = when (this) {
            is JsonObject -> this["value"]?.jsonPrimitive?.contentOrNull
            else -> runCatching { jsonPrimitive.contentOrNull }.getOrNull()
        }
        return value?.takeIf { it.isNotBlank() }
    }

    private fun applyClaimLabels(
        claims: List<WalletPresentedClaim>,
        labels: List<String>?
    ): List<WalletPresentedClaim> {
        val cleanLabels = labels?.filter { it.isNotBlank() }.orEmpty()
        // Labels replace claim labels by position only when the count of non-blank labels equals
        // the claim count. With three claims and labels ["A","","B","C"], the claims are
        // relabelled A, B, C. Two labels against three claims leave the claims untouched.
        if (cleanLabels.size != claims.size) return claims
        return claims.mapIndexed { index, claim ->
            claim.copy(label = cleanLabels[index])
        }
    }

}
