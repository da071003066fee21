/*
 * Presenter with no logic of its own; all behaviour comes from BasePresenterImpl<Any>.
 */
package app.profile.deleteuser

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class DeleteUserMsgPresenterImpl : BasePresenterImpl<Any>(), DeleteUserMsgPresenter {

}
