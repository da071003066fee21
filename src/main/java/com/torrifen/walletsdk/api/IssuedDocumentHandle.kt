/*
 * Wraps a wallet-issued document and answers display and signing questions about it. Credential
 * name lookups try the rendering bundle first, then the VCT type metadata display entries, then
 * the document's own name. Issuer names come from the issuer metadata instead. Claim getters read
 * the SD-JWT VC data, rebuild its claims and then read from vc.credentialSubject, returning null
 * when any step along that path is missing. Signing goes either through the first credential's
 * secure area or through the document's consuming sign call.
 */
package com.torrifen.walletsdk.api

import com.torrifen.walletsdk.model.CredentialRenderingBundle
import com.torrifen.walletsdk.model.VctTypeMetadataDTO
import eu.europa.ec.eudi.wallet.document.IssuedDocument
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcData
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.multipaz.credential.SecureAreaBoundCredential
import org.multipaz.crypto.EcSignature
import org.multipaz.prompt.UnlockReason

class IssuedDocumentHandle internal constructor(
    internal val delegate: IssuedDocument,
    val metadata: VctTypeMetadataDTO? = null,
    val renderingBundle: CredentialRenderingBundle? = null,
) {
    private val json = Json { ignoreUnknownKeys = true }

    fun checkVct(vct: String): Boolean {
        // Returns false for any format that is not SD-JWT VC, because the safe cast yields null
        // and null never equals a String.
        return (delegate.format as? SdJwtVcFormat)?.vct == vct
    }

    suspend fun credSdJwt(): String {
        return getCredentials().issuerProvidedData.decodeToString()
    }

    fun getIdFullName(): String? = credentialSubjectJson?.get("name")?.jsonPrimitive?.contentOrNull

    /**
     * Tries the three key spellings in this order, and the first present string wins. A value that
     * is not a JSON primitive throws instead of falling through to the next key.
     */
    fun getIdBirthDate(): String? =
        credentialSubjectJson?.get("date_of_birth")?.jsonPrimitive?.contentOrNull
            ?: credentialSubjectJson?.get("birth_date")?.jsonPrimitive?.contentOrNull
            ?: credentialSubjectJson?.get("birthDate")?.jsonPrimitive?.contentOrNull

    /**
     * Fallback order is bundle name, exact locale match, base-language match, first display entry,
     * metadata name and then the document name. Blank values are skipped at every step, so a blank
     * document name yields null.
     */
    fun localizedName(languageCode: String): String? {
        renderingBundle?.name(languageCode)?.takeIf { it.isNotBlank() }?.let { return it }

        metadata?.display?.let { displays ->
            displays.firstOrNull { it.locale.equals(languageCode, ignoreCase = true) }?.name?.takeIf { it.isNotBlank() }?.let { return it }
            // For example, "de-AT" becomes "de", which matches display locales "de" or "de-DE".
            val baseLang = languageCode.substringBefore("-")
            displays.firstOrNull { it.locale.substringBefore("-").equals(baseLang, ignoreCase = true) }?.name?.takeIf { it.isNotBlank() }?.let { return it }
            displays.firstOrNull()?.name?.takeIf { it.isNotBlank() }?.let { return it }
        }

        metadata?.name?.takeIf { it.isNotBlank() }?.let { return it }
        return getDisplayName().ifBlank { null }
    }

    /**
     * putIfAbsent makes the bundle's name win over the metadata name for the same locale, and
     * LinkedHashMap keeps the order in which locales were first seen.
     */
    fun localizedNames(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        renderingBundle?.localized?.forEach { entry ->
            if (!entry.name.isNullOrBlank()) {
                result.putIfAbsent(entry.locale, entry.name)
            }
        }
        metadata?.display?.forEach { entry ->
            if (!entry.name.isNullOrBlank()) {
                result.putIfAbsent(entry.locale, entry.name)
            }
        }
        return result
    }

    fun issuerDisplayName(languageCode: String): String? {
        val displays = delegate.issuerMetadata?.issuerDisplay
        if (displays.isNullOrEmpty()) return null
        // Compares only Locale.language, so a code such as "en-US" can match only in the
        // base-language step below. Entries with a null locale never match.
        return displays.firstOrNull { it.locale?.language.equals(languageCode, ignoreCase = true) }?.name?.takeIf { it.isNotBlank() }
            ?: run {
                val baseLang = languageCode.substringBefore("-")
                displays.firstOrNull { it.locale?.language.equals(baseLang, ignoreCase = true) }?.name?.takeIf { it.isNotBlank() }
            }
            ?: displays.firstOrNull()?.name?.takeIf { it.isNotBlank() }
    }

    /**
     * Sign bytes using the key of the document's first credential.
     */
    suspend fun sign(
        dataToSign: ByteArray,
        unlockReason: UnlockReason = UnlockReason.Unspecified,
    ): EcSignature {
        val credential = getCredentials()
        // Throws IllegalArgumentException when the first credential is not certified.
        require(credential.isCertified) { "Document has no credentials" }
        // The key alias may not be initialized yet; reading it can throw.
        check(runCatching { credential.alias }.isSuccess) {
            "SecureAreaBoundCredential does not expose key alias (keyAlias/alias)."
        }
        // The alias is read again here after the probe above has shown that reading it succeeds.
        return credential.secureArea.sign(
            alias = credential.alias,
            dataToSign = dataToSign,
            unlockReason = unlockReason,
        )
    }

    /**
     * Get the first credential of this document.
     */
    suspend fun getCredentials(): SecureAreaBoundCredential {
        // Throws when the document has no credentials. Only the first credential is ever used by
        // this class.
        return delegate.credentials().first()
    }

    /**
     * Get remaining presentation count for this document.
     */
    suspend fun getRemainingUses(): Int? {
        return delegate.remainingUses()
    }

    /**
     * Sign the input with a credential of this document that is consumed by the signing.
     */
    suspend fun signConsumingCredential(signingInput: ByteArray): EcSignature {
        // A failed Result is rethrown as its own exception.
        return delegate.signConsumingCredential(signingInput).getOrThrow()
    }

    // SD-JWT specific helpers:
    fun getSdJwtVc(): String? = data?.sdJwtVc

    val data: SdJwtVcData?
        get() = delegate.data as? SdJwtVcData

    val credentialSubjectJson: JsonObject?
        get() = getVcJson()?.get("credentialSubject")?.jsonObject

    val recreatedClaims: JsonObject?
        get() = data?.let { runCatching { it.recreatedClaimsJsonOrNull() }.getOrNull() }

    fun getVcJson(): JsonObject? {
        return recreatedClaims?.get("vc")?.jsonObject
    }

    fun getIdentity(): String? = credentialSubjectJson?.get("identity")?.jsonPrimitive?.contentOrNull

    fun getFormat(): String = delegate.format.toString()

    /**
     * Falls back to a fixed label, whereas issuerDisplayName returns null.
     */
    fun getIssuerName(): String = delegate.issuerMetadata?.issuerDisplay?.firstOrNull()?.name ?: "Unknown issuer"

    fun getId(): String = delegate.id

    /**
     * Expose the VCT for SD-JWT VC documents only.
     */
    fun getVct(): String? = (delegate.format as? SdJwtVcFormat)?.vct

    fun getDisplayName(): String {
        return delegate.name
    }
}
