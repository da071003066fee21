/*
 * Presenter contract for the communication screen, adding nothing to BaseView typed to Any.
 */
package dk.torberel.app.presentation.ui.communication.screens.newmsg

import dk.taltaren.arch.presentation.base.BaseView

interface CommunicationPresenter : BaseView<Any>
