/*
 * Shows a list of channels as rows with an icon and a label, and passes a tapped channel to an
 * optional callback. The adapter keeps its own list, which replaceChannels empties and refills
 * before redrawing every row. Each row's holder sets the channel's name, loads its logo with Glide
 * and attaches the click listener.
 */
package dk.torberel.app.presentation.ui.home.screens

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.presentation.common.inflate
import app.ui.binding.ImageTextBinding
import dk.torberel.app.domain.models.channel.Channel
import app.di.LayoutIds

class ChannelAdapter(private val callback: ((Channel) -> Unit)?) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    private val channels: MutableList<Channel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(parent.inflate(LayoutIds.CHANNEL_ITEM))
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bindChannel(channels[position])
    }

    /**
     * The channels are copied into the adapter's own list, so later changes to the caller's list
     * do not alter what is shown. notifyDataSetChanged redraws every row because no item-level
     * diff is made.
     */
    fun replaceChannels(channels: List<Channel>) {
        this.channels.clear()
        this.channels.addAll(channels)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = channels.size
    /**
     * RecyclerView consults this only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long = channels[position].id.toLong()

    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ImageTextBinding.bind(itemView)

        fun bindChannel(channel: Channel) {
            // The listener is set on every bind, so a recycled row reports the channel it now
            // shows. A null callback makes the tap do nothing.
            itemView.setOnClickListener {  callback?.invoke(channel) }
            val root = binding.root

            binding.labelView?.text = channel.name
            // The logo is loaded only when the layout has an icon view, the channel has a logo and
            // the context is not null.
            binding.iconView?.let { iconView ->
                channel.logo?.let { image ->
                    root.context?.let { context ->
                        Glide.with(context).load(image.url).into(iconView)
                    }
                }
            }
        }
    }
}
