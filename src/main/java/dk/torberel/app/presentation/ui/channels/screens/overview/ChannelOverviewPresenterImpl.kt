/*
 * Implements the overview presenter only by inheriting BasePresenterImpl<Any>, with no code of its
 * own.
 */
package dk.torberel.app.presentation.ui.channels.screens.overview

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ChannelOverviewPresenterImpl : BasePresenterImpl<Any>(), ChannelOverviewPresenter {

}
