package dk.torberel.app.presentation.ui.login.screens

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Typed on Any, so it places no constraint on the view bound to it.
 */
interface PopupLoginPresenter: a_2<Any>
