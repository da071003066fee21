/*
 * Renders the introductory screen of the scan flow: a 244dp illustration band, a title and
 * description, and one button that calls onGetStarted. It holds no state and takes no data, so
 * what follows the tap depends wholly on the caller's callback.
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
import strings.ResourceIds
import theme.error
import theme.primary
import theme.tertiary

/**
 * Step explaining the scanning process, with a button to get started.
 */
@Composable
fun ScanCodeInstructionsStep(
    onGetStarted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, ahead of fillMaxSize and the tertiary
    // background.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(tertiary)
    ) {

        // Same header band as the chip step: the clip stops the FillHeight-scaled image from
        // drawing outside its 244dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(244.dp)
                .background(Color.Transparent)
                .clip(RectangleShape),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                painter = painterResource(IssuanceDrawableIds.issuanceIcon),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillHeight
            )
        }

        // weight(1f) lets this column take all the height under the header. Unlike the chip step,
        // the button sits inside this column rather than after it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = issuanceText(ResourceIds.scanCodeInstructionsTitle),
                color = error,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleLarge

            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = issuanceText(ResourceIds.scanCodeInstructionsDescription),
                color = primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge
            )

            // This weighted spacer takes up the leftover height in the column and pushes the
            // button to the bottom. Without it, the button would sit directly under the
            // description.
            Spacer(modifier = Modifier.weight(1f))

            // The 10dp padding adds to the column's 24dp, so the button is inset 34dp from each
            // side, the same as the chip step's scan button.
            PrimaryButton(
                text = issuanceText(ResourceIds.getStartedButton),
                onClick = onGetStarted,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 20.dp)
            )
        }

    }
}
