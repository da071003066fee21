/*
 * Keeps a copy of the latest channel list and rebuilds Epoxy models from it: a header first, then
 * one card per channel. Each card reads onClick only when clicked, so the callback can be set
 * after the models are built.
 */
package dk.torberel.app.presentation.ui.channels.components.overview

import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.domain.models.channel.Channel

class ChannelEpoxyController : EpoxyController()
{
    private val data = mutableListOf<Channel>()
    var onClick: ((Channel) -> Unit)? = null

    fun setData(newData: List<Channel>)
    {
        data.clear()
        data.addAll(newData)
        requestModelBuild()
    }


    override fun buildModels()
    {
        ChannelOverviewHeaderModel()
            .id("ChannelOverviewHeader")
            .addTo(this)

        for (item in data)
        {
            ChannelCardsModel(item)
                { onClick?.invoke(it) }
                .id("Card${item.id}${item.id}")
                .addTo(this)
        }

    }

}
