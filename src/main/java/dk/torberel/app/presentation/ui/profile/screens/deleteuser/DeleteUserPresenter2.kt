/*
 * Implements DeleteUserPresenter using only behavior inherited from BasePresenterImpl, with no
 * members.
 */
package dk.torberel.app.presentation.ui.profile.screens.deleteuser

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class DeleteUserPresenter2 : BasePresenterImpl<Any>(), DeleteUserPresenter
