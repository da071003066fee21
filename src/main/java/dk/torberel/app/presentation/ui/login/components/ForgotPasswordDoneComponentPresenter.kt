/*
 * Declares a presenter with no members of its own, relying entirely on BasePresenterImpl and
 * ForgotPasswordDoneContract.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ForgotPasswordDoneComponentPresenter : BasePresenterImpl<Any>(), ForgotPasswordDoneContract
