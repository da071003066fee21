/*
 * Looks up localized text by key from the composition's context, returning empty text when none is
 * found.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dk.taltaren.nstack.kotlin.util.extensions.getNSString

@Composable
internal fun validationText(key: Int): String {
    return LocalContext.current.getNSString(key) ?: ""
}
