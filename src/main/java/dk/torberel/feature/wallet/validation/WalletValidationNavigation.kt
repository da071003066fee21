/*
 * Runs a wallet validation flow as a Compose navigation graph with three routes: a QR scanner, an
 * approve-request screen and a credential verification screen. An optional initial QR string is
 * parsed into a QrType. That value picks the start route and, through an effect, hands its payload
 * to the view model. Codes scanned later take the same path through handleQrType, which feeds the
 * view model and then navigates. The view model's uiState drives titles and screen content, its
 * events stream opens redirect URIs, and a Cancelled status closes the flow after a delay.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.delay
import strings.ResourceIds
import theme.ActionTextColor
import theme.TitleTextColor

/**
 * Entry composable for the flow; onClose is shared by every close, reject and cancel path, so all
 * of them leave the flow the same way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletValidationNavigation(
    viewModel: WalletValidationViewModel,
    initialQrType: String? = null,
    onClose: () -> Unit,
    onOpenRedirectUri: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val navController = rememberNavController()
    val uiState by viewModel.uiState.collectAsState()
    // Re-parsed on each recomposition; null when no initial string was given, which the when
    // blocks below treat the same as Unknown.
    val qrType = initialQrType?.let { QrType.from(it) }

    // Keyed on initialQrType so the payload reaches the view model once per distinct value, not on
    // every recomposition that follows a uiState change.
    LaunchedEffect(initialQrType) {
        when (qrType) {
            is QrType.ApproveRequest -> {
                viewModel.updateSignInUrl(qrType.value)
            }
            is QrType.Verification -> {
                viewModel.handleScannedPayload(qrType.value)
            }
            // Unknown or absent codes start on the scanner and trigger no view model call.
            QrType.Unknown, null -> Unit
        }
    }

    // Keyed on Unit so the collector starts once and lives as long as this composable, with no
    // restart on recomposition.
    LaunchedEffect(Unit) {
        viewModel.events.collect { redirect -> onOpenRedirectUri(redirect) }
    }

    // Closes the flow a few seconds after the status has switched to Cancelled.
    LaunchedEffect(uiState.viewState) {
        // Because the effect is keyed on viewState, a status change within the 4000 ms cancels
        // this coroutine before the delay ends, so onClose is not called.
        if (uiState.viewState == ValidationStatus.Cancelled) {
            delay(4000)
            onClose()
        }
    }

    // For example, an ApproveRequest code starts on "approve_request", and Unknown or null starts
    // on "qr_scanner".
    val startDestination = when (qrType) {
        is QrType.ApproveRequest -> "approve_request"
        is QrType.Verification -> "verification"
        else -> "qr_scanner"
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier.fillMaxWidth()
    ) {
        // These route strings must match the ones handleQrType navigates to, or navigation from
        // the scanner fails to find the destination.
        composable("qr_scanner") {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = WalletValidationComposables.titleLambda,
                        actions = {
                            TextButton(
                                onClick = onClose,
                                content = WalletValidationComposables.buttonLambda
                            )
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                    )
                }
            ) { padding ->
                QRScannerScreen(
                    processFrame = viewModel::validatePayload,
                    resetScanner = viewModel::resetWalletClient,
                    onQrType = { type -> handleQrType(viewModel, navController, type) },
                    onClose = onClose,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding)
                )
            }
        }
        composable("approve_request") {
            // Runs on entering this route and again whenever scannedSignInUrl changes, so a newly
            // scanned sign-in URL prepares a new presentation.
            LaunchedEffect(uiState.scannedSignInUrl) {
                viewModel.preparePresentationIfNeeded()
            }
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Text(
                                text = requestScreenTitle(uiState.requestData),
                                color = TitleTextColor,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleMedium
                            )
                        },
                        actions = {
                            TextButton(onClick = onClose) {
                                // While the status is Cancelled, which covers the 4-second window
                                // before the auto-close, the button shows the cancelled label
                                // instead of the default one.
                                val key = if (uiState.viewState == ValidationStatus.Cancelled) {
                                    ResourceIds.cancelledActionLabel
                                } else {
                                    ResourceIds.defaultActionLabel
                                }
                                Text(
                                    text = validationText(key).uppercase(),
                                    color = ActionTextColor
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                    )
                }
            ) { padding ->
                ApproveRequestScreen(
                    requestData = uiState.requestData,
                    viewState = uiState.viewState,
                    onApprove = { viewModel.submitPresentation() },
                    onReject = onClose,
                    onClose = onClose,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding)
                )
            }
        }
        composable("verification") {
            // The title falls back in order: the localized title for purposeTitle, then
            // purposeTitle itself if it is not blank, then a fallback resource string.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            val credentialType = uiState.scannedCredentialData.purposeTitle
                            val credentialTitle = localizedCredentialTypeTitle(credentialType)
                                ?: credentialType.takeIf { it.isNotBlank() }
                                ?: validationText(ResourceIds.credentialTitleFallback)
                            Text(
                                text = credentialTitle,
                                color = TitleTextColor,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleMedium
                            )
                        },
                        actions = {
                            TextButton(
                                onClick = onClose,
                                content = WalletValidationComposables.subtitleLambda
                            )
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                    )
                }
            ) { padding ->
                CredentialVerificationScreen(
                    credentialData = uiState.scannedCredentialData,
                    onClose = onClose,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding)
                )
            }
        }
    }
}

/**
 * Called from the scanner for each detected code; the view model gets the payload before the
 * navigate call, so the target route reads state that has already been handed over.
 */
private fun handleQrType(
    viewModel: WalletValidationViewModel,
    navController: NavHostController,
    type: QrType
) {
    when (type) {
        is QrType.ApproveRequest -> {
            viewModel.updateSignInUrl(type.value)
            navController.navigate("approve_request")
        }
        is QrType.Verification -> {
            viewModel.handleScannedPayload(type.value)
            navController.navigate("verification")
        }
        // Unrecognized codes leave the user on the scanner with no state change.
        QrType.Unknown -> Unit
    }
}
