/*
 * Runs a multi-step passport flow on screen, driven by a PassportScanViewModel. The screen reads
 * the view model's uiState and picks a body from its step and isScanning flag: an intro page, an
 * MRZ camera step, or a manual form with a passport number and two dates. Every user action goes
 * to the view model as a method reference, so the screen holds no flow state of its own beyond
 * what it reads from state. While isScanning is true, no step body matches and an NFC progress
 * bottom sheet is drawn instead. A non-null error adds an alert dialog whose dismiss and confirm
 * both call resetState. The camera step gets its scanner UI from an entry point looked up on the
 * application context.
 */
package dk.torberel.feature.wallet.credential

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.ButtonStyle
import button.TorbeRelAlertDialog
import button.TorbeRelDateField
import button.TorbeRelTextField
import dk.torberel.core.passport.MrzData
import dk.torberel.core.passport.PassportScannerUi
import app.entrypoint.ContextEntryPoints
import images.DrawableIds
import localization.ResourceIds
import theme.ThemeColors

/**
 * Shows the camera MRZ scanner above a title, a description and a link to the manual form. Scan
 * results and scan errors go straight to the caller's callbacks. The step holds no state of its
 * own; it only reads the isScanning value it is given.
 */
@Composable
private fun PassportMrzScanStep(
    isScanning: Boolean,
    onScanClicked: () -> Unit,
    onMrzScanned: (MrzData) -> Unit,
    onScanError: (Throwable) -> Unit,
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on Unit, so this runs once each time the step enters composition, not on every
    // recomposition. If scanning is not already active, it calls onScanClicked, so the scan is
    // requested without a user tap. Leaving the step and coming back, for example from the form,
    // starts the effect again.
    LaunchedEffect(Unit) {
        if (!isScanning) onScanClicked()
    }
    LaunchedEffect(isScanning) { }

    // Resolved through rememberPassportUiClient, so recompositions reuse the same
    // PassportScannerUi instead of looking it up again.
    val passportUiClient = rememberPassportUiClient()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeColors.tertiary)
            
    ) {
        // Fixed 244 dp black frame. clipToBounds keeps the scanner content, which is told to fill
        // the box, from drawing over the text below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(244.dp)
                .clipToBounds()
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            // Scanned MRZ data and scan errors are forwarded unchanged to this step's callbacks,
            // and isScanning is passed through as given.
            passportUiClient.Content(
                isScanning = isScanning,
                onMrzScanned = { onMrzScanned(it) },
                onScanError = { onScanError(it) },
                modifier = Modifier.fillMaxSize()
            )
        }

        // weight(1f) gives this text column all the height left under the 244 dp scanner frame.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = WalletLocalization.walletText(ResourceIds.scanPassportCodeTitle),
                color = ThemeColors.error,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = WalletLocalization.walletText(ResourceIds.scanPassportCodeDescription),
                color = ThemeColors.primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This is the project's own button.Button, written with its package because
            // Material3's Button is also imported in this file. It opens the manual form through
            // onLinkClick.
            button.Button(
                text = WalletLocalization.walletText(ResourceIds.passportFormLink),
                onClick = onLinkClick,
                style = ButtonStyle.TEXT_LINK,
                modifier = Modifier
                    .padding(top = 8.dp),
                fillMaxWidth = false
            )
        }
    }
}

