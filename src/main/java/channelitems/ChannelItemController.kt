package channelitems

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.gson.Gson
import dk.torberel.app.R
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.home.Control
import dk.torberel.app.domain.models.home.Item

/**
 * Fills a pinned channel's home row (home_channel_item) with the items of its control: one line
 * per item (title, then the formatter's text), a tap hands the item and channel to onItemClick.
 */
abstract class ChannelItemController(
    protected val channel: Channel,
    protected val control: Control?,
    private val view: View,
    private val inflater: LayoutInflater,
    protected val formatter: Formatter,
    private val onItemClick: (Item, Channel?) -> Unit
) {
    private val items: List<Item> by lazy { control?.items.orEmpty().map { Gson().fromJson(it, Item::class.java) } }

    /** The text under an item's title. */
    protected open fun describe(item: Item): String = item.subtitle ?: formatter.formatItem(item)

    fun initialize() {
        val content = view.findViewById<LinearLayout>(R.id.channelContentLl) ?: return
        control?.title?.let { content.addView(TextView(inflater.context).apply { text = it }) }
        items.forEach { item ->
            content.addView(TextView(inflater.context).apply {
                text = listOfNotNull(item.title, describe(item).ifEmpty { null }).joinToString("\n")
                setOnClickListener { onItemClick(item, channel) }
            })
        }
    }

    fun setLoading(loading: Boolean) {
        view.findViewById<FrameLayout>(R.id.shimmerLayout)?.isVisible = loading
        view.findViewById<LinearLayout>(R.id.channelContentLl)?.isVisible = !loading
    }
}

class ReceiptsChannelItem(channel: Channel, control: Control?, view: View, inflater: LayoutInflater, formatter: Formatter, onItemClick: (Item, Channel?) -> Unit) :
    ChannelItemController(channel, control, view, inflater, formatter, onItemClick) {
    override fun describe(item: Item): String = formatter.formatItem(item)
}

class NewsChannelItem(channel: Channel, control: Control?, view: View, inflater: LayoutInflater, formatter: Formatter, onItemClick: (Item, Channel?) -> Unit) :
    ChannelItemController(channel, control, view, inflater, formatter, onItemClick)

class ImagesChannelItem(channel: Channel, control: Control?, view: View, inflater: LayoutInflater, formatter: Formatter, onItemClick: (Item, Channel?) -> Unit) :
    ChannelItemController(channel, control, view, inflater, formatter, onItemClick)

class NotificationsChannelItem(channel: Channel, control: Control?, view: View, inflater: LayoutInflater, formatter: Formatter, onItemClick: (Item, Channel?) -> Unit) :
    ChannelItemController(channel, control, view, inflater, formatter, onItemClick)

class MessagesChannelItem(channel: Channel, control: Control?, view: View, inflater: LayoutInflater, formatter: Formatter, onItemClick: (Item, Channel?) -> Unit) :
    ChannelItemController(channel, control, view, inflater, formatter, onItemClick)

class FilesChannelItem(channel: Channel, control: Control?, view: View, inflater: LayoutInflater, formatter: Formatter, onItemClick: (Item, Channel?) -> Unit) :
    ChannelItemController(channel, control, view, inflater, formatter, onItemClick)
