package app.profile.deleteuser

import dk.taltaren.arch.presentation.base.b_2

/**
 * Adds no behaviour of its own; everything comes from the base type.
 */
class DeleteUserMsgPresenterImpl : b_2<Any>(), DeleteUserMsgPresenter {

}
