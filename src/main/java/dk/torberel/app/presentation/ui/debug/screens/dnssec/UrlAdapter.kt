/*
 * Binds a list of host strings to rows with test and remove buttons and routes taps to handlers
 * that the owner sets. The owner replaces the contents through setUrls and then notifies the
 * adapter.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.UrlItemBinding
import app.presentation.common.inflate
import app.di.LayoutIds

class UrlAdapter : RecyclerView.Adapter<UrlAdapter.UrlViewHolder>() {


    private val urls: MutableList<String> =
        mutableListOf()

    /**
     * Copies the given list, so later changes to the caller's list do not alter the rows until the
     * next call.
     */
    fun setUrls(newList: List<String>) {
        urls.clear()
        urls.addAll(newList)
    }

    /**
     * Both stay null until the owner assigns them, and a tap before then does nothing.
     */
    var testHandler: ((url: String) -> Unit)? = null
    var removeHandler: ((url: String) -> Unit)? = null

    override fun getItemCount(): Int {
        return urls.size
    }

    inner class UrlViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = UrlItemBinding.bind(itemView)


        /**
         * Listeners are set again on each bind, so a recycled row reports its current host rather
         * than an earlier one.
         */
        fun bind(url: String) {
            binding.urlText?.text = url
            binding.testButton?.setOnClickListener {
                testHandler?.invoke(url)
            }
            binding.removeButton.setOnClickListener {
                removeHandler?.invoke(url)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlViewHolder {
        return UrlViewHolder(parent.inflate(LayoutIds.urlItem))
    }

    override fun onBindViewHolder(holder: UrlViewHolder, position: Int) {
        holder.bind(urls[position])
    }
}
