/*
 * Presenter type for the channel overview screen, adding no members to BaseView<Any>.
 */
package dk.torberel.app.presentation.ui.channels.screens.overview

import dk.taltaren.arch.presentation.base.BaseView

interface ChannelOverviewPresenter: BaseView<Any>
{
}
