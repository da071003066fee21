/*
 * Screen states the ekey presenter chooses between after each fetch or missing master key.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.ekey

import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.base.MessageView

interface EkeyContentView : MessageView {
    fun showKeys(keys: List<BaseEkey>)

    fun showEmptyState()

    /**
     * The presenter passes true only when the manager reports no ekeys.
     */
    fun showCreateState(isCreate: Boolean)

    fun showFetchError(viewError: ViewError)
}
