/*
 * Resolves wallet string resource ids to display text through getNSString, turning a null result
 * into an empty string.
 */
package dk.torberel.feature.wallet.credential

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import dk.torberel.app.R

@Composable
fun walletText(id: Int): String = LocalContext.current.getNSString(id).orEmpty()

/** The wallet screens' texts: [walletText] and the translation keys that the sharing sheet reads. */
object WalletLocalization {
    // The qualified call is needed because an unqualified walletText here would resolve to this
    // member and recurse.
    @Composable
    fun walletText(id: Int): String = dk.torberel.feature.wallet.credential.walletText(id)

    // Each field holds an Int resource id, not text; pass it to walletText.
    val cancel = R.string.cancel
    val title = R.string.title
    val save = R.string.save
    val more = R.string.more
    val age = R.string.age
    val age_over = R.string.age_over
    val age_range = R.string.age_range
    val age_range_none = R.string.age_range_none
    val name = R.string.name
    val birth_date = R.string.birth_date
    val cpr = R.string.cpr
    val identity_id = R.string.identity_id
}
