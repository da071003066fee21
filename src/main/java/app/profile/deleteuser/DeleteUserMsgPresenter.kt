/*
 * Presenter contract for the delete-account message screen, with no members beyond BaseView<Any>.
 */
package app.profile.deleteuser

import dk.taltaren.arch.presentation.base.BaseView

interface DeleteUserMsgPresenter : BaseView<Any> {

}
