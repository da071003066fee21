/*
 * Holds four shared composable lambdas for an issuance dialog: a warning icon, a title from
 * dlg_title_cancel_new_issuance, and OK and Cancel labels. Being object properties, each lambda is
 * created once and reused by every caller.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dk.torberel.app.R

/**
 * Composable lambda singletons used by the dialogs of the issuance flow.
 */
object DialogComposables {
    /**
     * A null contentDescription gives accessibility services no name to announce for the icon.
     */
    val icon: @Composable () -> Unit = { Icon(Icons.Default.Warning, contentDescription = null) }

    val title: @Composable () -> Unit = { Text(issuanceText(R.string.dlg_title_cancel_new_issuance)) }

    /**
     * The RowScope receiver lets this label and dismissLabel fill a content slot typed RowScope.()
     * -> Unit.
     */
    val confirmLabel: @Composable RowScope.() -> Unit = { Text(issuanceText(R.string.btn_ok)) }

    val dismissLabel: @Composable RowScope.() -> Unit = { Text(issuanceText(R.string.btn_cancel)) }
}
