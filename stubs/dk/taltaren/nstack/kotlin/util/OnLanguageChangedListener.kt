// Stand-in for the NStack translation SDK: see dk.taltaren.nstack.kotlin.NStack.
package dk.taltaren.nstack.kotlin.util

import java.util.Locale

interface OnLanguageChangedListener {
    fun onLanguageChanged(locale: Locale)
}
