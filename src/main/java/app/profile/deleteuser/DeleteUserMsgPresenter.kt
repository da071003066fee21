package app.profile.deleteuser

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Presenter contract for the delete-user message screen; it declares no members of its own.
 */
interface DeleteUserMsgPresenter : a_2<Any> {

}
