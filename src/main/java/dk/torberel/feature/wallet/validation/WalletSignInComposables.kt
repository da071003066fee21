/*
 * Holds the sign-in button label as a RowScope lambda, so it fits Row-based slots such as
 * Material3 button content.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.ThemeColors
import resources.ResourceIds
import java.util.Locale

internal object WalletSignInComposables {
    /**
     * Locale.ROOT keeps the uppercasing the same whatever the device locale is.
     */
    val signInButtonLambda: @Composable RowScope.() -> Unit = {
        val label = validationText(ResourceIds.signIn)

        Text(
            text = label.uppercase(Locale.ROOT),
            color = ThemeColors.ColorButtonText
        )
    }
}
