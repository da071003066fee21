/*
 * Implements that contract wholly through BasePresenterImpl<Any>, with no behaviour of its own.
 */
package dk.torberel.app.presentation.ui.senders.screens.list

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SenderAllListPresenterImpl : BasePresenterImpl<Any>(), SenderAllListPresenter
