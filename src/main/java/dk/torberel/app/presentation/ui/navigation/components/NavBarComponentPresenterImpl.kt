package dk.torberel.app.presentation.ui.navigation.components

import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Adds no behaviour or dependencies of its own.
 */
class NavBarComponentPresenterImpl() : b_2<Any>(), NavBarComponentPresenter
