/*
 * Actions the NemSMS fragment forwards from user input and lifecycle, plus the input check that
 * decides between save and edit.
 */
package dk.torberel.app.presentation.ui.profile.components.nemsms

import dk.taltaren.arch.presentation.base.BaseView

interface NemsmsPresenter : BaseView<NemsmsView> {
    fun saveNumber(number:String)
    fun onRemoveClicked()
    fun onEditRequested()
    fun onPickContactClicked()
    fun onViewResumed()
    fun isInputValid(): Boolean
}
