/*
 * Composable text slots for the QR scanner screen, each showing a string fetched by validationText
 * from a ResourceIds key.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import resources.ResourceIds
import theme.ThemeColors

internal object QrScannerComposables {
    /**
     * Uses the same ResourceIds.title key as WalletValidationComposables.titleLambda, but without
     * its color or typography style.
     */
    val qrScannerTitleLambda: @Composable () -> Unit = {
        Text(
            text = validationText(ResourceIds.title)
        )
    }

    val qrScannerSubtitleLambda: @Composable () -> Unit = {
        Text(
            text = validationText(ResourceIds.qrScannerSubtitle)
        )
    }

    /**
     * The RowScope receiver lets this lambda and the next fill Row-based content slots such as
     * Material3 button content.
     */
    val qrScannerButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = validationText(ResourceIds.qrScannerButton)
        )
    }

    val qrScannerTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = validationText(ResourceIds.qrScannerTextButton),
            color = ThemeColors.ColorButtonText
        )
    }
}
