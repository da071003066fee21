/*
 * Shows a modal bottom sheet that reports NFC scan progress as a progress ring, a percentage label
 * and a stage message. The caller supplies a progress number and a free-form stage string. The
 * sheet clamps the progress once, uses it for every visual, and passes both values to
 * issuanceStageText. That function picks a localized message by keyword matching. Swiping the
 * sheet away, the close icon and the cancel button all call the same onCancel callback, so the
 * caller decides when the sheet goes away.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import button.SecondaryButton

import dk.torberel.app.R

import theme.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NfcScanningBottomSheet(
    progress: Int?,
    stage: String?,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded opens the sheet straight to full expansion, with no half-height
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Blends 4% of the tint into the background, so the sheet stands only faintly apart from the
    // screen behind it.
    val containerColor = lerp(ThemeColors.background, ThemeColors.backgroundTint, 0.04f)
    // Null progress counts as 0 and out-of-range values are clamped, so 130 shows 100% and -5
    // shows 0%. The ring, the label and the stage text all read this one clamped value.
    val clampedProgress = (progress ?: 0).coerceIn(0, 100)
    val stageText = issuanceStageText(stage, clampedProgress)

    // A swipe down or a tap outside calls onDismissRequest, which is the same onCancel used by
    // both buttons. With dragHandle null, the header row is the top edge of the sheet.
    ModalBottomSheet(
        onDismissRequest = onCancel,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = null,
        tonalElevation = 0.dp,
    ) {
        // The sheet's content is capped at 60% of the available height. The weighted middle column
        // takes whatever the header row and the cancel button leave.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = issuanceText(R.string.wallet_nfc_scanning_sheet_title),
                    style = MaterialTheme.typography.titleLarge,
                    color = ThemeColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                )
                IconButton(
                    onClick = onCancel,
                    modifier = Modifier,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_generic_close),
                        contentDescription = issuanceText(R.string.wallet_cancel_scanning),
                        tint = ThemeColors.textPrimary,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The ring takes a lambda returning a 0..1 fraction, so 45 becomes 0.45. The
                // transparent track means only the filled arc is drawn.
                CircularProgressIndicator(
                    progress = { clampedProgress / 100f },
                    modifier = Modifier.size(120.dp),
                    color = ThemeColors.accent,
                    strokeWidth = 8.dp,
                    trackColor = Color.Transparent,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "$clampedProgress%",
                    style = MaterialTheme.typography.titleMedium,
                    color = ThemeColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                )

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = issuanceText(R.string.wallet_scanning_in_progress),
                    style = MaterialTheme.typography.bodyLarge,
                    color = ThemeColors.textSecondary,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stageText,
                    style = MaterialTheme.typography.bodyLarge,
                    color = ThemeColors.textSecondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 24.dp),
                )
            }

            // Placed after the weighted column, so the button stays pinned to the bottom of the
            // sheet.
            SecondaryButton(
                text = issuanceText(R.string.wallet_cancel_scanning),
                onClick = onCancel,
                modifier = Modifier
                    .padding(horizontal = 34.dp)
                    .padding(bottom = 20.dp),
            )
        }
    }
}

/**
 * Lowercases the stage and tests keyword groups in a fixed order. The first matching branch wins,
 * so this order settles any overlap between keywords.
 */
@Composable
private fun issuanceStageText(stage: String?, progress: Int): String {
    // A null stage becomes empty and matches no keyword, so the message then depends only on
    // progress.
    val normalizedStage = (stage ?: "").lowercase()
    return when {
        // Progress of 100 shows success whatever the stage says, even if it contains "error".
        progress >= 100 || normalizedStage.contains("success") -> {
            issuanceText(R.string.wallet_nfc_scanning_success)
        }

        // The stage text as passed in, not lowercased, replaces the [error] placeholder. For
        // example, the stage "Timeout" puts "Timeout" into the error message.
        normalizedStage.contains("error") || normalizedStage.contains("fail") || normalizedStage.contains("timeout") -> {
            issuanceText(R.string.wallet_nfc_scanning_error)
                .replace("[error]", stage ?: "")
        }

        // Matching is by plain substring, so any stage containing "bac" lands here, ahead of the
        // verifying branch.
        normalizedStage.contains("authenticat") || normalizedStage.contains("bac") -> {
            issuanceText(R.string.wallet_nfc_scanning_authenticating)
        }

        normalizedStage.contains("verif") || normalizedStage.contains("pace") || normalizedStage.contains("security") -> {
            issuanceText(R.string.wallet_nfc_scanning_verifying)
        }

        // Any progress above 0 reaches this branch when no earlier keyword matched. The connecting
        // text therefore appears only at progress 0 with no reading keyword.
        normalizedStage.contains("reading") || normalizedStage.contains("dg") || progress > 0 -> {
            // Progress rounded down to whole tens, at least 10
            val stepBand = if (progress > 0) (progress / 10 * 10).coerceIn(10, 100) else 10
            // For example, progress 47 gives 40 and progress 5 gives 10. A "reading" stage at
            // progress 0 also gives 10. The result replaces the [percentage] placeholder.
            issuanceText(R.string.wallet_nfc_scanning_reading)
                .replace("[percentage]", "$stepBand")
        }

        else -> issuanceText(R.string.wallet_nfc_scanning_connecting)
    }
}
