/*
 * Fragment that shows the notification list in a swipe-refreshable RecyclerView and serves as the
 * presenter's NotificationCenterView. presenter and formatter must be assigned before the view is
 * created. onViewCreated attaches the presenter and builds the adapter. onResume and
 * pull-to-refresh call presenter.refresh, and the presenter reports back through setLoading and
 * setData. Tapping a row starts ChannelContentActivity with the notification's details as extras.
 */
package notificationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import navigation.ActivityStarter
import app.ui.binding.RefreshableListBinding

import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterContract
import dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterView

class NotificationsFragment() : BaseFragment(), NotificationCenterView {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, which
     * would happen first in onViewCreated or onResume.
     */
    lateinit var presenter: NotificationCenterContract

    lateinit var formatter: Formatter

    private var _binding : RefreshableListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the `!!` throws. This
     * includes setLoading or setData calls that arrive after the view is destroyed.
     */
    private val binding: RefreshableListBinding get() = _binding!!

    private var adapter: NotificationsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RefreshableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no references to the destroyed views.
        _binding = null
    }

    override fun onResume() {
        // Reloads on every resume, including the first one after the view is created.
        presenter.refresh()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Must come before setupRecyclerView, which attaches this adapter to the list and sets its
        // click handler; with a null adapter both are skipped.
        adapter = NotificationsAdapter(formatter)

        // Setup the recyclerview
        setupRecyclerView()

        binding.refreshLayout.setOnRefreshListener {
            presenter.refresh()
        }
    }

    override fun setLoading(loading: Boolean) {
        // The full-screen progress and the swipe spinner both follow the same flag.
        binding.notifcationsProgressFl.visibility = if (loading) View.VISIBLE else View.GONE
        binding.refreshLayout.isRefreshing = loading
    }

    override fun setData(data: List<NotificationOverviewItem>) {
        // Arriving data always ends the loading state first.
        setLoading(false)
        adapter?.setItems(data)

        // The empty placeholder shows only when the list has no items.
        binding.emptyLl.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView(){
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        adapter?.onItemClick = { item ->

            activity?.let{
                // Passes a from-notification flag, the channel's id and reference, and the
                // notification id.
                ActivityStarter(it)
                    .activity(ChannelContentActivity::class.java)
                    .putBoolean("openFromNotification", true)
                    .putInt("notificationItemId", item.channel.id)
                    .putString("notificationReference", item.channel.reference)
                    .putString("notificationId", item.id)
                    .start()
            }
        }
    }
}
