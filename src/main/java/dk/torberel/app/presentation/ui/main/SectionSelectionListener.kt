/*
 * Callback for reacting when the user picks a main section.
 */
package dk.torberel.app.presentation.ui.main

interface SectionSelectionListener {
    fun onSectionSelected(section: MainSection)
}
