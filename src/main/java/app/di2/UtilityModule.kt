/*
 * Returns a new SelectionState on every call, so none is shared.
 */
package app.di2

import app.ui.rows.SelectionState

class UtilityModule {

    fun provideUtils(): SelectionState = SelectionState()
}
