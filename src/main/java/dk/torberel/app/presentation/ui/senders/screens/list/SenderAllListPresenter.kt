/*
 * Declares the all-senders list presenter, adding nothing beyond BaseView<Any>.
 */
package dk.torberel.app.presentation.ui.senders.screens.list

import dk.taltaren.arch.presentation.base.BaseView

interface SenderAllListPresenter : BaseView<Any>
