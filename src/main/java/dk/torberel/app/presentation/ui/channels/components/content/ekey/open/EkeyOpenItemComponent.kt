/*
 * The presenter of an opened vault item: attached to its view through BaseView and asked to remove
 * the item.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.open

import dk.taltaren.arch.presentation.base.BaseView
import dk.torberel.app.domain.models.channel.ekey.BaseEkey

interface EkeyOpenItemComponent : BaseView<EkeyOpenItemView> {
    fun removeKey(item: BaseEkey)
}
