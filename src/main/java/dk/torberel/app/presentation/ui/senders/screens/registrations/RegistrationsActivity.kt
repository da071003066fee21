/*
 * Lists the senders the user is registered with, each opening its sender detail screen when
 * tapped. onCreate inflates the layout, sets up the toolbar and recycler, and only then hands
 * itself to the presenter, which answers through showRegistrations or showError; both hide the
 * progress bar. The inner adapter keeps its own copy of the list and uses DiffUtil to apply only
 * the changes between the old and new lists. Rows match by sender id and count as changed when
 * equals differs.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.di.ResDrawable
import app.ui.binding.ListItemBinding
import app.ui.binding.RecyclerScreenBinding

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Registrations
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity

import java.util.Locale

class RegistrationsActivity : RegistrationsBase(), RegistrationsView
{
    // Must be assigned before onCreate reaches presenter.onViewCreated.
    lateinit var presenter: RegistrationsPresenter

    private lateinit var binding: RecyclerScreenBinding
    private lateinit var adapter: RegistrationAdapter

    // LinearLayoutManager with defaults gives a vertical, top-to-bottom list.
    private fun setupRecycler() {
        adapter = RegistrationAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() = with(binding.loadingFooter.toolbar)
    {
        setNavigationIcon(ResDrawable.navigationIcon)
        // The navigation button simply finishes the activity.
        setNavigationOnClickListener { onBackClicked(it) }
        title = Translation.senders.registrations
    }

    private fun onBackClicked(view: View) {
        finish()
    }
    // The adapter diffs against what it already shows, so repeated calls update rows instead of
    // rebuilding the list.
    override fun showRegistrations(registrations: Registrations) {
        binding.progressBar.visibility = View.GONE
        adapter.update(registrations.senders)
    }

    // The binding must exist before toolbar and recycler setup read it, and the adapter before the
    // presenter can call showRegistrations.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecycler()

        presenter.onViewCreated(this)
    }

    // Hides the progress bar before the base class handles the error, so it doesn't keep spinning
    // behind the error.
    override fun showError(error: ViewError)
    {
        binding.progressBar.visibility = View.GONE
        super.showError(error)
    }

    inner class RegistrationAdapter : RecyclerView.Adapter<RegistrationAdapter.SenderViewHolder>()
    {
        /**
         * Owned by the adapter; update copies the contents of each new list into it rather than
         * keeping the caller's list.
         */
        private val items: MutableList<Sender.TorberelSender> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SenderViewHolder {
            val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SenderViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SenderViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        /**
         * The diff is computed before items is cleared, because the callback holds this same list
         * as oldItems. For old [A, B] and new [B, C], B is kept, A is removed and C inserted.
         */
        fun update(newList: List<Sender.TorberelSender>)
        {
            val diffResult = DiffUtil.calculateDiff(SenderDiffCallback(items, newList))
            items.clear()
            items.addAll(newList)
            diffResult.dispatchUpdatesTo(this)
        }

        private inner class SenderDiffCallback(private val oldItems: List<Sender.TorberelSender>, private val newItems: List<Sender.TorberelSender>) :
                DiffUtil.Callback()
        {
            /**
             * Same id means the same row, so a sender whose name changed is redrawn in place
             * instead of being removed and reinserted.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return newItems[newItemPosition].id == oldItems[oldItemPosition].id
            }

            override fun getNewListSize(): Int { return newItems.size }

            override fun getOldListSize(): Int { return oldItems.size }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Relies on the sender's equals to decide whether the row must be rebound.
                return newItems[newItemPosition] == oldItems[oldItemPosition]
            }
        }

        inner class SenderViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
        {
            init {
                // Done once per holder; bind never changes this visibility.
                binding.titleText.visibility = View.GONE
            }

            /**
             * An empty senderName makes first() throw. Locale.ROOT keeps the upper-casing
             * independent of the device language.
             */
            fun bind(sender: Sender) {
                // Upper-cased first letter of the sender's name
                binding.titleText.text = sender.senderName.first().toString().uppercase(Locale.ROOT)
                binding.subtitleText.text = sender.senderName

                // The placeholder shows while loading, on a failed load and when the sender has no
                // logo URL.
                Glide.with(binding.root.context)
                    .load(sender.senderLogo?.url)
                    .apply(
                        RequestOptions()
                            .placeholder(ResDrawable.senderLogoPlaceholder)
                            .error(ResDrawable.senderLogoPlaceholder)
                    )
                    .into(binding.iconImage)

                // Set again on every bind, so a recycled holder opens the sender it currently
                // shows.
                binding.contentLayout.setOnClickListener{ openSenderDetail(this@RegistrationsActivity, sender, it) }
            }

            private fun openSenderDetail(activity: RegistrationsActivity, sender: Sender, view: View) {
                val intent = Intent(activity, SenderDetailActivity::class.java)
                // Keyed by the simple class name, "Sender", like the sender clicks on the overview
                // screen.
                intent.putExtra(Sender::class.simpleName, sender)
                activity.startActivity(intent)
            }
        }
    }
}
