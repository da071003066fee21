/*
 * RecyclerView adapter that shows notification overview items, one row per item, bound through
 * PlayerControlsBinding. The owner replaces the whole list with setItems and gets taps through
 * onItemClick. Each row's divider style depends on whether it is the last row.
 */
package notificationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.di.LayoutIds
import app.ui.binding.PlayerControlsBinding

import com.bumptech.glide.Glide

import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.notification.NotificationOverviewItem

class NotificationsAdapter(
    private val formatter: Formatter
): RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>(){

    /**
     * Read when a row is tapped, not when it is bound, so it can be assigned after rows exist.
     * While it is null, taps are ignored.
     */
    var onItemClick : ((NotificationOverviewItem) -> Unit)? = null

    /**
     * Private copy of the list; setItems clears it and refills it from the caller's list.
     */
    private val items = mutableListOf<NotificationOverviewItem>()

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = PlayerControlsBinding.bind(itemView)

        fun bind(data: NotificationOverviewItem, last: Boolean){
            with(binding){
                // The last row shows the full divider and every other row shows the normal one.
                // Both are set on each bind because recycled holders keep the old visibility.
                notificationsNormalDivider.visibility = if (!last) View.VISIBLE else View.GONE
                notificationsFullDivider.visibility = if (last) View.VISIBLE else View.GONE
                // The urgent label is hidden on every row.
                notificationsUrgentTv.visibility = View.GONE

                // The date is hidden when received is null, but its text is still set from
                // formatter.formatDate.
                notificationsDateTv.visibility =  if (data.received != null) View.VISIBLE else View.GONE
                notificationsDateTv.text =  formatter.formatDate(data.received)
                subtitleView.text = data.title
                timeView.text = data.body
                Glide.with(artworkView)
                    .load(data.image?.url)
                    .into(artworkView)

                // The listener captures this bind's item, so rebinding a recycled holder replaces
                // it with the new item.
                controlsContainer.setOnClickListener {
                    onItemClick?.invoke(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.notificationItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Flags the final position as last. For example, with 3 items, only position 2 gets last =
        // true, and an empty list binds nothing.
        holder.bind(items[position], position == items.size -1 )
    }

    fun setItems(data: List<NotificationOverviewItem>){
        items.clear()
        items.addAll(data)
        // Refreshes every row rather than individual ones, which also updates the last-row divider
        // when the list size changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
