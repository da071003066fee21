package dk.torberel.app.presentation.ui.profile.components.nemsms

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Contract for the NemSMS number screen: showing, editing, saving and removing a subscription
 * number.
 */
interface NemsmsPresenter : a_2<NemsmsView> {
    fun saveNumber(number:String)
    fun onRemoveClicked()
    fun onEditRequested()
    fun onPickContactClicked()
    fun onViewResumed()
    fun isInputValid(): Boolean
}
