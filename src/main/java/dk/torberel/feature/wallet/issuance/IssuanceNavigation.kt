/*
 * Runs the wallet issuance flow as one composable state machine: a remembered currentStep picks
 * the step screen shown in the Scaffold body and the title in the top bar. View model flows drive
 * it: the NFC prompt flag jumps to the code-scan instructions, a non-null session id without NFC
 * capability closes the flow, and scan state changes during chip reading either close it or raise
 * an error dialog. Step screens report user actions through callbacks that pass input to the view
 * model and move currentStep forward. lastPassportStep records which entry screen led to chip
 * reading, so back navigation returns there, and two local flags control the dialogs drawn over
 * the scaffold.
 */
package dk.torberel.feature.wallet.issuance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dialog.AppAlertDialog
import dk.torberel.core.passport.MrzData
import resources.ResourceIds
import theme.ThemeColors

/**
 * Navigation host composable for the wallet issuance flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IssuanceNavigation(
    viewModel: IssuanceViewModel,
    issuanceVariant: IssuanceScope,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Held with remember, so the step survives recomposition only while this composable stays in
    // the composition; every transition is a plain assignment to this state.
    var currentStep by remember { mutableStateOf(IssuanceStep.INTRODUCTION) }
    // Set by the two entry callbacks just before they move to SCAN_CHIP; the default applies only
    // if SCAN_CHIP is reached without either of them.
    var lastPassportStep by remember { mutableStateOf(IssuanceStep.PASSPORT_INFO) }

    // Every flow is collected here, not inside a branch, so the effects and back handling below
    // can see these values on any step.
    val passportDetails by viewModel.passportData.collectAsState()
    val scanningState by viewModel.state.collectAsState()
    val shouldNavigateToPassportFlow by viewModel.nfcPrompt.collectAsState()
    val isPassportFlowAvailable by viewModel.nfcCapable.collectAsState()
    val credentialIssued by viewModel.sessionId.collectAsState()

    var showSkipPassportDialog by remember { mutableStateOf(false) }
    // A non-null value shows the error dialog at the bottom; it is set by the code-scan error
    // callback or the chip-step effect and cleared by the dialog.
    var scanningErrorMessage by remember { mutableStateOf<String?>(null) }

    // Shared by the system back handler and the top bar arrow so both navigate the same way.
    fun handleBack() {
        when {
            currentStep == IssuanceStep.INTRODUCTION -> onClose()
            currentStep == IssuanceStep.SCAN_CODE_INSTRUCTIONS -> onClose()
            // Back from chip reading goes to whichever screen supplied the passport data. For
            // example, after manual entry lastPassportStep is PASSPORT_INFO, so back skips the
            // code scanner.
            currentStep == IssuanceStep.SCAN_CHIP -> {
                currentStep = lastPassportStep
            }
            else -> currentStep.previous()?.let { previousStep ->
                if (credentialIssued != null && previousStep == IssuanceStep.INTRODUCTION) {
                    // Once a credential exists, stepping back to the introduction would offer
                    // issuance again, so the flow closes instead. If previous() returns null, back
                    // does nothing.
                    onClose()
                } else {
                    currentStep = previousStep
                }
            }
        }
    }

    // When canGoBack is false the handler is disabled, and system back goes to whatever handler
    // sits outside this composable.
    BackHandler(enabled = currentStep.canGoBack) { handleBack() }

    // Keyed on the flag, so the jump runs each time it changes to true. dismissNfcPrompt is called
    // after the jump so the prompt is acknowledged once it has been acted on.
    LaunchedEffect(shouldNavigateToPassportFlow) {
        if (shouldNavigateToPassportFlow) {
            currentStep = IssuanceStep.SCAN_CODE_INSTRUCTIONS
            viewModel.dismissNfcPrompt()
        }
    }

    // With a credential issued and no passport flow to offer, there is nothing left to do, so the
    // flow closes.
    LaunchedEffect(credentialIssued, isPassportFlowAvailable) {
        if (credentialIssued != null && !isPassportFlowAvailable) {
            onClose()
        }
    }

    // Guards every step past the introduction. For example, on SCAN_PASSPORT_CODE with nfcCapable
    // false and sessionId null, the step resets to INTRODUCTION; with a sessionId present, the
    // flow closes instead.
    LaunchedEffect(currentStep, isPassportFlowAvailable, credentialIssued) {
        val available = isPassportFlowAvailable
        if (currentStep != IssuanceStep.INTRODUCTION && !available) {
            if (credentialIssued != null) {
                onClose()
            } else {
                currentStep = IssuanceStep.INTRODUCTION
            }
        }
    }

    // Used as an expression without else, so the when must cover every IssuanceStep, and a new
    // step will not compile until it has a title.
    val title = when (currentStep) {
        IssuanceStep.INTRODUCTION -> when (issuanceVariant) {
            IssuanceScope.BOTH -> issuanceText(ResourceIds.introductionTitleBoth)
            IssuanceScope.TORBEREL_ID_ONLY -> issuanceText(ResourceIds.introductionTitleIdOnly)
            IssuanceScope.AGE_CREDENTIAL_ONLY -> issuanceText(ResourceIds.introductionTitleAgeCredential)
        }
        IssuanceStep.SCAN_CODE_INSTRUCTIONS -> issuanceText(ResourceIds.scanCodeInstructionsTitle)
        IssuanceStep.SCAN_PASSPORT_CODE -> issuanceText(ResourceIds.scanPassportCodeTitle)
        IssuanceStep.PASSPORT_INFO -> issuanceText(ResourceIds.passportInfoTitle)
        IssuanceStep.SCAN_CHIP -> issuanceText(ResourceIds.scanChipTitle)
    }

    // Used when a scanning error carries no message of its own
    val genericErrorMessage = issuanceText(ResourceIds.genericErrorMessage)
    val cancelText = issuanceText(ResourceIds.cancelButton)

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        color = ThemeColors.background,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    if (currentStep.canGoBack || currentStep == IssuanceStep.INTRODUCTION) {
                        // The arrow also appears on INTRODUCTION, where handleBack closes the flow
                        // even if canGoBack is false there.
                        IconButton(onClick = { handleBack() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                },
                actions = {
                    if (currentStep.isCancellable) {
                        // Cancel only opens the skip confirmation; closing happens in that
                        // dialog's confirm callback.
                        TextButton(onClick = { showSkipPassportDialog = true }) {
                            Text(text = cancelText, color = ThemeColors.primary)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Draws a thin shadowed divider between the white top bar and the step content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 1.dp,
                        clip = false,
                        ambientColor = Color.Black.copy(alpha = 0.04f),
                        spotColor = Color.Black.copy(alpha = 0.06f)
                    )
                    .background(Color.White)
            ) {
                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE5E5EA))
            }

            Box(modifier = Modifier.fillMaxSize()) {
                when (currentStep) {
                    IssuanceStep.INTRODUCTION -> {
                        // Loading and error state are collected only while the introduction is
                        // composed, and loading disables its button to block repeated requests.
                        val isLoading by viewModel.loading.collectAsState()
                        val introductionError by viewModel.errorMessage.collectAsState()
                        // onNext only asks the view model to issue credentials and leaves the step
                        // unchanged; moving on depends on the nfcPrompt and sessionId flows
                        // observed by the effects above.
                        IntroductionStep(
                            issuanceVariant = issuanceVariant,
                            onNext = { viewModel.issueCredentials(issuanceVariant.credentials()) },
                            enabled = !isLoading,
                            ageText = introductionError,
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    // Getting started moves on to the passport code scanner.
                    IssuanceStep.SCAN_CODE_INSTRUCTIONS -> ScanCodeInstructionsStep(
                        onGetStarted = { currentStep = IssuanceStep.SCAN_PASSPORT_CODE },
                        modifier = Modifier.fillMaxSize()
                    )

                    // A scanned MRZ is passed to the view model as if it were manual entry, and
                    // the flow goes straight to chip reading. A scan error is passed to the view
                    // model and shown in the error dialog. Choosing manual entry opens
                    // PASSPORT_INFO.
                    IssuanceStep.SCAN_PASSPORT_CODE -> ScanPassportCodeStep(
                        isScanning = scanningState is ScanState.Idle,
                        onScanClicked = { viewModel.resetState() },
                        onMrzScanned = { mrzInfo ->
                            viewModel.onManualPassportEntry(
                                mrzInfo.passportNumber,
                                mrzInfo.dateOfBirth,
                                mrzInfo.dateOfExpiry
                            )
                            lastPassportStep = IssuanceStep.SCAN_PASSPORT_CODE
                            currentStep = IssuanceStep.SCAN_CHIP
                        },
                        onScanError = { throwable ->
                            viewModel.onError(throwable)
                            scanningErrorMessage = throwable.message ?: genericErrorMessage
                        },
                        onEnterManually = {
                            currentStep = IssuanceStep.PASSPORT_INFO
                        },
                        modifier = Modifier.fillMaxSize()
                    )

                    // Continuing stores the typed fields in the view model and records
                    // PASSPORT_INFO, so back from chip reading returns to this form.
                    IssuanceStep.PASSPORT_INFO -> PassportInfoStep(
                        passportData = passportDetails,
                        onContinue = { number, dob, expiry ->
                            viewModel.onPassportInputChanged(
                                passportNumber = number,
                                dateOfBirth = dob,
                                expiryDate = expiry
                            )
                            lastPassportStep = IssuanceStep.PASSPORT_INFO
                            currentStep = IssuanceStep.SCAN_CHIP
                        },
                        modifier = Modifier.fillMaxSize()
                    )

                    IssuanceStep.SCAN_CHIP -> {
                        // A local copy is needed because the delegated passportDetails cannot be
                        // smart cast after the null check.
                        val passportData = passportDetails
                        // Chip reading only gets MRZ data when every field is filled in
                        val mrzData = if (
                            passportData != null &&
                            !passportData.passportNumber.isBlank() &&
                            !passportData.dateOfBirth.isBlank() &&
                            !passportData.expiryDate.isBlank()
                        ) {
                            // For example, a blank expiry date gives null here, and ScanChipStep
                            // then receives no MRZ data.
                            MrzData(
                                passportData.passportNumber,
                                passportData.dateOfBirth,
                                passportData.expiryDate
                            )
                        } else {
                            null
                        }
                        // Progress and status are collected only while the chip step is composed.
                        val chipReadProgress by viewModel.progress.collectAsState()
                        val chipReadStatus by viewModel.statusMessage.collectAsState()

                        // This effect exists only during chip reading, so Completed closes the
                        // flow and Error raises the dialog only from this step.
                        LaunchedEffect(scanningState) {
                            when (scanningState) {
                                is ScanState.Completed -> onClose()
                                is ScanState.Error -> {
                                    // An explicit cast is needed because scanningState is a
                                    // delegated property, which Kotlin will not smart cast.
                                    scanningErrorMessage = (scanningState as ScanState.Error).message
                                }
                                else -> Unit
                            }
                        }

                        // Scan start and cancel are passed to the view model; neither changes
                        // currentStep here, which moves on only through the scanningState effect.
                        ScanChipStep(
                            mrzData = mrzData,
                            showScanning = scanningState is ScanState.Failed,
                            progressIconRes = chipReadProgress,
                            progressMessage = chipReadStatus,
                            onScanClicked = { viewModel.stopNfcScan() },
                            onCancel = { viewModel.cancelScan() },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }

    // Confirming skip closes the whole issuance flow, and dismissing only hides the dialog.
    if (showSkipPassportDialog) {
        SkipPassportDialog(
            onDismiss = {
                showSkipPassportDialog = false
            },
            onConfirm = {
                showSkipPassportDialog = false
                onClose()
            }
        )
    }

    // The first lambda only clears the message, while the OK button also calls onErrorDismissed on
    // the view model.
    if (scanningErrorMessage != null) {
        AppAlertDialog(
            { scanningErrorMessage = null },
            {
                Icon(imageVector = Icons.Default.Warning, contentDescription = null)
            },
            {
                Text(text = scanningErrorMessage ?: "")
            },
            {
                Button(onClick = {
                    scanningErrorMessage = null
                    viewModel.onErrorDismissed()
                }) {
                    // Uses the platform's own OK string instead of an app resource.
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        )
    }
}
