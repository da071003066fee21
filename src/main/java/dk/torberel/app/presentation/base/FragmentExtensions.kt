/*
 * Resolves a string resource through getNSString; throws when the fragment is detached.
 */
package dk.torberel.app.presentation.base

import androidx.annotation.StringRes
import dk.taltaren.nstack.kotlin.util.extensions.getNSString

fun BaseFragment.getTranslation(
    @StringRes
    stringRes: Int
) = requireContext().getNSString(stringRes)
