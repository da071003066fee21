/*
 * Drives credential issuance and the passport NFC check that follows it, publishing every step
 * through read-only StateFlows backed by private mutable ones. issueCredentials asks
 * IssuanceService for a session id and identity claims, then raises the NFC prompt. Manual or
 * edited passport fields feed the MRZ keys that onNfcTagDiscovered needs to start a chip read.
 * Each chip read runs in one collectJob, and onNfcScanSuccess checks the chip data against the
 * stored claims before saving it under the session id. Failures are turned into a localized
 * message plus error code and published as ScanState.Error.
 */
package dk.torberel.feature.wallet.issuance

import android.content.Context
import android.nfc.Tag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrifen.passportsdk.utils.identity.birthdatesMatch
import com.torrifen.passportsdk.utils.identity.cprEquals
import com.torrifen.passportsdk.utils.identity.namesMatch
import dk.torberel.app.domain.wallet.CredentialType
import dk.torberel.app.domain.wallet.IssuanceIdentityClaims
import dk.torberel.app.domain.wallet.IssuanceService
import dk.torberel.app.domain.wallet.WalletErrorCode
import dk.torberel.core.passport.MrzData
import dk.torberel.core.passport.NfcReadResult
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.PassportValidity
import dk.torberel.core.passport.StoredPassportData
import dk.torberel.core.passport.normalizeMrz
import dk.torberel.core.passport.readPassportNfcWithProgress
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import translations.ResourceMap
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * State machine + NFC/MRZ orchestration layer for credential issuance.
 * 
 * Responsibilities:
 * - Holds pure state (mutableState, mutablePassportData, mutableProgress)
 * - Issues credentials: delegates to walletCredentialRepository
 * - Receives MRZ input: onManualPassportEntry(), onMrzScanError()
 * - Reads NFC chip: onNfcTagDiscovered() → calls readPassportNfcWithProgress()
 * - Updates passport fields: onPassportInputChanged() (manual entry)
 * - Validates: validatePassportData() + expiry checks
 * - Adapts errors to user messages
 * - Persists credential state via PassportCredentialStore
 * - Manages scan lifecycle: resetState(), stopNfcScan(), cancelScan()
 */
