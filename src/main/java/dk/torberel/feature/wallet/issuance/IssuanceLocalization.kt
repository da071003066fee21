/*
 * Looks up localized issuance text by resource id.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dk.taltaren.nstack.kotlin.util.extensions.getNSString

@Composable
public fun issuanceText(id: Int): String {
  val uiCompositionContext = LocalContext.current
  // If getNSString returns null, an empty string is shown.
  return uiCompositionContext.getNSString(id) ?: ""
}
