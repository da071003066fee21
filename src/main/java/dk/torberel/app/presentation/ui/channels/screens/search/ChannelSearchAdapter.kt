/*
 * Shows channels as cards in a RecyclerView, replacing the whole list on each setChannels call.
 * Each card shows name, payoff and logo; installed channels get an icon and a clickable body,
 * others an action button, and either way the channel goes to onItemClick.
 */
package dk.torberel.app.presentation.ui.channels.screens.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutIds
import com.bumptech.glide.Glide
import app.ui.binding.ItemCardBinding
import dk.torberel.app.domain.models.channel.Channel

class ChannelSearchAdapter : RecyclerView.Adapter<ChannelSearchAdapter.ChannelViewHolder>()
{
    private var channels : List<Channel> = emptyList()
    var onItemClick: ((Channel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ChannelViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.CHANNEL_ITEM, parent, false)

        return ChannelViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // The last row is flagged so its divider is hidden; with three items only position 2 gets
        // no divider.
        holder.bind(channels[position], position == channels.size - 1)
    }

    override fun getItemCount(): Int = channels.size

    fun setChannels(channels: List<Channel>)
    {
        this.channels = channels
        notifyDataSetChanged()
    }

    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        private val binding: ItemCardBinding =  ItemCardBinding.bind(itemView)

        fun bind(data: Channel, last: Boolean)
        {
            binding.titleText?.text = data.name
            binding.subtitleText?.text = data.payoff
            binding.divider?.isVisible = !last
            binding.iconImage?.isVisible = data.installed
            binding.actionButton?.isVisible = !data.installed
            // A disabled view ignores touch clicks, so for channels that are not installed only
            // the action button reports the tap.
            binding.contentLayout?.isEnabled = data.installed
            // Listeners are set on every bind because holders are recycled and must capture the
            // channel now shown.
            binding.contentLayout?.setOnClickListener { onOpenClick(data, it) }
            binding.actionButton?.setOnClickListener { onInstallClick(data, it) }
            // Binding views are nullable; with no badge view the method just returns.
            Glide.with(binding.badgeImage ?: return).load(data.logo?.url).into(binding.badgeImage)
        }

        private fun onOpenClick(data: Channel, view: View)
        {
            onItemClick?.invoke(data)
        }

        private fun onInstallClick(data: Channel, view: View)
        {
            onItemClick?.invoke(data)
        }
    }
}
