/*
 * Presenter with no members of its own; all of its behavior comes from BasePresenterImpl<Any> and
 * ProfileDeleteUserMsgContract.
 */
package dk.torberel.app.presentation.ui.profile.components.main.deleteuser

import dk.taltaren.arch.presentation.base.BasePresenterImpl
import profiledeleteuser.ProfileDeleteUserMsgContract

class ProfileDeleteUserMsgPresenter : BasePresenterImpl<Any>(), ProfileDeleteUserMsgContract
