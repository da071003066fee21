package app.profile.deleteuser

import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Adds no behaviour of its own; everything comes from the base type.
 */
class DeleteUserMsgPresenterImpl : b_2<Any>(), DeleteUserMsgPresenter {

}
