/*
 * Orders DisplayLanguage values by their name property through compareValues, and is what sorts
 * the language settings list.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language

import dk.torberel.app.domain.models.language.DisplayLanguage

class DisplayNameComparator : Comparator<DisplayLanguage> {
    override fun compare(a: DisplayLanguage, b: DisplayLanguage): Int {
        return compareValues(a.name, b.name)
    }
}
