/*
 * Searches mail as the user types and lists the results through the shared MailListAdapter in
 * search mode. Query changes are debounced by 500 ms before presenter.searchMessages runs, while a
 * submit posts the search to run at once. The presenter reports back through the MailListView
 * methods, which fill the adapter and toggle the progress bar. Row events are routed by message
 * subtype. A move keeps its message in pendingMessage until a result for request 2468, the folder
 * picker opened by showUserPicker, supplies the target folder.
 */
package dk.torberel.app.presentation.ui.mail.components.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.effects.IndentedDividerDecoration
import dk.torberel.app.R
import app.ui.binding.SearchBinding2
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListAdapter
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListAdapter.MailMessageEvent
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenter
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListView
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import app.presentation.common.intentBuilder
import app.folders.FoldersActivity
import javax.inject.Inject
import app.mail.opening.PromulgationDialogFragment

class SearchMailActivity : SearchMailComponentBase(), MailListView
{
	// lateinit fields: reading either one before injection throws
	// UninitializedPropertyAccessException, and onCreate uses both.
	@Inject
	lateinit var presenter: MailListPresenter
	@Inject
	lateinit var adapter: MailListAdapter
	// <editor-fold defaultstate="collapsed" desc="ui">
	private lateinit var binding: SearchBinding2
	// </editor-fold>
	private var pendingMessage:Message? = null

	// OPEN clears unread locally before persisting it and opening the message. READ forwards
	// whatever unread value the message already holds.
	private fun handleTorberelMessageEvent(message: Message.TorberelMessage, event: MailMessageEvent)
	{
		when (event)
		{
			MailMessageEvent.OPEN ->
			{
				// set unread to false
				message.unread = false
				presenter.updateReadState(listOf(message), message.unread)
				openMessage(message)
			}

			MailMessageEvent.READ ->
			{
				presenter.updateReadState(listOf(message), message.unread)
			}

			MailMessageEvent.MOVE ->
			{
				// Held until the picker result arrives, so a second MOVE before then replaces the
				// first message.
				pendingMessage = message
				presenter.startMove()
			}

			MailMessageEvent.DELETE ->
			{
				presenter.deleteMessage(listOf(message))
			}
		}
	}

	// Every event for this subtype falls through to an empty branch, so nothing happens.
	private fun handleNgdpMessageEvent(message: Message.NgdpMessage, event: MailMessageEvent)
	{
		when (event)
		{
			MailMessageEvent.OPEN ->
			{
				// NYI
			}

			MailMessageEvent.READ ->
			{
			}

			MailMessageEvent.MOVE ->
			{
			}

			MailMessageEvent.DELETE ->
			{
			}
		}
	}

	private fun setupRecyclerView()
	{
		// Set before the adapter is attached, so the first bind already uses search mode.
		adapter.isSearchMode = true
		val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		binding.recyclerView?.layoutManager = layoutManager
		binding.recyclerView?.adapter = adapter

		binding.recyclerView?.let { recyclerView ->
			// Create divider drawable
			val divider = ContextCompat.getDrawable(this, R.drawable.list_divider)!!
			val textColor = ContextCompat.getColor(this, R.color.divider_color)

			recyclerView.addItemDecoration(IndentedDividerDecoration(divider, 72, textColor))
		}

		// The when is exhaustive over the two Message subtypes, and each event is passed with its
		// typed message.
		adapter.onMessageEvent = { message, event ->
			when (message)
			{
				is Message.TorberelMessage ->
				{
					handleTorberelMessageEvent(message, event)
				}
				is Message.NgdpMessage ->
				{
					handleNgdpMessageEvent(message, event)
				}
			}
		}
	}

	private fun openMessage(message: Message)
	{
		// The message travels as a Parcelable keyed by its class's simple name, "Message".
		intentBuilder().setTargetActivity(MessageOpeningActivity::class.java).putParcelable(Message::class.java.simpleName, message).start()
	}

	// <editor-fold defaultstate="collapsed" desc="MailListView implementation">
	override fun showExtraMessages(messages: List<Message>)
	{
	}

	override fun showUserPicker(userId: String?)
	{
		val intent = Intent(this, FoldersActivity::class.java)
		intent.putExtra("pick", true)
		intent.putExtra("override_user",  userId)
		// The same request code 2468 is matched in onActivityResult.
		startActivityForResult(intent, 2468)
	}

	override fun showMessages(messages: List<Message>)
	{
		adapter.setItems(messages)
	}

	override fun showEmptyList(show: Boolean)
	{
		// Passing false does nothing, so earlier items stay as they are.
		if (show) adapter.setItems(emptyList())
	}

	override fun setRefreshing(show: Boolean)
	{
	}

	override fun setProgressVisible(show: Boolean)
	{
		binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
	}
	// </editor-fold>

	override fun showTypeFragment(type: PromulgationType)
	{
		val fragment = PromulgationDialogFragment.newInstance(type, false)
		// The fragment is added rather than replaced, so repeated calls stack instances in
		// fragment_container.
		supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, fragment.javaClass.simpleName).commit()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		// resultCode is not checked. A missing intent or missing extras leaves pendingMessage set,
		// and a null "res" value makes the non-null cast throw.
		if (requestCode == 2468)
		{
			pendingMessage?.let { message ->
				data?.let { dataNN ->
					dataNN.extras?.let {
						val folder = IntentCompat.getSerializableExtra(dataNN, "res", Folder::class.java) as Folder
						presenter.moveMessage(folder.id, listOf(message))
						pendingMessage = null
					}
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		binding = SearchBinding2.inflate(layoutInflater)
		setContentView(binding.root)

		binding.toolbar.setNavigationIcon(R.drawable.ic_back)
		binding.toolbar.setNavigationOnClickListener {
			finish()
		}
		setupRecyclerView()
		binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener
		{
			// The query is trimmed before the search, so "  invoice " is sent as "invoice".
			private val searchRunnable = Runnable {
				binding.progressBar.visibility = View.VISIBLE
				presenter.searchMessages(binding.searchView.query.toString().trim())
			}

			override fun onQueryTextChange(newText: String): Boolean
			{
				// Each change cancels the pending search and re-posts it. Typing "abc" quickly
				// therefore gives a single search 500 ms after the "c".
				binding.searchView.removeCallbacks(searchRunnable)
				binding.progressBar.visibility = View.GONE
				binding.searchView.postDelayed(searchRunnable, 500)
				return true
			}

			override fun onQueryTextSubmit(query: String): Boolean
			{
				binding.searchView.removeCallbacks(searchRunnable)
				binding.searchView.post(searchRunnable)
				// Returning false leaves SearchView's default submit handling in place.
				return false
			}
		})
		setProgressVisible(false)
		// The presenter is attached last, once the adapter and listeners are ready for its
		// callbacks.
		presenter.onViewCreated(this)
	}
}
