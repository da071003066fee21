/*
 * Presenter type for the popup login screen, typed to Any, adding nothing.
 */
package dk.torberel.app.presentation.ui.login.screens

import dk.taltaren.arch.presentation.base.BaseView

interface PopupLoginPresenter: BaseView<Any>
