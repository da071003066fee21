/*
 * Holds the content of the NFC scanning bottom sheet. This is one NFC icon with a localized
 * content description, tinted with the theme's primary color.
 */
package dk.torberel.feature.wallet.credential

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import iconsets.NfcIcons
import iconvectors.NfcIconVectors
import resources.ResourceIds
import theme.ThemeColors

object NfcScanningBottomSheetComposables {
    val sheetContent: @Composable () -> Unit = {
        Icon(
            imageVector = NfcIconVectors.painter(NfcIcons.nfc()),
            contentDescription = WalletLocalization.walletText(ResourceIds.nfcScanningIconDescription),
            tint = ThemeColors.primary
        )
    }
}
