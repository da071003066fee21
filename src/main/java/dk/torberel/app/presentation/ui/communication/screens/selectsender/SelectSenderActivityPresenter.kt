/*
 * Declares a presenter that adds nothing to BasePresenterImpl, parameterized with Any.
 */
package dk.torberel.app.presentation.ui.communication.screens.selectsender

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SelectSenderActivityPresenter : BasePresenterImpl<Any>()
