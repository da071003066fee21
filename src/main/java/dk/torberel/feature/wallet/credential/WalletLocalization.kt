package dk.torberel.feature.wallet.credential

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dk.taltaren.nstack.kotlin.util.extensions.getNSString

/**
 * Shows an empty string whenever the translation lookup yields null.
 */
@Composable
fun walletText(id: Int): String = LocalContext.current.getNSString(id).orEmpty()