class IssuanceViewModel(
    private val walletCredentialRepository: IssuanceService,
    private val passportCapabilityClient: PassportValidity,
    private val passportPersistenceClient: PassportCredentialStore,
    private val appContext: Context,
) : ViewModel() {
    private val mutableState = MutableStateFlow<ScanState>(ScanState.Idle)
    val state: StateFlow<ScanState> = mutableState.asStateFlow()
    
    private val mutablePassportData = MutableStateFlow<PassportData?>(null)
    val passportData: StateFlow<PassportData?> = mutablePassportData.asStateFlow()
    
    private val mutableProgress = MutableStateFlow<Int?>(null)
    val progress: StateFlow<Int?> = mutableProgress.asStateFlow()
    
    private val mutableStatusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = mutableStatusMessage.asStateFlow()
    
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    
    private val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()
    
    private val mutableSessionId = MutableStateFlow<String?>(null)
    val sessionId: StateFlow<String?> = mutableSessionId.asStateFlow()
    
    /**
     * Set once when the ViewModel is built from PassportValidity.isValid(), and never updated
     * afterwards; it decides whether issuance raises the NFC prompt.
     */
    private val mutableNfcCapable = MutableStateFlow(passportCapabilityClient.isValid())
    val nfcCapable: StateFlow<Boolean> = mutableNfcCapable.asStateFlow()
    
    private val mutableNfcPrompt = MutableStateFlow(false)
    val nfcPrompt: StateFlow<Boolean> = mutableNfcPrompt.asStateFlow()

    /**
     * Holds the single running chip read, so a second tag cannot start a parallel read and the
     * stop and cancel calls can end it.
     */
    private var collectJob: Job? = null
    /**
     * Replaced by the claims returned from a successful issueCredentials; validatePassportData
     * compares chip data against whatever is stored here at that moment.
     */
    private var expectedIdentity = IssuanceIdentityClaims()

    private fun getLocalizedString(resId: Int): String {
        // A missing translation becomes an empty string rather than null, so the message builders
        // below never see null.
        return appContext.getNSString(resId) ?: ""
    }

    /**
     * Produces two lines: the code's own text, then the error-code template with "[error]" swapped
     * for the code, for example "...\n... 0042 ..." when the code is "0042".
     */
    private fun buildErrorMessage(errorCode: WalletErrorCode): String {
        return getLocalizedString(errorCode.messageResId) + "\n" +
            getLocalizedString(ResourceMap.errorCodeTemplate).replace("[error]", errorCode.code)
    }

    /**
     * Wallet errors map directly. Any other throwable is classified by keywords in its message,
     * and the order of checks matters: "BAC timeout" contains both "BAC" and "time" and so yields
     * NFC_CONNECTION rather than BAC_AUTH_FAILED. A blank message yields NFC_UNKNOWN.
     */
    private fun errorMessageOf(error: Throwable): String {
        if (error is WalletException) {
            return buildErrorMessage(error.walletError)
        }
        val message = error.message.orEmpty()
        val errorCode = when {
            message.contains("expired", ignoreCase = true) -> WalletErrorCode.PASSPORT_EXPIRED
            message.contains("image", ignoreCase = true) -> WalletErrorCode.PASSPORT_IMAGE_MISSING
            message.contains("BAC", ignoreCase = true) && message.contains("time", ignoreCase = true) -> WalletErrorCode.NFC_CONNECTION
            message.contains("BAC", ignoreCase = true) -> WalletErrorCode.BAC_AUTH_FAILED
            message.contains("PACE", ignoreCase = true) -> WalletErrorCode.PACE_AUTH_FAILED
            message.isNotBlank() -> WalletErrorCode.CHIP_INVALID
            else -> WalletErrorCode.NFC_UNKNOWN
        }
        return buildErrorMessage(errorCode)
    }

    private fun isReleaseBuild(): Boolean {
        return BuildConfig.BUILD_TYPE.contains("release", ignoreCase = true)
    }

    /**
     * The "yyMMdd" pattern reads two-digit years into 2000–2099, so "300115" becomes 15 Jan 2030.
     * A string that fails to parse counts as not expired. The date only counts as expired from the
     * day after it.
     */
    private fun isExpired(expiryYyMmDd: String): Boolean {
        return runCatching {
            val formatter = DateTimeFormatter.ofPattern("yyMMdd")
            val expiry = LocalDate.parse(expiryYyMmDd, formatter)
            expiry.isBefore(LocalDate.now())
        }.getOrDefault(false)
    }

    /**
     * Keeps only the digits and reduces them to YYMMDD. "1990-05-17" becomes "19900517", and its
     * last six digits give "900517"; "900517" stays as it is. Any other digit count returns null.
     */
    private fun normalizeDate(input: String): String? {
        val digits = input.filter { it.isDigit() }
        return when (digits.length) {
            6 -> digits
            8 -> digits.takeLast(6)
            else -> null
        }
    }

    private fun dateOfBirthMatches(nfcDob: String, vcDob: String): Boolean {
        // A chip date that cannot be normalized fails the match outright instead of reaching
        // birthdatesMatch.
        val nfcNormalized = normalizeDate(nfcDob) ?: return false
        return birthdatesMatch(nfcNormalized, vcDob.trim())
    }

    private fun isDanishCountry(value: String?): Boolean {
        // Compares exact strings, so the caller must pass values that are already trimmed and
        // uppercased, as validatePassportData does.
        if (value.isNullOrBlank()) return false
        return value in setOf("DNK", "DK", "FRO", "GRL")
    }

    /**
     * A passport counts as Danish when either the holder's nationality or the issuing country is
     * in the Danish set.
     */
    private fun isDanishPassport(nationality: String?, issuingCountry: String?): Boolean {
        return isDanishCountry(nationality) ||
            isDanishCountry(issuingCountry)
    }

    private fun nameMatches(firstName: String, surname: String, expected: String): Boolean {
        // A blank name on either side is treated as a mismatch rather than passed to namesMatch.
        if (firstName.isBlank() && surname.isBlank()) return false
        if (expected.isBlank()) return false
        return namesMatch(firstName, surname, expected).isMatch
    }

    private suspend fun persistPassport(passportData: PassportData) {
        // Without a session id nothing is saved, so a scan finished before issuance succeeded
        // leaves no stored credential.
        val sessionId = mutableSessionId.value
        if (sessionId.isNullOrBlank()) return
        // The credential id is the issuance session id. Blank fields are stored as null rather
        // than as empty strings.
        passportPersistenceClient.saveCredential(
            credentialId = sessionId,
            data = StoredPassportData(
                firstName = passportData.firstName.takeIf { it.isNotBlank() },
                lastName = passportData.lastName.takeIf { it.isNotBlank() },
                nationality = passportData.nationality?.takeIf { it.isNotBlank() },
                documentNumber = passportData.documentNumber?.takeIf { it.isNotBlank() },
                faceImageBase64 = passportData.faceImageBase64?.takeIf { it.isNotBlank() },
            ),
        )
    }

    private fun validatePassportData(passportData: PassportData) {
        // In non-release builds every chip read passes validation.
        if (!isReleaseBuild()) return

        val identity = expectedIdentity
        val personalNumber = passportData.personalNumber.orEmpty().trim()
        val nationality = passportData.nationality.orEmpty().trim().uppercase()
        val issuingCountry = passportData.issuingCountry.orEmpty().trim().uppercase()
        val hasExpectedCpr = !identity.cprNumber.isNullOrBlank()
        val hasPersonalNumber = personalNumber.isNotEmpty()
        val isDanishPassport = isDanishPassport(
            nationality = nationality,
            issuingCountry = issuingCountry,
        )
        // The CPR check is used only when the chip has a personal number, the claims have a CPR,
        // and the passport is Danish.
        val hasCprMismatchCandidate = hasPersonalNumber && hasExpectedCpr && isDanishPassport

        if (hasCprMismatchCandidate) {
            // Both sides are reduced to digits before comparing, so "010190-1234" and "0101901234"
            // compare as the same number.
            val passportCpr = personalNumber.filter { it.isDigit() }
            val expectedCpr = (identity.cprNumber ?: "").trim().filter { it.isDigit() }
            if (passportCpr.isNotBlank() && expectedCpr.isNotBlank()) {
                if (!cprEquals(passportCpr, expectedCpr)) {
                    throw WalletException(WalletErrorCode.CPR_MISMATCH)
                }
                // A CPR match is decisive: the name and date-of-birth checks are skipped. If
                // either number has no digits, the code falls through to those checks instead.
                return
            }
        }

        val expectedFullName = identity.fullName?.trim().orEmpty()
        var hasAnyMatchCheck = false

        if (expectedFullName.isNotEmpty()) {
            hasAnyMatchCheck = true
            val nameOk = nameMatches(
                firstName = passportData.firstName.orEmpty(),
                surname = passportData.lastName.orEmpty(),
                expected = expectedFullName,
            )
            if (!nameOk) {
                throw WalletException(WalletErrorCode.NAME_MISMATCH)
            }
        }

        val expectedDob = identity.dateOfBirth?.trim().orEmpty()
        val nfcDob = passportData.nfcDateOfBirth?.trim().orEmpty()
        val mrzDob = passportData.dateOfBirth.orEmpty().trim()

        if (expectedDob.isNotEmpty()) {
            hasAnyMatchCheck = true
            // The chip's date of birth is preferred, and the manually entered MRZ date is used
            // only when the chip gave none.
            val dateToCheck = nfcDob.takeIf { it.isNotEmpty() } ?: mrzDob
            val dobOk = dateOfBirthMatches(dateToCheck, expectedDob)
            if (!dobOk) {
                throw WalletException(WalletErrorCode.DOB_MISMATCH)
            }
        }

        // Nothing could be compared: fail
        if (!hasAnyMatchCheck) {
            throw WalletException(WalletErrorCode.VALIDATION_FAILED)
        }
    }

    fun issueCredentials(types: Set<CredentialType>) {
        // Ignored while an issuance call is running. Once a session exists, the call only reopens
        // the NFC prompt and does not issue again.
        if (mutableLoading.value) return
        if (mutableSessionId.value != null) {
            if (mutableNfcCapable.value) {
                mutableNfcPrompt.value = true
            }
            return
        }
        // Loading is cleared in finally, so a failed call or a thrown exception cannot leave the
        // flag stuck on.
        viewModelScope.launch {
            mutableLoading.value = true
            mutableErrorMessage.value = null
            try {
                walletCredentialRepository.issueCredentials(types)
                    .onSuccess { result ->
                        expectedIdentity = result.identityClaims
                        // Setting the session id here is what makes later calls take the
                        // prompt-only branch above and lets persistPassport save.
                        mutableSessionId.value = result.credentialId
                        if (mutableNfcCapable.value) {
                            mutableNfcPrompt.value = true
                        }
                    }
                    .onFailure {
                        mutableErrorMessage.value = getLocalizedString(ResourceMap.credentialIssuanceError)
                    }
            } catch (error: Exception) {
                mutableErrorMessage.value = getLocalizedString(ResourceMap.credentialIssuanceError)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun dismissNfcPrompt() {
        mutableNfcPrompt.value = false
    }

    fun resetState() {
        mutableState.value = ScanState.Idle
    }

    /**
     * Always shows the fixed MRZ_SCAN_FAILED message, whatever throwable is passed in.
     */
    fun onMrzScanError(throwable: Throwable) {
        mutableErrorMessage.value = buildErrorMessage(WalletErrorCode.MRZ_SCAN_FAILED)
        mutableState.value = ScanState.Error(mutableErrorMessage.value.orEmpty())
    }

    fun onManualPassportEntry(
        passportNumber: String,
        dateOfBirth: String,
        expiryDate: String,
    ) {
        // Replaces any earlier data, including chip results, with MRZ keys only.
        mutablePassportData.value = PassportData(
            passportNumber = passportNumber,
            dateOfBirth = dateOfBirth,
            expiryDate = expiryDate,
            faceScanned = true,
        )
        mutableState.value = ScanState.Scanning
    }

    fun onError(throwable: Throwable) {
        mutableErrorMessage.value = errorMessageOf(throwable)
        mutableState.value = ScanState.Error(mutableErrorMessage.value.orEmpty())
    }

    fun onErrorDismissed() {
        mutableErrorMessage.value = null
        // Dismissing an error moves to Cancelled, not Idle.
        mutableState.value = ScanState.Cancelled
    }

    /**
     * Merges the chip data into the current passport data. Names are always overwritten, while the
     * other fields keep their earlier values when the chip gives null. The chip's birth date goes
     * into nfcDateOfBirth, leaving the MRZ dateOfBirth as entered.
     */
    suspend fun onNfcScanSuccess(
        firstName: String,
        lastName: String,
        dateOfBirth: String?,
        nationality: String?,
        issuingCountry: String?,
        personalNumber: String?,
        documentNumber: String?,
        faceImageBase64: String?,
    ) {
        val current = mutablePassportData.value ?: PassportData()
        val merged = current.copy(
            firstName = firstName,
            lastName = lastName,
            nfcDateOfBirth = dateOfBirth ?: current.nfcDateOfBirth,
            nationality = nationality ?: current.nationality,
            issuingCountry = issuingCountry ?: current.issuingCountry,
            personalNumber = personalNumber ?: current.personalNumber,
            documentNumber = documentNumber ?: current.documentNumber,
            faceImageBase64 = faceImageBase64 ?: current.faceImageBase64,
            nfcScanned = true,
        )
        // The merged data is published before validation, so the UI shows the chip fields even
        // when the checks below fail.
        mutablePassportData.value = merged

        // Checks run in this order: identity match, face image present, save, then Completed. Only
        // WalletException is turned into an error state here; other exceptions, such as a failed
        // save, go up to the caller.
        try {
            validatePassportData(merged)
            if (merged.faceImageBase64.isNullOrBlank()) {
                throw WalletException(WalletErrorCode.PASSPORT_IMAGE_MISSING)
            }
            persistPassport(merged)
            mutableState.value = ScanState.Completed
        } catch (error: WalletException) {
            onError(error)
        }
    }

    fun onNfcTagDiscovered(tag: Tag) {
        // A read starts only while the state is Failed, which stopNfcScan sets, and only if no
        // earlier read is still running.
        if (mutableState.value !is ScanState.Failed) return
        if (collectJob?.isActive == true) return

        val passportData = mutablePassportData.value
        val passportNumber = passportData?.passportNumber.orEmpty()
        val dob = passportData?.dateOfBirth.orEmpty()
        val expiry = passportData?.expiryDate.orEmpty()
        // All three MRZ keys are needed to open the chip, so a blank key fails straight away as
        // MRZ_INVALID.
        if (passportNumber.isBlank() || dob.isBlank() || expiry.isBlank()) {
            onError(WalletException(WalletErrorCode.MRZ_INVALID))
            return
        }

        // If normalizeMrz returns null, the keys could not be put into chip form, and that is also
        // reported as MRZ_INVALID.
        val mrzData = normalizeMrz(
            MrzData(
                passportNumber = passportNumber,
                dateOfBirth = dob,
                dateOfExpiry = expiry,
            ),
        ) ?: run {
            onError(WalletException(WalletErrorCode.MRZ_INVALID))
            return
        }

        collectJob = viewModelScope.launch {
            try {
                readPassportNfcWithProgress(appContext, tag, mrzData)
                    .collect { nfcResult ->
                        when (nfcResult) {
                            is NfcReadResult.Progress -> {
                                mutableProgress.value = nfcResult.percent
                                mutableStatusMessage.value = nfcResult.stage
                            }
                            is NfcReadResult.Success -> {
                                val chipData = nfcResult.data
                                // Expiry is taken from the MRZ entry, not the chip, and is checked
                                // only in release builds. return@collect skips the rest of this
                                // emission, but the collection itself keeps going.
                                if (isReleaseBuild() && isExpired(mrzData.dateOfExpiry)) {
                                    onError(WalletException(WalletErrorCode.PASSPORT_EXPIRED))
                                    return@collect
                                }
                                mutableProgress.value = 100
                                mutableStatusMessage.value = "success"
                                // Holds progress at 100 with status "success" for 350 ms before
                                // validation can replace the state.
                                delay(350)
                                onNfcScanSuccess(
                                    firstName = chipData.firstName,
                                    lastName = chipData.lastName,
                                    dateOfBirth = chipData.dateOfBirth,
                                    nationality = chipData.nationality,
                                    issuingCountry = chipData.issuingCountry,
                                    personalNumber = chipData.personalNumber,
                                    documentNumber = chipData.documentNumber,
                                    faceImageBase64 = chipData.faceImageBase64,
                                )
                            }
                            is NfcReadResult.Error -> onError(nfcResult.throwable)
                        }
                    }
            } catch (error: CancellationException) {
                // Cancellation from stopNfcScan or cancelScan is rethrown so it ends the coroutine
                // instead of being shown as an error.
                throw error
            } catch (error: Throwable) {
                // This also catches non-wallet exceptions thrown inside onNfcScanSuccess, such as
                // a failed save.
                onError(error)
            }
        }
    }

    /**
     * Stops the read and puts the state back to Failed, which is the only state in which
     * onNfcTagDiscovered will start another read.
     */
    fun stopNfcScan() {
        mutableErrorMessage.value = null
        mutableProgress.value = null
        mutableStatusMessage.value = null
        collectJob?.cancel()
        collectJob = null
        mutableState.value = ScanState.Failed
    }

    /**
     * Stops the read like stopNfcScan but returns to Idle, and leaves errorMessage unchanged.
     */
    fun cancelScan() {
        collectJob?.cancel()
        collectJob = null
        mutableProgress.value = null
        mutableStatusMessage.value = null
        resetState()
    }

    fun onPassportInputChanged(
        passportNumber: String,
        dateOfBirth: String,
        expiryDate: String,
    ) {
        // Each edit rebuilds the data from scratch, dropping chip fields and the faceScanned flag
        // that manual entry sets to true.
        mutablePassportData.value = PassportData(
            passportNumber = passportNumber,
            dateOfBirth = dateOfBirth,
            expiryDate = expiryDate,
            faceScanned = false,
        )
    }

    /**
     * The exception message is the error code, but errorMessageOf maps this type through
     * walletError rather than through its message.
     */
    private class WalletException(val walletError: WalletErrorCode) : Exception(walletError.code)
}
