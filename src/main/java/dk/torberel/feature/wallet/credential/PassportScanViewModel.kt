/*
 * Runs a passport check in which the user types or camera-scans the passport number, date of birth
 * and expiry date (the MRZ fields), then holds the passport to the NFC reader. The data read from
 * the chip is checked against identity claims from the issuance service and then stored under the
 * credential id. Step, form fields, progress and error all live in one PassportScanUiState, and
 * every change is a copy made through MutableStateFlow.update. The loading flag becomes true only
 * after a successful save. onContinue has to succeed first, because it sets isScanning, and
 * onNfcTagDiscovered starts a read only when isScanning is set.
 */
package dk.torberel.feature.wallet.credential

import translations.ResourceIds
import android.content.Context
import android.nfc.Tag
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.wallet.IssuanceIdentityClaims
import dk.torberel.app.domain.wallet.IssuanceService
import dk.torberel.app.domain.wallet.WalletErrorCode
import dk.torberel.core.passport.MrzData
import dk.torberel.core.passport.NfcReadResult
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.PassportNfcData
import dk.torberel.core.passport.StoredPassportData
import dk.torberel.core.passport.normalizeMrz
import dk.torberel.core.passport.readPassportNfcWithProgress
import dk.torberel.core.passport.validateMrz
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PassportScanViewModel(
    private val appContext: Context,
    private val walletCredentialRepository: IssuanceService,
    private val passportPersistenceClient: PassportCredentialStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once from the navigation arguments. It falls back to an empty string when missing, and
     * onContinue then refuses to start scanning.
     */
    private val credentialId: String = savedStateHandle.get<String>("CREDENTIAL_ID") ?: ""
    private val mutableUiState = MutableStateFlow(PassportScanUiState(credentialId = credentialId))
    val uiState: StateFlow<PassportScanUiState> = mutableUiState.asStateFlow()
    /**
     * Set to true only at the very end of a successful read, after the passport data has been
     * saved. No code here sets it back to false.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    /**
     * Holds the one NFC read in progress. onContinue and onScanCancelled cancel it, and
     * onNfcTagDiscovered checks it so that a repeated tag event cannot start a second read.
     */
    private var nfcJob: Job? = null

    fun onNfcTagDiscovered(tag: Tag) {
        // The state is captured once here, so the MRZ fields and the credentialId used for saving
        // are the values at the moment the tag was found, even if the UI changes during the read.
        val current = mutableUiState.value
        if (!current.isScanning) {
            return
        }
        if (nfcJob?.isActive == true) {
            return
        }
        // The NFC read needs the normalized MRZ. If normalization gives null, the scan stops with
        // MRZ_INVALID and no job is launched.
        val mrzData = normalizeMrz(
            MrzData(
                passportNumber = current.passportNumber,
                dateOfBirth = current.dateOfBirth,
                dateOfExpiry = current.dateOfExpiry
            )
        )
        if (mrzData == null) {
            mutableUiState.update {
                it.copy(
                    isScanning = false,
                    error = createErrorState(WalletErrorCode.MRZ_INVALID)
                )
            }
            return
        }
        nfcJob = viewModelScope.launch {
            try {
                // The backend claims are loaded before the chip is touched. If they fail to load
                // or are all blank, the exception goes to the catch below and stops the scan with
                // a mapped error.
                val expectedClaims = loadExpectedIdentityClaims()
                readPassportNfcWithProgress(appContext, tag, mrzData).collect { result ->
                    when (result) {
                        is NfcReadResult.Progress -> mutableUiState.update {
                            it.copy(
                                progressPercent = result.percent,
                                progressStage = result.stage
                            )
                        }
                        is NfcReadResult.Success -> {
                            val data = result.data

                            // Check if passport is expired (release builds only)
                            if (isReleaseBuild() && isExpiryDatePast(mrzData.dateOfExpiry)) {
                                mutableUiState.update {
                                    it.copy(
                                        isScanning = false,
                                        error = createErrorState(WalletErrorCode.PASSPORT_EXPIRED)
                                    )
                                }
                                // Leaves only the handling of this Success emission. The state
                                // already shows the error and isScanning is false, so nothing is
                                // saved.
                                return@collect
                            }

                            // Validate passport data (CPR / name / DOB)
                            if (isReleaseBuild()) {
                                val validationError = validatePassportData(data, expectedClaims, mrzData.dateOfBirth)
                                if (validationError != null) {
                                    mutableUiState.update {
                                        it.copy(
                                            isScanning = false,
                                            error = validationError
                                        )
                                    }
                                    return@collect
                                }
                            }


                            val faceImageBase64 = data.faceImageBase64
                            // A chip read without a face photo is rejected before saving, because
                            // StoredPassportData needs a non-blank image.
                            if (faceImageBase64.isNullOrBlank()) {
                                mutableUiState.update {
                                    it.copy(
                                        isScanning = false,
                                        error = createErrorState(WalletErrorCode.PASSPORT_IMAGE_MISSING)
                                    )
                                }
                                return@collect
                            }
                            val storedData = StoredPassportData(
                                firstName = data.firstName,
                                lastName = data.lastName,
                                nationality = data.nationality,
                                documentNumber = data.documentNumber,
                                faceImageBase64 = faceImageBase64
                            )
                            // Saved under the credentialId captured when the tag was found. Saving
                            // comes before the loading flag is set.
                            passportPersistenceClient.saveCredential(current.credentialId, storedData)
                            mutableUiState.update {
                                it.copy(
                                    progressPercent = 100,
                                    progressStage = "success"
                                )
                            }
                            // The 100 percent "success" stage stays visible for 350 ms before
                            // loading turns true.
                            delay(350L)
                            mutableLoading.value = true
                        }
                        is NfcReadResult.Error -> {
                            mutableUiState.update {
                                it.copy(
                                    isScanning = false,
                                    error = mapExceptionToError(result.throwable)
                                )
                            }
                        }
                    }
                }
            } catch (cancellation: CancellationException) {
                // Rethrown so that a job cancelled by onContinue or onScanCancelled is not caught
                // by the general handler below and reported as a scan error.
                throw cancellation
            } catch (throwable: Throwable) {
                mutableUiState.update {
                    it.copy(
                        isScanning = false,
                        error = mapExceptionToError(throwable)
                    )
                }
            }
        }
    }

    /**
     * Fills the form with the camera-scanned MRZ values and moves to the scan intro. mrzScanned =
     * true makes onNextClicked open the camera scan again instead of the form.
     */
    fun onMrzScanned(mrzData: MrzData) {
        mutableUiState.update {
            it.copy(
                step = PassportFlowStep.SCAN_INTRO,
                passportNumber = mrzData.passportNumber,
                dateOfBirth = mrzData.dateOfBirth,
                dateOfExpiry = mrzData.dateOfExpiry,
                isMrzScanning = false,
                mrzScanned = true,
                error = null
            )
        }
    }

    fun onScanError(throwable: Throwable) {
        mutableUiState.update {
            it.copy(error = createErrorState(WalletErrorCode.MRZ_SCAN_FAILED))
        }
    }

    fun onNextClicked() {
        if (mutableUiState.value.mrzScanned) {
            showPassportCodeScan()
        } else {
            returnToPassportForm()
        }
    }

    /**
     * This is the gate that makes NFC reads possible. It needs a credential id and an MRZ that
     * validateMrz accepts (null means valid), then cancels any old read and sets isScanning with
     * cleared progress.
     */
    fun onContinue() {
        val current = mutableUiState.value
        if (current.credentialId.isBlank()) {
            mutableUiState.update {
                it.copy(
                    error = createErrorState(WalletErrorCode.VALIDATION_FAILED)
                )
            }
            return
        }
        val mrzData = MrzData(
            passportNumber = current.passportNumber,
            dateOfBirth = current.dateOfBirth,
            dateOfExpiry = current.dateOfExpiry
        )
        val validationResult = validateMrz(mrzData)
        if (validationResult != null) {
            mutableUiState.update {
                // An invalid MRZ sends the user back to the form step so the fields can be
                // corrected.
                it.copy(
                    step = PassportFlowStep.PASSPORT_FORM,
                    error = createErrorState(WalletErrorCode.MRZ_INVALID)
                )
            }
            return
        }
        nfcJob?.cancel()
        nfcJob = null
        mutableUiState.update {
            it.copy(
                isScanning = true,
                progressPercent = null,
                progressStage = null,
                error = null
            )
        }
    }

    /**
     * Each field edit also clears the current error, so a shown error goes away once the user
     * starts correcting input.
     */
    fun onDateOfBirthChanged(value: String) {
        mutableUiState.update {
            it.copy(
                dateOfBirth = value,
                error = null
            )
        }
    }

    fun onExpiryDateChanged(value: String) {
        mutableUiState.update {
            it.copy(
                dateOfExpiry = value,
                error = null
            )
        }
    }

    fun onDocumentNumberChanged(value: String) {
        mutableUiState.update {
            it.copy(
                passportNumber = value,
                error = null
            )
        }
    }

    fun onPassportCodeScanRequested() {
        showPassportCodeScan()
    }

    fun showPassportCodeScan() {
        mutableUiState.update {
            it.copy(
                step = PassportFlowStep.SCAN_PASSPORT_CODE,
                isMrzScanning = true,
                error = null
            )
        }
    }

    fun showPassportForm() {
        mutableUiState.update {
            it.copy(
                step = PassportFlowStep.PASSPORT_FORM,
                isMrzScanning = false,
                mrzScanned = false,
                error = null
            )
        }
    }

    fun returnToPassportForm() {
        mutableUiState.update {
            it.copy(
                step = PassportFlowStep.PASSPORT_FORM,
                isMrzScanning = false,
                mrzScanned = false,
                error = null
            )
        }
    }

    /**
     * Cancelling the job lands in the CancellationException branch above, so no error is set. The
     * entered MRZ fields are kept for another try.
     */
    fun onScanCancelled() {
        nfcJob?.cancel()
        nfcJob = null
        mutableUiState.update {
            it.copy(
                isScanning = false,
                progressPercent = null,
                progressStage = null
            )
        }
    }

    fun onRetryScan() {
        // Preserve the MRZ data and restart the flow
        val current = mutableUiState.value
        // All three fields must be present before validateMrz is called. A missing field gives
        // MRZ_INVALID without changing the step.
        if (current.passportNumber.isNullOrBlank() ||
            current.dateOfBirth.isNullOrBlank() ||
            current.dateOfExpiry.isNullOrBlank()
        ) {
            mutableUiState.update {
                it.copy(error = createErrorState(WalletErrorCode.MRZ_INVALID))
            }
            return
        }

        val mrzData = MrzData(
            passportNumber = current.passportNumber,
            dateOfBirth = current.dateOfBirth,
            dateOfExpiry = current.dateOfExpiry
        )
        val validationResult = validateMrz(mrzData)
        if (validationResult != null) {
            mutableUiState.update {
                it.copy(error = createErrorState(WalletErrorCode.MRZ_INVALID))
            }
            return
        }

        // Restart the MRZ scanning flow
        // Go to scan intro step
        mutableUiState.update {
            // Goes back to the scan intro with mrzScanned cleared. isScanning is not set here, so
            // onContinue must run again before a tag is read.
            it.copy(
                step = PassportFlowStep.SCAN_INTRO,
                mrzScanned = false,
                error = null
            )
        }
    }

    fun resetState() {
        mutableUiState.update {
            it.copy(error = null)
        }
    }

    /**
     * Turns a failed result or an all-blank set of claims into an IllegalStateException. The NFC
     * coroutine catches it and maps it by its message text.
     */
    private suspend fun loadExpectedIdentityClaims(): ExpectedIdentityClaims {
        val claimsResult = walletCredentialRepository.readIdentityClaims()
        val claims = claimsResult.getOrElse {
            throw IllegalStateException("Unable to load identity claims from backend", it)
        }
        val expected = claims.toExpectedClaims()
        if (expected.isEmptyClaims()) {
            throw IllegalStateException("Backend identity claims are missing")
        }
        return expected
    }

    private fun createErrorState(
        errorCode: WalletErrorCode
    ): PassportScanError {
        // Get user-friendly error message using NStack
        val errorMessage = getLocalizedString(errorCode.messageResId)
        // The "[error]" placeholder in the template is replaced with the error's code, and that
        // text becomes the second line of the message.
        val errorCodeText = getLocalizedString(ResourceIds.errorCodeTemplate)
            .replace("[error]", errorCode.code)
        val fullMessage = "$errorMessage\n$errorCodeText"

        return PassportScanError(
            title = getLocalizedString(ResourceIds.errorTitle),
            message = fullMessage,
            errorCode = errorCode
        )
    }

    private fun getLocalizedString(resId: Int): String {
        return appContext.getNSString(resId) ?: ""
    }

    private fun mapExceptionToError(throwable: Throwable): PassportScanError {
        val message = throwable.message ?: ""
        // The first match wins, so the order matters. A message containing both "BAC" and
        // "timeout" gives NFC_CONNECTION, while one with "BAC" alone gives BAC_AUTH_FAILED. A null
        // message becomes an empty string and gives NFC_UNKNOWN.
        val errorCode = when {
            message.contains("expired", ignoreCase = true) ->
                WalletErrorCode.PASSPORT_EXPIRED
            message.contains("image", ignoreCase = true) ->
                WalletErrorCode.PASSPORT_IMAGE_MISSING
            message.contains("BAC", ignoreCase = true) &&
                message.contains("time", ignoreCase = true) ->
                WalletErrorCode.NFC_CONNECTION
            message.contains("BAC", ignoreCase = true) ->
                WalletErrorCode.BAC_AUTH_FAILED
            message.contains("PACE", ignoreCase = true) ->
                WalletErrorCode.PACE_AUTH_FAILED
            message.contains("invalid", ignoreCase = true) ->
                WalletErrorCode.CHIP_INVALID
            else ->
                WalletErrorCode.NFC_UNKNOWN
        }
        return createErrorState(errorCode)
    }

    private fun validatePassportData(
        passportData: PassportNfcData,
        expectedClaims: ExpectedIdentityClaims,
        mrzDateOfBirth: String
    ): PassportScanError? {
        // Both CPR values are trimmed, and a missing value becomes an empty string, which skips
        // the CPR check entirely.
        val passportCpr = passportData.personalNumber?.trim().orEmpty()
        val nationalityCode = passportData.nationality?.trim()?.uppercase()
        val issuingCountryCode = passportData.issuingCountry?.trim()?.uppercase()
        val expectedCpr = expectedClaims.cprNumber?.trim().orEmpty()
        // The CPR is compared only when both sides have a value and either the nationality or the
        // issuing country is in the list checked by isDanishCountryCode.
        if (passportCpr.isNotEmpty() &&
            expectedCpr.isNotEmpty() &&
            isDanishNationality(nationalityCode, issuingCountryCode)
        ) {
            // Only digits are compared, so "010190-1234" becomes "0101901234". If either side has
            // no digits, the check is skipped rather than failed.
            val passportCprDigits = passportCpr.filter { it.isDigit() }
            val expectedCprDigits = expectedCpr.filter { it.isDigit() }
            if (passportCprDigits.isNotEmpty() && expectedCprDigits.isNotEmpty()) {
                val cprMatches = com.torrifen.passportsdk.utils.identity.cprEquals(
                    passportCprDigits,
                    expectedCprDigits
                )
                if (!cprMatches) {
                    return createErrorState(WalletErrorCode.CPR_MISMATCH)
                }
            }
        }

        // A blank expected name skips the name check. Otherwise the given names and surnames from
        // the chip are compared with the claimed full name.
        val expectedName = expectedClaims.fullName?.trim().orEmpty()
        if (expectedName.isNotEmpty()) {
            val nameMatches = namesMatch(
                passportGivenNames = passportData.firstName,
                passportSurnames = passportData.lastName,
                expectedFullName = expectedName
            )
            if (!nameMatches) {
                return createErrorState(WalletErrorCode.NAME_MISMATCH)
            }
        }

        val expectedDob = expectedClaims.dateOfBirth?.trim().orEmpty()
        val nfcDob = passportData.dateOfBirth?.trim().orEmpty()
        // The chip's birth date is preferred. If it is blank, the MRZ birth date from the form is
        // compared instead.
        val dobToCompare = if (nfcDob.isNotEmpty()) nfcDob else mrzDateOfBirth
        if (expectedDob.isNotEmpty()) {
            val dobMatches = birthdateMatches(dobToCompare, expectedDob)
            if (!dobMatches) {
                return createErrorState(WalletErrorCode.DOB_MISMATCH)
            }
        }

        return null
    }

    private fun namesMatch(
        passportGivenNames: String,
        passportSurnames: String,
        expectedFullName: String
    ): Boolean {
        // Blank passport names or a blank expected name count as a mismatch and are not passed to
        // the library comparison.
        if (passportGivenNames.isBlank() && passportSurnames.isBlank()) return false
        if (expectedFullName.isBlank()) return false
        val result = com.torrifen.passportsdk.utils.identity.namesMatch(
            passportGivenNames,
            passportSurnames,
            expectedFullName
        )
        return result.isMatch
    }

    private fun birthdateMatches(passportDob: String, expectedDob: String): Boolean {
        // A passport date that does not reduce to six or eight digits counts as a mismatch. The
        // expected date is only trimmed, not reduced to digits.
        val passportDigits = extractDateDigits(passportDob) ?: return false
        val expectedDigits = expectedDob.trim()
        return com.torrifen.passportsdk.utils.identity.birthdatesMatch(passportDigits, expectedDigits)
    }

    // Reduces a date to six digits (yyMMdd); eight digits drop the century
    private fun extractDateDigits(date: String): String? {
        val digits = date.filter { it.isDigit() }
        return when (digits.length) {
            // For example, "1990-05-17" becomes "19900517" and then "900517". Only the digit count
            // is checked; the order of the digits is not changed.
            8 -> digits.substring(2, 8)
            6 -> digits
            else -> null
        }
    }

    private fun isDanishNationality(nationalityCode: String?, issuingCountryCode: String?): Boolean {
        return isDanishCountryCode(nationalityCode) || isDanishCountryCode(issuingCountryCode)
    }

    private fun isDanishCountryCode(countryCode: String?): Boolean {
        // The match is exact after trimming and uppercasing, so both three-letter and two-letter
        // codes in the list are accepted. A null code is never a match.
        val normalized = countryCode?.trim()?.uppercase() ?: return false
        return normalized in listOf("DNK", "DK", "FRO", "GRL")
    }

    private fun isExpiryDatePast(expiryDate: String): Boolean {
        return try {
            // The two-digit year "yy" is read into 2000–2099, so "251231" is parsed as 2025-12-31.
            // A date is past only if it is strictly before today, so an expiry date of today still
            // passes.
            val formatter = DateTimeFormatter.ofPattern("yyMMdd")
            val expiry = java.time.LocalDate.parse(expiryDate, formatter)
            val today = java.time.LocalDate.now()
            expiry.isBefore(today)
        } catch (e: Throwable) {
            // A parse failure counts as not expired, so a badly formatted expiry date does not
            // block the scan.
            false
        }
    }

    // Build type check; the build type is a compile-time constant
    private fun isReleaseBuild(): Boolean {
        return "release".equals("release", ignoreCase = true)
    }

    /**
     * Copies the three claims used for matching. Any of them may be null, and a null claim skips
     * its check in validatePassportData.
     */
    private fun IssuanceIdentityClaims.toExpectedClaims(): ExpectedIdentityClaims =
        ExpectedIdentityClaims(
            fullName = fullName,
            dateOfBirth = dateOfBirth,
                cprNumber = cprNumber
        )

    /**
     * True only when all three claims are blank. In that case loadExpectedIdentityClaims throws,
     * because nothing would be left to compare.
     */
    private fun ExpectedIdentityClaims.isEmptyClaims(): Boolean =
        fullName.isNullOrBlank() && dateOfBirth.isNullOrBlank() && cprNumber.isNullOrBlank()

}
