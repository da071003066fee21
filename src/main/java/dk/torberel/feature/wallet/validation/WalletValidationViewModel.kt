/*
 * Drives the wallet validation screens from one state flow plus one event flow. A scanned payload
 * is decoded locally into displayable claims, with no network call. A new sign-in URL resets the
 * state and drops any stored session. preparePresentationIfNeeded then fetches a session for that
 * URL once, stores it in session and fills requestData. submitPresentation sends that stored
 * session and reports its redirect through events, so it only succeeds after a successful prepare
 * for the current URL.
 */
package dk.torberel.feature.wallet.validation

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class WalletValidationViewModel(
    private val validationWalletClient: WalletValidationService,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(WalletValidationUiState())
    val uiState: StateFlow<WalletValidationUiState> = mutableUiState.asStateFlow()
    /**
     * Redirect URIs are one-shot events with room for one buffered value; tryEmit never suspends,
     * and if no collector is subscribed the emitted value is not kept.
     */
    private val mutableEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()
    /**
     * Set only by a successful prepare, cleared by updateSignInUrl, and read by
     * submitPresentation.
     */
    private var session: ValidationPresentationSession? = null
    
    fun handleScannedPayload(payload: String) {
        // Parsing never throws; any malformed payload becomes CredentialData.EMPTY.
        val parsed = parseScannedCredential(payload)
        mutableUiState.update { it.copy(scannedCredentialData = parsed) }
    }

    fun updateSignInUrl(url: String) {
        // Reset prepared state when a (new) validation request is received
        mutableUiState.update {
            // Clearing hasPreparedCurrentUrl is what lets preparePresentationIfNeeded run again
            // for the new URL.
            it.copy(
                viewState = ValidationStatus.Idle,
                requestData = RequestData.EMPTY,
                scannedSignInUrl = url,
                isPreparing = false,
                hasPreparedCurrentUrl = false
            )
        }
        // Ensure any previously prepared session is dropped
        session = null
    }

    /** Prepares the presentation once per validation request. */
    fun preparePresentationIfNeeded() {
        val state = mutableUiState.value
        val url = state.scannedSignInUrl ?: return
        // The flags keep this idempotent: a repeated call for the same URL returns here, even if
        // the earlier attempt ended in an error.
        if (state.hasPreparedCurrentUrl || state.isPreparing) return

        viewModelScope.launch {
            // viewState stays Success while the fetch runs and is set back to Idle only once
            // request data is ready.
            mutableUiState.update { it.copy(viewState = ValidationStatus.Success, isPreparing = true) }
            val locale = Locale.getDefault().language
            val sessionResult = validationWalletClient.fetchSessionFromUrl(url, locale)
            if (sessionResult.isFailure) {
                val message = sessionResult.exceptionOrNull()?.message ?: "PREPARE_FAILED"
                mutableUiState.update {
                    // Marking the URL as prepared on failure stops automatic retries until
                    // updateSignInUrl supplies a URL again.
                    it.copy(
                        viewState = ValidationStatus.Error(message),
                        isPreparing = false,
                        hasPreparedCurrentUrl = true
                    )
                }
                return@launch
            }

            val newSession = sessionResult.getOrNull()
            // A successful result carrying no session is reported as no matching credential rather
            // than as a failure.
            if (newSession == null) {
                mutableUiState.update {
                    it.copy(
                        viewState = ValidationStatus.Error("NO_MATCHING_CREDENTIAL"),
                        isPreparing = false,
                        hasPreparedCurrentUrl = true
                    )
                }
                return@launch
            }

            session = newSession
            val requestData = RequestData(
                purpose = newSession.verifierName.orEmpty(),
                credentialType = newSession.disclosedFields.firstOrNull()?.credentialType.orEmpty(),
                requestedFields = newSession.disclosedFields.map { field ->
                    RequestData.RequestedField(id = field.id, displayName = field.displayName)
                }
            )

            mutableUiState.update {
                it.copy(
                    viewState = ValidationStatus.Idle,
                    requestData = requestData,
                    isPreparing = false,
                    hasPreparedCurrentUrl = true
                )
            }
        }
    }
    
    private fun parseScannedCredential(payload: String): CredentialData {
        return try {
            val credentialType = extractCredentialType(payload).orEmpty()
            val disclosures = extractDisclosures(payload)
            val claims = parseClaims(disclosures)
            CredentialData(
                claims = claims.toMutableList(),
                purposeTitle = normalizeCredentialType(credentialType)
            )
        } catch (e: Exception) {
            CredentialData.EMPTY
        }
    }
    /**
     * The JWT before the first "~" is split on "." and its second segment is decoded. For
     * "h.p.s~d1~" that segment is "p". The lookup order is top-level vct, then docType, then
     * vc.vct, then vc.type.
     */
    private fun extractCredentialType(payload: String): String? {
        val sdJwt = extractSdJwt(payload) ?: payload
        val parts = sdJwt.substringBefore("~").split(".")
        if (parts.size < 2) return null

        val payloadJson = decodeJsonObject(parts[1]) ?: return null
        val vcObj = payloadJson.optJSONObject("vc")
        val directVct = payloadJson.optString("vct")
        if (directVct.isNotBlank()) return directVct
        val directDocType = payloadJson.optString("docType")
        if (directDocType.isNotBlank()) return directDocType
        if (vcObj != null) {
            val vcVct = vcObj.optString("vct")
            if (vcVct.isNotBlank()) return vcVct
            val vcType = vcObj.optString("type")
            if (vcType.isNotBlank()) return vcType
        }
        return null
    }

    /**
     * Looks for an SD-JWT wrapped inside an outer JWT, under vp first and then at top level,
     * accepting the key sdjwt or sd_jwt. A null result makes callers treat the raw payload as the
     * SD-JWT itself.
     */
    private fun extractSdJwt(payload: String): String? {
        val parts = payload.split(".")
        if (parts.size < 2) return null

        val payloadJson = decodeJsonObject(parts[1]) ?: return null
        val vpObj = payloadJson.optJSONObject("vp")
        if (vpObj != null) {
            val inner = vpObj.optString("sdjwt").ifBlank { vpObj.optString("sd_jwt") }
            if (inner.isNotBlank()) return inner
        }

        val direct = payloadJson.optString("sdjwt").ifBlank { payloadJson.optString("sd_jwt") }
        return direct.ifBlank { null }
    }

    private fun extractDisclosures(payload: String): Map<String, String> {
        val disclosures = mutableMapOf<String, String>()
        val sdJwt = extractSdJwt(payload) ?: payload

        // Every "~" segment after the issuer JWT is read as a base64url JSON array of salt, claim
        // name and value. The blank segment left by a trailing "~" is skipped.
        sdJwt.split("~").drop(1).forEach { disclosureEnc ->
            if (disclosureEnc.isBlank()) return@forEach
            val disclosureArray = decodeJsonArray(disclosureEnc) ?: return@forEach
            if (disclosureArray.length() < 3) return@forEach

            val key = disclosureArray.optString(1)
            // toString keeps non-string values such as nested objects as their JSON text. A later
            // disclosure with the same name overwrites an earlier one.
            val value = disclosureArray.opt(2)?.toString().orEmpty()
            if (key.isNotBlank() && value.isNotBlank()) {
                disclosures[key] = value
            }
        }

        return disclosures
    }

    private fun parseClaims(disclosures: Map<String, String>): List<ClaimDisplay> {
        return disclosures
            .entries
            .map { (k, v) -> normalizeClaimKey(k) to v.trim() }
            .filter { (k, v) -> k.isNotBlank() && v.isNotBlank() }
            .toMap()
            .entries
            .sortedWith(EntryKeyComparator())
            .map { (key, value) -> ClaimDisplay(key = key, value = value) }
    }

    /**
     * Plain case-sensitive String ordering; since keys are already lowercased, claims end up
     * alphabetical.
     */
    private class EntryKeyComparator : Comparator<Map.Entry<String, String>> {
        override fun compare(a: Map.Entry<String, String>, b: Map.Entry<String, String>): Int {
            return compareValues(a.key, b.key)
        }
    }
    private fun decodeJsonObject(encoded: String): JSONObject? {
        return try {
            // Expects unpadded URL-safe base64 of UTF-8 JSON; bad base64 or bad JSON yields null
            // instead of throwing.
            JSONObject(String(Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8))
        } catch (_: Exception) {
            null
        }
    }

    private fun decodeJsonArray(encoded: String): JSONArray? {
        return try {
            JSONArray(String(Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8))
        } catch (_: Exception) {
            null
        }
    }

    private fun normalizeClaimKey(key: String): String = key.trim().lowercase()

    private fun normalizeCredentialType(credentialType: String): String = credentialType

    fun validatePayload(payload: String): ValidationState = validationWalletClient.validatePayload(payload)

    fun resetWalletClient() {
        // Clears only the service's session; the session field and uiState here are left as they
        // are.
        validationWalletClient.clearSession()
    }

    fun submitPresentation() {
        val currentSession = session
        // Reached when no prepare has succeeded since the last updateSignInUrl.
        if (currentSession == null) {
            mutableUiState.update { it.copy(viewState = ValidationStatus.Error("MISSING_SESSION")) }
            return
        }

        viewModelScope.launch {
            val response = validationWalletClient.submitSession(currentSession)
            if (response.isFailure) {
                val message = response.exceptionOrNull()?.message ?: "SUBMIT_FAILED"
                mutableUiState.update { it.copy(viewState = ValidationStatus.Error(message)) }
                return@launch
            }

            val redirect = response.getOrNull()?.redirectUri
            // A missing or blank redirect emits no event, but the state below still changes.
            if (!redirect.isNullOrBlank()) {
                mutableEvents.tryEmit(redirect)
            }
            // Every successful submission ends in Cancelled, whether or not a redirect was
            // emitted.
            mutableUiState.update { it.copy(viewState = ValidationStatus.Cancelled) }
        }
    }
}
