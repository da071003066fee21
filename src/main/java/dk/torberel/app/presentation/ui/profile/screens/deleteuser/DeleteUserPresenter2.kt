package dk.torberel.app.presentation.ui.profile.screens.deleteuser

import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Implementation of DeleteUserPresenter that adds no behaviour of its own.
 */
class DeleteUserPresenter2 : b_2<Any>(), DeleteUserPresenter
