package dk.torberel.app.presentation.ui.login.screens

import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Adds no behaviour beyond its base class.
 */
class PopupLoginPresenterImpl(): b_2<Any>(), PopupLoginPresenter
