/*
 * Adapter for sender lists. Its rows are the flattened collections, or a plain sender list,
 * followed by the categories, each bound into a two-line row. A row tap goes to the Listeners
 * callbacks, and so does a tap on a sender row's second line. Each setter replaces its own part
 * and redraws the whole list.
 */
package dk.torberel.app.presentation.ui.senders.screens.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.domain.models.sender.Sender

/**
 * The senders overview list: the collections (a segment, a sender or a group of senders) first,
 * then the categories. A row's second line registers or unregisters its sender.
 */
class ListenerModel(private val listeners: Listeners) : RecyclerView.Adapter<ListenerModel.Row>()
{
    /**
     * Holds one callback per row kind. A sender row's second line chooses register or unregister
     * from the state at bind time.
     */
    class Listeners(
        val onSender: (Sender) -> Unit,
        val onRegisterSender: (Sender) -> Unit,
        val onUnregisterSender: (Sender) -> Unit,
        val onSegment: (Segment) -> Unit,
        val onCategory: (SenderCategory) -> Unit
    )

    /**
     * Holds Segment and Sender items side by side, so binding checks each item's type.
     */
    private var collections: List<Any> = emptyList()
    private var categories: List<SenderCategory> = emptyList()

    fun setCollections(collections: List<CollectionContainer>) {
        /**
         * Each container gives its segment, then its sender, then its senders, skipping nulls:
         * {segment S, no sender, senders [A, B]} becomes [S, A, B].
         */
        this.collections = collections.flatMap { listOfNotNull(it.segment, it.sender) + it.senders.orEmpty() }
        notifyDataSetChanged()
    }

    /** A plain list of senders, as the browse, search and segment screens show them. */
    fun setSenders(senders: List<Sender>) {
        // Replaces only the collections part; categories set earlier stay below.
        this.collections = senders
        notifyDataSetChanged()
    }

    fun setCategories(categories: List<SenderCategory>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount() = collections.size + categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        // Positions run through the collections first, then the categories: with 3 collections and
        // 2 categories, position 4 is categories[1].
        val item: Any = if (position < collections.size) collections[position] else categories[position - collections.size]
        // A recycled row would otherwise keep a sender's register click, so it is cleared here;
        // only sender rows set it again.
        holder.subtitle.setOnClickListener(null)
        when (item) {
            is Segment -> holder.bind(item.name, item.type) { listeners.onSegment(item) }
            is SenderCategory -> holder.bind(item.name, Translation.senders.senderCount.replace("[senderCount]", item.numberOfSenders.toString())) { listeners.onCategory(item) }
            is Sender -> {
                // Computed at bind time, so a changed registration shows only after the list is
                // bound again.
                val registered = item.getSenderIsRegistered() == true
                holder.bind(item.senderName, if (registered) Translation.senders.unregisterAlertTitle else Translation.senders.registerAlertTitle) { listeners.onSender(item) }
                holder.subtitle.setOnClickListener { if (registered) listeners.onUnregisterSender(item) else listeners.onRegisterSender(item) }
            }
        }
    }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These are text1 and text2 of android.R.layout.simple_list_item_2.
         */
        private val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)

        fun bind(titleText: String?, subtitleText: String?, onClick: () -> Unit) {
            title.text = titleText
            subtitle.text = subtitleText
            // Each bind replaces the row's click listener.
            itemView.setOnClickListener { onClick() }
        }
    }
}