/**
 * Hosts the whole flow. state is a delegated read of uiState, so each new value the view model
 * emits recomposes the screen and re-selects the title, the body and the overlays.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassportScanScreen(
    viewModel: PassportScanViewModel,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsState with no initial value starts from the flow's current value, so the first
    // frame already shows the view model's current step.
    val state by viewModel.uiState.collectAsState()

    // Back steps through the flow before closing the screen
    val handleBack: () -> Unit = {
        if (state.isScanning) {
            // An active NFC scan is cancelled first, whatever the step, so back never closes the
            // screen while isScanning is true.
            viewModel.onScanCancelled()
        } else if (state.step == PassportFlowStep.SCAN_INTRO) {
            // On the intro, back calls onNextClicked, the same method the user does not reach
            // through the Continue button. Which step follows is decided by the view model.
            viewModel.onNextClicked()
        } else if (state.step == PassportFlowStep.PASSPORT_FORM) {
            // On the manual form, back requests a passport code scan through the view model
            // instead of closing the screen.
            viewModel.onPassportCodeScanRequested()
        } else {
            // Any other step, including SCAN_PASSPORT_CODE, closes the screen through the caller's
            // onClose.
            onClose()
        }
    }

    // The system back gesture and the top bar icon both use handleBack, so they follow the same
    // order of checks.
    BackHandler(onBack = handleBack)

    Scaffold(
        modifier = modifier,
        containerColor = Color.White,
        topBar = {
            TopAppBar(
                title = {
                    val stepTitle = when (state.step) {
                        // Only these two steps get their own title. SCAN_INTRO and any other step
                        // fall back to the generic scan title.
                        PassportFlowStep.SCAN_PASSPORT_CODE -> WalletLocalization.walletText(ResourceIds.scanPassportCodeTitle)
                        PassportFlowStep.PASSPORT_FORM -> WalletLocalization.walletText(ResourceIds.passportFormTopBarTitle)
                        else -> WalletLocalization.walletText(ResourceIds.passportScanTopBarTitle)
                    }
                    Text(
                        text = stepTitle,
                        color = ThemeColors.error,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.SemiBold
                    )
                },
                navigationIcon = {
                    IconButton(onClick = handleBack) {
                        // The icon's content comes from PassportScanComposables; the click itself
                        // is handled by the surrounding IconButton through handleBack.
                        PassportScanComposables.headerContent()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                )
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                // Every branch requires !isScanning, so during an NFC scan no branch matches and
                // the body stays empty behind the bottom sheet. A step not listed here also
                // renders an empty body.
                when {
                    // isMrzScanning, not isScanning, is what tells the camera step whether an MRZ
                    // scan is running. isScanning instead hides the body and shows the NFC sheet.
                    !state.isScanning && state.step == PassportFlowStep.SCAN_PASSPORT_CODE -> {
                        // onScanClicked is the callback the step's launch effect uses to request
                        // the scan on entry. The link switches to the manual form through
                        // showPassportForm.
                        PassportMrzScanStep(
                            isScanning = state.isMrzScanning,
                            onScanClicked = viewModel::onPassportCodeScanRequested,
                            onMrzScanned = viewModel::onMrzScanned,
                            onScanError = viewModel::onScanError,
                            onLinkClick = viewModel::showPassportForm,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    !state.isScanning && state.step == PassportFlowStep.PASSPORT_FORM -> {
                        // Manual entry form, used when the user follows the link from the camera
                        // step.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 20.dp)
                                .padding(top = 20.dp, bottom = 20.dp)
                        ) {
                            Text(
                                text = WalletLocalization.walletText(ResourceIds.passportFormTitle),
                                color = ThemeColors.error,
                                style = MaterialTheme.typography.headlineMedium
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // The line height is 1.4 times the bodyLarge font size; for example,
                            // 16 sp text gets 22.4 sp lines.
                            Text(
                                text = WalletLocalization.walletText(ResourceIds.passportFormDescription),
                                color = ThemeColors.primary,
                                lineHeight = MaterialTheme.typography.bodyLarge.fontSize * 1.4f,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            Spacer(modifier = Modifier.height(32.dp))

                            // The field shows the view model's value and sends each edit back
                            // through its handler. Typed text appears only after the view model
                            // emits it in state.
                            TorbeRelTextField(
                                value = state.passportNumber,
                                onValueChange = viewModel::onDocumentNumberChanged,
                                label = WalletLocalization.walletText(ResourceIds.passportNumberLabel),
                                modifier = Modifier.fillMaxWidth(),
                                supportingText = WalletLocalization.walletText(ResourceIds.passportNumberHint)
                            )
                            Spacer(modifier = Modifier.height(20.dp))

                            // isError is fixed to false, so this screen never puts either date
                            // field into its error style, whatever date is entered.
                            TorbeRelDateField(
                                value = state.dateOfBirth,
                                onValueChange = viewModel::onDateOfBirthChanged,
                                label = WalletLocalization.walletText(ResourceIds.dateOfBirthLabel),
                                modifier = Modifier.fillMaxWidth(),
                                isError = false
                            )
                            Spacer(modifier = Modifier.height(20.dp))

                            TorbeRelDateField(
                                value = state.dateOfExpiry,
                                onValueChange = viewModel::onExpiryDateChanged,
                                label = WalletLocalization.walletText(ResourceIds.dateOfExpiryLabel),
                                modifier = Modifier.fillMaxWidth(),
                                isError = false
                            )
                            // This weighted spacer takes the free height and pushes the button to
                            // the bottom of the form.
                            Spacer(modifier = Modifier.weight(1f))

                            // The form's submit calls onRetryScan with no arguments, so the view
                            // model must use the number and dates already held in its own state.
                            Button(
                                onClick = viewModel::onRetryScan,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = ThemeColors.run { ThemeColors.background },
                                    contentColor = Color.White
                                )
                            ) {
                                // The label content comes from PassportScanComposables, which
                                // receives the button's RowScope.
                                PassportScanComposables.primaryButtonContent(this)
                            }
                        }
                    }
                    // The intro is shown first.
                    !state.isScanning && state.step == PassportFlowStep.SCAN_INTRO -> {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(ThemeColors.tertiary)
                                
                        ) {
                            // Only the image and the text scroll. The Continue button sits outside
                            // this weighted column, so it stays pinned at the bottom when the
                            // content is taller than the screen.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .verticalScroll(rememberScrollState())
                            ) {
                                // The image scales with Fit and is pinned to the bottom edge, so
                                // it keeps its aspect ratio. The clip keeps it inside the 244 dp
                                // white frame.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(244.dp)
                                        .background(Color.White)
                                        .clip(RectangleShape),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    // With a null contentDescription, accessibility services treat
                                    // the image as decorative and skip it.
                                    Image(
                                        painter = painterResource(id = DrawableIds.passportScanIntro),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxWidth(),
                                        alignment = Alignment.BottomCenter,
                                        contentScale = ContentScale.Fit
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 24.dp)
                                ) {
                                    Spacer(modifier = Modifier.height(24.dp))
                                    Text(
                                        text = WalletLocalization.walletText(ResourceIds.scanIntroTitle),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = ThemeColors.error,
                                        textAlign = TextAlign.Start,
                                        style = MaterialTheme.typography.headlineMedium
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    Text(
                                        text = WalletLocalization.walletText(ResourceIds.scanIntroDescription),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = ThemeColors.primary,
                                        textAlign = TextAlign.Start,
                                        lineHeight = MaterialTheme.typography.bodyLarge.fontSize * 1.4f,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                            }
                            // The button calls onContinue, a different method from the
                            // onNextClicked that back calls on this same step.
                            Button(
                                onClick = viewModel::onContinue,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 34.dp)
                                    .padding(bottom = 20.dp)
                                    .height(56.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = ThemeColors.background,
                                    contentColor = Color.White
                                )
                            ) {
                                PassportScanComposables.secondaryButtonContent(this)
                            }
                        }
                    }
                }
            }
        }
    )

    // Drawn after the Scaffold, so the sheet appears over the screen while isScanning is true.
    // Cancel calls the same onScanCancelled that back uses during a scan.
    if (state.isScanning) {
        NfcScanningBottomSheet(
            scanProgress = state.progressPercent,
            scanStage = state.progressStage,
            onCancel = viewModel::onScanCancelled
        )
    }

    // Dismissing the dialog and pressing confirm both call resetState. A null title or message is
    // shown as empty text.
    if (state.error != null) {
        TorbeRelAlertDialog(
            onDismissRequest = viewModel::resetState,
            title = {
                Text(
                    text = state.error?.title ?: ""
                )
            },
            text = {
                Text(
                    text = state.error?.message ?: ""
                )
            },
            confirmButton = {
                TextButton(onClick = viewModel::resetState) {
                    PassportScanComposables.textButtonContent(this)
                }
            }
        )
    }
}

/**
 * Looks up PassportScanEntryPoint on the application context and keeps its passportUiClient across
 * recompositions. The remember key is the application context rather than the composition's own
 * context, so a new client is fetched only if the application context itself changes.
 */
@Composable
private fun rememberPassportUiClient(): PassportScannerUi {
    val applicationContext = LocalContext.current.applicationContext
    return remember(applicationContext) {
        ContextEntryPoints.getEntryPoint(applicationContext, PassportScanEntryPoint::class.java).passportUiClient()
    }
}
