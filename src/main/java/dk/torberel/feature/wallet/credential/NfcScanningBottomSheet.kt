/*
 * Shows a modal bottom sheet for an NFC read in progress, built from the caller's progress number
 * and stage string. The composable clamps the progress to 0–100 and draws it as a ring and a
 * percentage. It passes both values to walletStageText, which matches keywords in the stage to
 * pick one localized status line. The close icon, the cancel button and a dismiss request all call
 * the same onCancel, so the caller owns closing the sheet and stopping the scan.
 */
package dk.torberel.feature.wallet.credential

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import button.SecondaryButton
import resources.ResourceIds
import theme.ThemeColors

/**
 * Modal bottom sheet that displays NFC scanning progress.
 *
 * Shows:
 * - Circular progress indicator (0-100%) with the percentage
 * - Stage description
 * - Cancel button
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NfcScanningBottomSheet(
    scanProgress: Int?,
    scanStage: String?,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Null progress counts as 0, and out-of-range values are clamped, so 150 shows 100% and -5
    // shows 0%; the ring, the label and the stage text all use this clamped value.
    val percentageInt = (scanProgress ?: 0).coerceIn(0, 100)
    val displayMessage = walletStageText(scanStage, percentageInt)

    // Swiping the sheet away or tapping outside it raises onDismissRequest, which is wired to
    // onCancel so it acts like the cancel button. The container mixes 4% of the accent color into
    // the surface color.
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = sheetState,
        containerColor = lerp(ThemeColors.surface, ThemeColors.accent, 0.04f),
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = WalletLocalization.walletText(ResourceIds.nfcScanningTitle),
                    color = ThemeColors.error,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )

                IconButton(onClick = onCancel) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            // weight(1f) gives this column all the height left between the header row and the
            // cancel button, which keeps the button at the bottom of the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Circular progress indicator
                CircularProgressIndicator(
                    progress = {(percentageInt / 100f) },
                    modifier = Modifier.size(120.dp),
                    color = ThemeColors.background,
                    strokeWidth = 8.dp,
                    trackColor = Color.Transparent
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Percentage text
                Text(
                    text = "$percentageInt%",
                    color = ThemeColors.error,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = WalletLocalization.walletText(ResourceIds.nfcScanningInstruction),
                    color = ThemeColors.primary,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Message text
                Text(
                    text = displayMessage,
                    color = ThemeColors.primary,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 24.dp)
                )
            }

            SecondaryButton(
                text = WalletLocalization.walletText(ResourceIds.cancel),
                onClick = onCancel,
                modifier = Modifier.padding(horizontal = 34.dp).padding(bottom = 20.dp)
            )
        }
    }
}

/**
 * Maps the stage string and clamped percentage to one localized message; the when branches are
 * checked in order, so a stage matching several keywords gets the first match.
 */
@Composable
private fun walletStageText(
    scanStage: String?,
    percentage: Int
): String {
    // Lowercasing makes keyword matching case-insensitive, and a null stage becomes an empty
    // string that matches no keyword.
    val normalizedStage = scanStage?.lowercase().orEmpty()

    // Integer division drops the last digit, so 47 becomes 40 and 9 becomes 0.
    fun roundToNearestTen(value: Int): Int {
        return (value / 10) * 10
    }
    // The lower bound of 10 keeps the reading message from showing 0: progress 5 rounds down to 0
    // and is raised to 10, while 100 stays 100.
    val stepped = when {
        percentage > 0 -> roundToNearestTen(percentage).coerceIn(10, 100)
        else -> 10
    }

    return when {
        // Full progress wins over any stage text, so a stage of "error" at 100% still reports
        // success.
        percentage >= 100 || normalizedStage.contains("success") -> {
            WalletLocalization.walletText(ResourceIds.nfcStageSuccess)
        }
        // Checked before the verifying branch, so "verification failed" is reported as an error;
        // the message gets the stage as the caller passed it, not lowercased.
        normalizedStage.contains("error") ||
            normalizedStage.contains("fail") ||
            normalizedStage.contains("timeout") -> {
            WalletLocalization.walletText(ResourceIds.nfcStageError).replace("[error]", scanStage ?: "")
        }
        // Authentication keywords are checked before progress, so "BAC" at 30% shows
        // authenticating rather than reading.
        normalizedStage.contains("authenticat") || normalizedStage.contains("bac") -> {
            WalletLocalization.walletText(ResourceIds.nfcStageAuthenticating)
        }
        normalizedStage.contains("verif") || normalizedStage.contains("pace") || normalizedStage.contains("security") -> {
            WalletLocalization.walletText(ResourceIds.nfcStageVerifying)
        }
        // Any positive progress with no earlier keyword lands here; a null stage at 47% shows
        // reading with 40 filled into the "[percentage]" placeholder.
        normalizedStage.contains("reading") || normalizedStage.contains("dg") || percentage > 0 -> {
            WalletLocalization.walletText(ResourceIds.nfcStageReading).replace("[percentage]", stepped.toString())
        }
        else -> {
            // Reached only with zero progress and no known keyword, such as a null stage at 0%.
            WalletLocalization.walletText(ResourceIds.nfcStageWaiting)
        }
    }
}
