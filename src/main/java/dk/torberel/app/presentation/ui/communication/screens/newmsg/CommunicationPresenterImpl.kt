/*
 * Presenter that takes all its behaviour from BasePresenterImpl typed to Any and declares no
 * members.
 */
package dk.torberel.app.presentation.ui.communication.screens.newmsg

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class CommunicationPresenterImpl : BasePresenterImpl<Any>(), CommunicationPresenter
