/*
 * Bare presenter for the popup login, relying fully on BasePresenterImpl.
 */
package dk.torberel.app.presentation.ui.login.screens

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PopupLoginPresenterImpl(): BasePresenterImpl<Any>(), PopupLoginPresenter
