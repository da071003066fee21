/*
 * Drives the screen for one wallet credential. It picks a credential id, loads the document from
 * the repository, reads its claims from an SD-JWT string or, failing that, by reflection on the
 * document, and publishes everything through one state flow. After a successful load it looks up a
 * stored passport face image and builds a presentation QR code from the currently selected
 * disclosure keys. Multi-frame QR sessions are cycled by a single animation job that advances the
 * frame index in state. Asynchronous work runs in viewModelScope, and caught failures surface as a
 * translated generic error in the state.
 */
package dk.torberel.feature.wallet.credential

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.wallet.CredentialType
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.PassportValidity
import dk.torberel.core.passport.StoredPassportData
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import resources.StringResources

/**
 * ViewModel for managing a single credential.
 *
 * Loads the credential from the wallet,
 * converts it to a [Credential] for UI rendering,
 * and manages disclosures and removal.
 */
class CredentialViewModel(
    private val appContext: android.content.Context,
    private val walletClient: CredentialRepository,
    private val passportCapabilityClient: PassportValidity,
    private val passportPersistenceClient: PassportCredentialStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * One selectively disclosed claim: key is element 1 and value is element 2 (via toString) of
     * the decoded disclosure array. The selection actually used for presentations is kept
     * separately in selectedKeys.
     */
    data class DisclosureItem(
        val key: String,
        val value: String,
        val isSelected: Boolean = true
    )

    /**
     * All mutations go through update, so each coroutine applies its copy to the latest value
     * rather than to a stale snapshot.
     */
    private val state = MutableStateFlow(CredentialUiState())
    val uiState: StateFlow<CredentialUiState> = state.asStateFlow()

    /**
     * Assigned, together with subjectDid, only when the loaded document exposes an SD-JWT string;
     * a load without one leaves both untouched.
     */
    private var sdJwtVc: String? = null
    private var subjectDid: String? = null
    private var disclosures: List<DisclosureItem> = emptyList()
    /**
     * Keys to disclose in the next presentation. loadCredentials resets it, setSelectedKeys
     * replaces it, and getSelectedKeys hands out a copy so callers cannot change it.
     */
    private val selectedKeys = mutableSetOf<String>()
    /**
     * Kept so that starting a new animation cancels the previous frame loop instead of running two
     * at once.
     */
    private var qrAnimationJob: Job? = null
    /**
     * Initial id from the saved state; a blank value counts as absent, which makes loadCredentials
     * fall back to the first stored credential.
     */
    private var credentialId: String? = savedStateHandle.get<String>("CREDENTIAL_ID")
        .takeIf { !it.isNullOrBlank() }
    /**
     * False until the first selectCredential call, so that first call always loads, even when its
     * id equals the saved-state id.
     */
    private var credentialSelected = false
    /**
     * Read once at construction and reused by refreshPassportImage when deciding whether adding a
     * passport photo is offered.
     */
    private val passportSupported = passportCapabilityClient.isValid()

    init {
        state.update {
            it.copy(
                canAddPassportPhoto = passportSupported
            )
        }
    }

    fun getDisclosures(): List<DisclosureItem> = disclosures

    fun getSelectedKeys(): Set<String> = selectedKeys.toSet()

    /**
     * Only closes the remove dialog; the credential, QR and error fields are left as they are.
     */
    fun resetState() {
        state.update { it.copy(showRemoveDialog = false) }
    }

    fun selectCredential(credentialId: String?) {
        val normalized = credentialId?.takeIf { it.isNotBlank() }
        // Null and blank ids are both normalized to null. Example: with saved id "abc", the first
        // selectCredential("abc") loads, an identical second call returns here, and a later
        // selectCredential(" ") reloads because null differs from "abc".
        if (credentialSelected && normalized == this.credentialId) {
            return
        }
        this.credentialId = normalized
        credentialSelected = true
        loadCredentials()
    }

    fun removeCredential() {
        viewModelScope.launch {
            // Works from the credential currently in state; without a credential or an id nothing
            // happens and the dialog flag stays as it is.
            val credential = state.value.credential ?: return@launch
            val id = credential.id ?: return@launch

            try {
                // A failed Result and a thrown exception lead to the same outcome: the dialog
                // closes and a generic error is shown.
                walletClient.removeCredential(id).fold(
                    onSuccess = {
                        val remainingIds = walletClient.listCredentialIds()
                        if (remainingIds.isEmpty()) {
                            // Stored passport data for this id is deleted only when the wallet
                            // holds no credentials after the removal; otherwise it is kept.
                            passportPersistenceClient.removeCredential(id)
                        }
                        state.update {
                            // credentialDeleted tells the UI that the credential is gone, while
                            // credential is cleared to null.
                            it.copy(
                                credential = null,
                                showRemoveDialog = false,
                                credentialDeleted = true
                            )
                        }
                    },
                    onFailure = {
                        state.update {
                            it.copy(
                                showRemoveDialog = false,
                                error = translate(StringResources.genericError)
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                state.update {
                    it.copy(
                        showRemoveDialog = false,
                        error = translate(StringResources.genericError)
                    )
                }
            }
        }
    }

    fun showLoading() {
        // Sets showRemoveDialog to true; resetState and both removal outcomes set it back to
        // false.
        state.update { it.copy(showRemoveDialog = true) }
    }

    fun setSelectedKeys(selected: Set<String>) {
        // Replaces the whole selection, including with an empty set, and immediately requests a
        // new presentation QR for it.
        selectedKeys.clear()
        selectedKeys.addAll(selected)
        generateQrCode()
    }

    private fun loadCredentials() {
        viewModelScope.launch {
            // isLoading is set first, and every branch below, including the catch, sets it back to
            // false.
            state.update { it.copy(isLoading = true) }
            try {
                // With the wallet disabled, the credential and any earlier error are cleared
                // instead of being reported as a failure.
                if (!walletClient.isEnabled()) {
                    state.update {
                        it.copy(credential = null, isLoading = false, error = null)
                    }
                    return@launch
                }

                val ids = walletClient.listCredentialIds()
                // The requested id is used only if the wallet still lists it; otherwise the first
                // listed id is taken. Example: requested "b" with ids ["a","c"] gives "a"; an
                // empty list gives null and clears the credential.
                val id = credentialId?.takeIf { it in ids }
                    ?: ids.firstOrNull()
                if (id == null) {
                    state.update {
                        it.copy(credential = null, isLoading = false)
                    }
                    return@launch
                }

                if (credentialId != null && id != credentialId) {
                    // no-op
                }

                val docResult = walletClient.getCredential(id)
                val normalizedId = normalizeCredentialId(id)
                val document = docResult.getOrNull()
                // A missing document shows the generic error, whatever the failure's own message
                // was.
                if (document == null) {
                    val message = docResult.exceptionOrNull()?.message
                        ?: translate(StringResources.genericError)
                    state.update {
                        it.copy(
                            credential = null,
                            isLoading = false,
                            error = translate(StringResources.genericError)
                        )
                    }
                    return@launch
                }

                // When an SD-JWT string exists, both the claims and the disclosure list come from
                // it; otherwise disclosures become empty and the claims come from reflection.
                val sd = readSdJwtVc(document)
                val docType = resolveDocType(document)
                if (sd != null) {
                    sdJwtVc = sd
                    subjectDid = resolveSubjectDid(sd)
                    disclosures = parseDisclosures(sd)
                } else {
                    disclosures = emptyList()
                }

                val parsed = if (sd != null) parseSdJwtClaims(sd) else null
                val walletCredential = if (parsed != null && parsed.isNotEmpty()) {
                    // Appending mapOf puts docType last, so it overrides any vct from the JWT
                    // payload. Example: parsed {"vct":"x","age_over_18":true} with docType "y"
                    // yields vct "y".
                    val merged = if (!docType.isNullOrBlank()) parsed + mapOf("vct" to docType) else parsed
                    Credential.fromClaims(id, merged)
                } else {
                    // Throws when the document offers no claims; the outer catch turns that into
                    // the generic error state.
                    buildCredential(document, id)
                }
                // docType precedence: the resolved document type first, then the normalized id
                // (only if the credential has no docType of its own), otherwise the credential
                // unchanged.
                val credentialWithMetadata = if (!docType.isNullOrBlank()) {
                    walletCredential.copy(docType = docType)
                } else if (walletCredential.docType.isNullOrBlank() && !normalizedId.isNullOrBlank()) {
                    walletCredential.copy(docType = normalizedId)
                } else {
                    walletCredential
                }

                // Every load resets the selection to the default disclosed keys for this
                // credential, discarding any earlier user choice.
                selectedKeys.clear()
                selectedKeys.addAll(collectDisclosedKeys(credentialWithMetadata, disclosures))

                state.update {
                    it.copy(
                        credential = credentialWithMetadata,
                        isLoading = false,
                        error = null
                    )
                }

                // Both run after the state update because each reads state.value.credential;
                // calling them earlier would make them act on the previous or a null credential.
                refreshPassportImage()
                generateQrCode()
            } catch (e: Exception) {
                state.update {
                    it.copy(
                        credential = null,
                        isLoading = false,
                        error = translate(StringResources.genericError)
                    )
                }
            }
        }
    }

    /**
     * Returns null when the document has no public getSdJwtVc method, the call fails, or the
     * result is not a String.
     */
    private fun readSdJwtVc(document: Any): String? {
        return try {
            document.javaClass.getMethod("getSdJwtVc").invoke(document) as? String
        } catch (_: Exception) {
            null
        }
    }

    // Subject DID from the issuer JWT payload ("sub"), or derived from the holder key ("cnf.jwk").
    private fun resolveSubjectDid(sdJwtVc: String): String? {
        try {
            // The issuer JWT is the part before the first "~"; its second dot-separated segment is
            // the base64url payload. Any decode or JSON error ends in null.
            val jwtSegments = sdJwtVc.split("~")[0].split(".")
            if (jwtSegments.size < 2) return null
            val payloadJson = String(
                android.util.Base64.decode(
                    jwtSegments[1],
                    android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING
                )
            )
            val payload = JSONObject(payloadJson)
            // A "sub" claim is used only if it starts with "did:"; otherwise the holder key under
            // cnf.jwk is tried.
            payload.optString("sub").takeIf { it.startsWith("did:") }?.let { return it }
            payload.optJSONObject("cnf")?.optJSONObject("jwk")?.let { return buildDidKey(it) }
        } catch (_: Exception) {
        }
        return null
    }

    private fun normalizeCredentialId(credentialId: String): String? {
        // Drops the last "-" suffix, or keeps the whole id when there is none. Example: "mdl-7"
        // becomes "mdl", returned only if CredentialType.fromDocType accepts it, otherwise null.
        return credentialId.substringBeforeLast("-", credentialId)
            .takeIf { CredentialType.fromDocType(it) != null }
    }

    private fun generateQrCode() {
        viewModelScope.launch {
            // The credential is read once at launch; with none loaded nothing happens.
            val credential = state.value.credential
            if (credential == null) {
                return@launch
            }
            try {
                // selectedKeys is passed as the live set; a missing session, missing QR data or no
                // renderable frame each leave the generic error.
                val sessionId = walletClient.createPresentation(credential.id, selectedKeys).getOrNull()
                if (sessionId == null) {
                    state.update { it.copy(error = translate(StringResources.genericError)) }
                    return@launch
                }
                val qrSession = walletClient.toQrCodes(sessionId, 400).getOrNull()
                if (qrSession == null) {
                    state.update { it.copy(error = translate(StringResources.genericError)) }
                    return@launch
                }
                // Each frame is rendered at 512 with white and black colours; frames the renderer
                // returns null for are dropped.
                val bitmaps = qrSession.frames.mapNotNull { frame ->
                    QrCodeRenderer.renderQrCode(frame, 512, Color.WHITE, Color.BLACK)
                }
                if (bitmaps.isEmpty()) {
                    state.update { it.copy(error = translate(StringResources.genericError)) }
                    return@launch
                }
                // Several frames mean animation; with a single frame isAnimatingQR becomes false,
                // which makes any still-running frame loop stop after its next tick.
                val shouldAnimate = bitmaps.size > 1
                state.update {
                    it.copy(
                        error = null,
                        qrCodeBitmap = bitmaps.firstOrNull(),
                        qrFrames = bitmaps,
                        currentFrameIndex = 0,
                        isAnimatingQR = shouldAnimate
                    )
                }
                if (shouldAnimate) {
                    startQrAnimation()
                }
            } catch (e: Exception) {
                state.update { it.copy(error = translate(StringResources.genericError)) }
            }
        }
    }

    /**
     * Both thrown exceptions are caught by loadCredentials and become the generic error state.
     */
    private fun buildCredential(document: Any?, credentialId: String): Credential {
        if (document == null) {
            throw IllegalStateException("Document is null")
        }

        val fields = extractClaims(document)
        if (fields.isEmpty()) {
            throw IllegalStateException("No claims found in credential document")
        }

        return Credential.fromClaims(credentialId, fields)
    }

    private fun resolveDocType(document: Any): String? {
        val methodNames = listOf(
            "getDocumentType",
            "getDocType",
            "getCredentialType",
            "getDocumentConfigurationIdentifier",
            "getFormat"
        )
        // Getters are tried in list order, and the first one yielding an accepted candidate wins.
        // Example: a value whose toString is "Format(vct=urn:x)" yields the candidates
        // "Format(vct=urn:x)" and "urn:x".
        methodNames.forEach { methodName ->
            try {
                val value = document.javaClass.getMethod(methodName).invoke(document)
                val candidates = mutableListOf<String>()
                (value as? String)?.takeIf { it.isNotBlank() }?.let { candidates.add(it) }
                value?.toString()?.takeIf { it.isNotBlank() }?.let { candidates.add(it) }
                value?.toString()
                    ?.takeIf { it.isNotBlank() }
                    ?.substringAfter("vct=", "")
                    ?.substringBefore(")")
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                    ?.let { candidates.add(it) }
                // Candidates are the raw String, its toString and the extracted vct, deduplicated.
                // Only one that CredentialType.fromDocType accepts is returned.
                val hit = candidates.distinct().firstOrNull { CredentialType.fromDocType(it) != null }
                if (!hit.isNullOrBlank()) {
                    return hit
                }
            } catch (_: Exception) {
            }
        }
        return null
    }

    private fun collectDisclosedKeys(
        credential: Credential,
        disclosures: List<DisclosureItem>
    ): Set<String> {
        // Credentials that are not age credentials disclose every parsed key.
        if (!credential.isAgeCredential) {
            return disclosures.map { it.key }.toSet()
        }

        // Age credentials disclose at most one key: the age chosen by
        // maxSatisfiedAgeFromDisclosures from the date of birth, else minClaimAge, matched through
        // ageFromClaimKey; if nothing matches, the set is empty.
        val preferredAge = maxSatisfiedAgeFromDisclosures(disclosures, credential.dateOfBirth)
            ?: minClaimAge(disclosures)

        if (preferredAge != null) {
            val hit = disclosures.firstOrNull { ageFromClaimKey(it.key) == preferredAge }
            if (hit != null) {
                return setOf(hit.key)
            }
        }

        return emptySet()
    }

    private fun extractClaims(document: Any): Map<String, Any> {
        val clazz = document.javaClass

        val mapGetters = listOf(
            "getClaims",
            "getCredentialData",
            "getData",
            "getAttributes",
            "getCredentialSubject",
            "claims",
            "data"
        )
        // First pass: public no-argument getters in list order; the first non-empty Map is
        // returned with an unchecked cast.
        mapGetters.forEach { methodName ->
            try {
                val value = clazz.getMethod(methodName).invoke(document)
                if (value is Map<*, *> && value.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    return value as Map<String, Any>
                }
            } catch (_: Exception) {
            }
        }

        val mapFields = listOf("claims", "data", "credentialData", "attributes")
        // Second pass reads the fields declared on the class itself, made accessible. Empty maps
        // and missing fields are skipped, and the result is an empty map when nothing matches.
        mapFields.forEach { fieldName ->
            try {
                val field = clazz.getDeclaredField(fieldName)
                field.isAccessible = true
                val value = field.get(document)
                if (value is Map<*, *> && value.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    return value as Map<String, Any>
                }
            } catch (_: Exception) {
            }
        }

        return emptyMap()
    }

    private fun parseSdJwtClaims(sdJwtVc: String): Map<String, Any> {
        val claims = mutableMapOf<String, Any>()
        try {
            // Empty segments, such as the one after a trailing "~", are filtered out before the
            // JWT part is taken.
            val parts = sdJwtVc.split("~").filter { it.isNotEmpty() }
            if (parts.isEmpty()) return emptyMap()

            val jwtPart = parts.first()
            val jwtSegments = jwtPart.split(".")
            if (jwtSegments.size >= 2) {
                val payloadJson = String(
                    android.util.Base64.decode(
                        jwtSegments[1],
                        android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING
                    )
                )
                val payload = JSONObject(payloadJson)
                // Only vct is taken from the JWT payload; every other claim comes from the
                // disclosures.
                if (payload.has("vct")) {
                    claims["vct"] = payload.optString("vct")
                }
            }

            // Each disclosure is a base64url JSON array of salt, name and value. A later duplicate
            // name overwrites an earlier one, and malformed entries are skipped one by one.
            parts.drop(1).forEach { disclosure ->
                try {
                    val decodedJson = String(
                        android.util.Base64.decode(
                            disclosure,
                            android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING
                        )
                    )
                    val array = JSONArray(decodedJson)
                    if (array.length() >= 3) {
                        claims[array.getString(1)] = array.get(2)
                    }
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
        return claims
    }

    /**
     * Public so the UI can re-read the image after a passport scan; retryIfMissing allows polling
     * while the data is still being written.
     */
    fun refreshPassportImage(retryIfMissing: Boolean = false) {
        val credential = state.value.credential ?: return
        val id = credential.id ?: return
        viewModelScope.launch {
            val stored = loadPassportDataWithRetry(id, retryIfMissing)
            val bitmap = stored?.faceImageBase64?.let { decodeBitmap(it) }
            state.update {
                // The timestamp changes on every refresh, so the emitted state differs even when
                // the bitmap is the same. The add-photo option is offered only when passports are
                // supported and no image decoded.
                it.copy(
                    passportImageBitmap = bitmap,
                    passportRefreshTrigger = System.currentTimeMillis(),
                    canAddPassportPhoto = passportSupported && bitmap == null
                )
            }
        }
    }

    private suspend fun loadPassportDataWithRetry(
        credentialId: String,
        retryIfMissing: Boolean
    ): StoredPassportData? {
        // With retry, up to 5 loads run 150 ms apart, about 600 ms of waiting at most. The first
        // non-null result, or the last attempt, returns without a further delay.
        val attempts = if (retryIfMissing) 5 else 1
        var stored: StoredPassportData? = null
        repeat(attempts) { index ->
            stored = passportPersistenceClient.loadCredential(credentialId)
            if (stored != null || index == attempts - 1) {
                return stored
            }
            delay(150)
        }
        return stored
    }

    private fun decodeBitmap(base64: String): Bitmap? {
        // Uses standard Base64, not URL-safe. A decode error or undecodable image gives null,
        // which makes the add-photo option available again.
        return runCatching {
            val imageBytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        }.getOrNull()
    }

    /**
     * Unlike parseSdJwtClaims, this keeps order and duplicate names, renders values as strings,
     * and drops arrays with fewer than 3 elements.
     */
    private fun parseDisclosures(sdJwtVc: String): List<DisclosureItem> {
        return try {
            val parts = sdJwtVc.split("~").drop(1).filter { it.isNotEmpty() }
            parts.mapNotNull { disclosure ->
                try {
                    val decodedJson = String(
                        android.util.Base64.decode(
                            disclosure,
                            android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING
                        )
                    )
                    val array = JSONArray(decodedJson)
                    if (array.length() >= 3) {
                        DisclosureItem(
                            key = array.getString(1),
                            value = array.get(2).toString(),
                            isSelected = true
                        )
                    } else {
                        null
                    }
                } catch (_: Exception) {
                    null
                }
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    // Returns a fixed placeholder; the key itself is not encoded.
    private fun buildDidKey(jwk: JSONObject): String {
        return "did:key:placeholder"
    }

    private fun startQrAnimation() {
        qrAnimationJob?.cancel()
        qrAnimationJob = viewModelScope.launch {
            // The captured frames are only checked for emptiness; each tick reads qrFrames from
            // the current state.
            val frames = state.value.qrFrames
            if (!state.value.isAnimatingQR || frames.isEmpty()) return@launch
            while (true) {
                delay(200)
                state.update {
                    // The index wraps by modulo. Example with 3 frames: 0, 1, 2, 0, advancing
                    // every 200 ms.
                    val next = (it.currentFrameIndex + 1) % it.qrFrames.size
                    it.copy(
                        currentFrameIndex = next,
                        qrCodeBitmap = it.qrFrames.getOrNull(next)
                    )
                }
                // The loop ends when animation is switched off or the frames are cleared, and
                // otherwise runs until the job is cancelled.
                if (!state.value.isAnimatingQR || state.value.qrFrames.isEmpty()) break
            }
        }
    }

    private fun translate(resId: Int): String {
        // A missing translation yields an empty string rather than null.
        return appContext.getNSString(resId) ?: ""
    }
}
