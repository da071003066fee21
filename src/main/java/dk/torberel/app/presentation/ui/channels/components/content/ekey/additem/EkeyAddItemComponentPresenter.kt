/*
 * Presenter for the ekey add-item component, combining the base presenter with the component
 * contract.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.additem

import contracts.EkeyAddItemComponent
import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Takes the app state manager at construction and keeps it private; the base presenter's type
 * argument is Any.
 */
class EkeyAddItemComponentPresenter(private val appState: AppStateManager) : BasePresenterImpl<Any>(), EkeyAddItemComponent
{
}
