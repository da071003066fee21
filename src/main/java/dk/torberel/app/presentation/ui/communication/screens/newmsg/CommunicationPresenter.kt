package dk.torberel.app.presentation.ui.communication.screens.newmsg

import dk.taltaren.arch.presentation.base.BaseView as BasePresenter

/**
 * Bound to Any, so any object, including the activity, can act as its view.
 */
interface CommunicationPresenter : BasePresenter<Any>
