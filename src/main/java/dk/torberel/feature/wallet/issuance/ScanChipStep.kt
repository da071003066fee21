/*
 * Renders the chip-scan screen as a full-height column: a fixed-height illustration band, a
 * weighted text area with title and description, and a scan button below them. The caller owns all
 * state here. mrzData only gates the button, and showScanning decides whether the NFC progress
 * sheet is composed on top, fed with progressIconRes and progressMessage as given. Both callbacks
 * are passed straight through, onScanClicked to the button and onCancel to the sheet, so starting
 * and stopping a scan is left to the caller.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.PrimaryButton
import dk.torberel.core.passport.MrzData
import illustrations.IllustrationIds
import strings.ResourceIds
import theme.error
import theme.primary
import theme.tertiary

/** Step that asks the user to scan the chip; the scan button is enabled once MRZ data is present. */
@Composable
fun ScanChipStep(
    mrzData: MrzData?,
    showScanning: Boolean,
    progressIconRes: Int?,
    progressMessage: String?,
    onScanClicked: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so its constraints apply before the fill and
    // tertiary background added here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(tertiary)
    ) {
        // FillHeight scales the illustration to the full 244dp height, and the rectangle clip cuts
        // off any part that would draw outside this band.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(244.dp)
                .background(Color.Transparent)
                .clip(RectangleShape),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                painter = painterResource(IllustrationIds.scanChipIllustration),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillHeight
            )
        }
        // weight(1f) gives this column all the height left after the header and the unweighted
        // button are measured, which keeps the button at the bottom whatever the text length.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = issuanceText(ResourceIds.scanChipTitle),
                modifier = Modifier
                    .fillMaxWidth(),
                color = error,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = issuanceText(ResourceIds.scanChipDescription),
                modifier = Modifier
                    .fillMaxWidth(),
                color = primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Enabled only while mrzData is non-null. With null data the button is still drawn but
        // cannot trigger onScanClicked.
        PrimaryButton(
            text = issuanceText(ResourceIds.scanChipButton),
            onClick = onScanClicked,
            modifier = Modifier
                .padding(horizontal = 34.dp)
                .padding(bottom = 20.dp),
            enabled = mrzData != null,
        )
    }

    // Progress sheet shown while scanning
    if (showScanning) {
        // Composed after the column, so the sheet exists only while showScanning is true and
        // leaves composition when the flag turns false. Null progress values are passed through
        // unchanged.
        NfcScanningBottomSheet(
            progress = progressIconRes,
            stage = progressMessage,
            onCancel = onCancel
        )
    }
}
