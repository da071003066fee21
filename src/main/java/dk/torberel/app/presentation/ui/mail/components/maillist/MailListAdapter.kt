/*
 * Binds a replaceable list of messages to rows built from the platform's two-line list item. The
 * list is swapped whole by setMessages, and each bind reads one message by its position.
 */
package dk.torberel.app.presentation.ui.mail.components.maillist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.torberel.app.domain.models.message.Message

/** A message per row: its subject, then its sender. */
class MailListAdapter : RecyclerView.Adapter<MailListAdapter.Row>() {
    private var messages: List<Message> = emptyList()

    /**
     * Replaces the list and redraws every row. An empty list leaves no rows.
     */
    fun setMessages(messages: List<Message>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val message = messages[position]
        // The subtitle is null for any message that is not a TorberelMessage, so such a row shows
        // only its subject.
        holder.title.text = message.msgTitle
        holder.subtitle.text = (message as? Message.TorberelMessage)?.sender?.senderName
    }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }
}
