/*
 * Runs the mail list screen as a passive view. User input (tabs, search, scrolling,
 * swipe-to-refresh, row actions, menu items) is forwarded to the injected presenter, and the
 * presenter calls back through the MailOverviewView methods to show messages, loading, empty and
 * verified states. onViewCreated attaches and starts the presenter, then sets up the tabs,
 * toolbar, recycler and unverified banner. Some state lives in fields because it spans separate
 * callbacks: the search flags, the messages waiting for a move result, and the guard against
 * opening a message twice. The binding exists only between onCreateView and onDestroyView, and the
 * menu items exist only after onCreateOptionsMenu.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview

import senders.SenderAddFragment
import androidx.core.view.MenuItemCompat
import androidx.core.view.children
import app.mail.opening.PromulgationDialogFragment
import app.di.MenuRes
import app.di.ResAttr
import app.di.ResDrawable
import app.di.ResourceIds
import app.ui.binding.MainScreenBinding
import config.AppConfig
import app.ui.rows.MessageAction
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.NgdpPerformanceEvent
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.BusyView
import dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserFragment
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import app.presentation.common.EndlessScrollListener
import app.presentation.common.fadeIn
import app.presentation.common.fadeOut
import app.presentation.common.hideKeyboard
import app.presentation.common.intentBuilder
import app.presentation.common.openUrl
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * Also serves as the scroll listener's route to the presenter. The activity-level toolbar and tab
 * layout are shared, so this class re-creates or toggles them instead of owning them.
 */
class MailOverviewFragment : MailOverviewBaseFragment(), MailOverviewView {

    /**
     * Stays null until onCreateOptionsMenu runs, so calls like setNewMailVisible have no effect
     * before the menu exists.
     */
    private var newMailItem: MenuItem? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: MainScreenBinding? = null
    @Inject
    lateinit var presenter: MailOverviewContract
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var torberelFormatter: Formatter
    @Inject
    lateinit var viewController: BusyView

    /**
     * Created in setupRecycler. Until then, every controller?. call in the view callbacks does
     * nothing.
     */
    private var controller: MailOverviewEpoxyController? = null

    /**
     * Holds the latest search text. searchRunnable reads it when it runs, not when it is posted.
     */
    private var searchQuery: String? = null
    /**
     * Once a query passes the length threshold this stays true, so shorter edits, such as deleting
     * characters, keep searching until clearSearch or onHiddenChanged resets it.
     */
    private var searching: Boolean = false
    /**
     * Kept so pull-to-refresh can reset its paging state before reloading.
     */
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Guards against opening a message twice.
     */
    private var isOpeningMessage = false

    /*
     * when a message as been clicked and we want to move it to a folder
     * Stored here since result is returned on onActivityResult()
     */
    private var pendingMessages = ArrayList<Message>()

    /**
     * Both are set in onCreateOptionsMenu and toggled by search, verification and the presenter.
     */
    private var folderItem: MenuItem? = null
    private var searchItem: MenuItem? = null

    /**
     * The same instance must be posted and removed, so the debounce in setupSearchView and the
     * cleanup in onDestroy can cancel it.
     */
    private val searchRunnable = Runnable { presenter.search(searchQuery) }

    // Whether the toolbar icon is shown and the toolbar opens the user selection
    private var toolbarActive = true

    /** Reports the MESSAGE_OPEN_MEASUREMENT performance event to the main activity,
     * if it hosts this fragment.
     */
    private fun notifyMessageOpenMeasurement() {
        (activity as? MainActivity)?.logPerformanceEvent(true, NgdpPerformanceEvent.MESSAGE_OPEN_MEASUREMENT)
    }

    /**
     * Runs when the search action view collapses. It undoes what opening search did: it reloads
     * the full list, restores the toolbar title and icon, and shows the tabs again.
     */
    private fun clearSearch() {
        searching = false
        searchQuery = null
        controller?.setQuery(null)
        presenter.loadMessages()
        hideKeyboard()
        setToolbarVisible(true)
        setHeaderVisible(true)
    }

    /**
     * Throws if read outside the view lifecycle, for example from a presenter callback after
     * onDestroyView.
     */
    private val binding: MainScreenBinding
        get() = _binding!!

    /**
     * Action ids other than READ, MOVE and DELETE are ignored. For READ, the message's current
     * unread flag is passed along with it.
     */
    private fun handleMessageEvent(message: Message, mailMessageEvent: MessageAction) {
        when (mailMessageEvent) {
            MessageAction.READ -> presenter.markRead(listOf(message), message.isMessageUnread)
            MessageAction.MOVE -> {
                // Kept until the move screen returns RESULT_OK for request 2468. Each move starts
                // from an empty list, so only this message is sent.
                pendingMessages.clear()
                pendingMessages.add(message)
                presenter.requestMoveFolder()
            }
            MessageAction.DELETE -> presenter.deleteMessages(listOf(message))
            else -> {
            }
        }
    }

    /**
     * Hides the list and shows the placeholder. hideShimmer reverses both steps.
     */
    private fun showShimmer() {
        binding.mailContentRv.fadeOut()
        binding.topBar.shimmerMailListContainer.visibility = View.VISIBLE
    }

    /**
     * Started without a result request, so returning from this screen does not trigger
     * onActivityResult.
     */
    private fun openNewFolder() {
        startActivity(NewFolderActivity.factory.createBaseIntent(requireContext()))
        activity?.overridePendingTransition(ResAttr.ENTER_ANIM, ResAttr.EXIT_ANIM)
    }

    /**
     * The open measurement is logged only for unlocked messages. The message is passed under its
     * class's simple name as the key. If baseActivity is null nothing starts, so the double-tap
     * flag is cleared here to allow another tap.
     */
    private fun openMessage(message: Message) {
        if (!message.isMessageLocked) {
            notifyMessageOpenMeasurement()
        }
        baseActivity?.let { activity ->
            activity.intentBuilder().to(MessageOpeningActivity::class.java)
                .putParcelable(Message::class.java.simpleName, message)
                .start()
        }
        if (baseActivity == null) {
            isOpeningMessage = false
        }
    }

    /**
     * Both texts go into the empty-state header that showMessages reveals.
     */
    private fun setEmptyText(title: String, msg: String) {
        binding.emptyMailSubHeader.text = msg
        binding.titleText.text = title
    }

    /**
     * A search result takes precedence over the filter. For example, fromSearch=true shows the
     * no-result title with an empty subtitle. showOnlyUnread=true with fromSearch=false shows the
     * unread-empty title and message.
     */
    private fun showEmptyState(showOnlyUnread: Boolean, fromSearch: Boolean) {
        when {
            fromSearch -> setEmptyText(Translation.mail.noSearchResult, "")
            else -> {
                val title = if (showOnlyUnread) Translation.inbox.inboxEmptyUnreadTitle else Translation.inbox.inboxEmptyReadTitle
                val msg = if (showOnlyUnread) Translation.inbox.inboxEmptyUnreadMsg else Translation.inbox.inboxEmptyReadMsg
                setEmptyText(title, msg)
            }
        }
    }

    /**
     * Opening the search view hides the toolbar icon, the title and the tabs. Text changes are
     * debounced: each qualifying keystroke removes the pending runnable and reposts it with a 400
     * ms delay, so only the last change within 400 ms calls presenter.search.
     */
    private fun setupSearchView(searchview: SearchView?) {
        searchview?.setOnSearchClickListener {
            setToolbarVisible(false)
            setHeaderVisible(false)
        }
        searchview?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Example: a four-character query starts searching, but a three-character one does
                // not unless searching is already true.
                if ((newText?.length ?: 0) > 3 || searching) {
                    controller?.setQuery(newText)

                    searchQuery = newText
                    searching = true
                    setLoading(true)
                    baseActivity?.mainHandler?.removeCallbacks(searchRunnable)
                    baseActivity?.mainHandler?.postDelayed(searchRunnable, 400)
                }
                // Returning false leaves SearchView's default handling in place.
                return false
            }

            // Submitting calls search at once and does not remove a runnable that is already
            // posted.
            override fun onQueryTextSubmit(query: String?): Boolean {
                controller?.setQuery(query)
                presenter.search(query)
                return false
            }
        })
    }

    /**
     * A nested, not inner, class, so it holds the fragment explicitly. The page and item count are
     * ignored, and the presenter decides what the next page is.
     */
    class MailOverviewScrollListener(
        manager: LinearLayoutManager,
        private val fragment: MailOverviewFragment
    ) : EndlessScrollListener(manager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            fragment.presenter.loadNextPage()
        }
    }

    /**
     * The same LinearLayoutManager must be shared by the RecyclerView and the endless-scroll
     * listener, which uses it to detect the end of the list.
     */
    private fun setupRecycler() {
        val layoutManage = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        controller = MailOverviewEpoxyController(torberelFormatter)

        binding.mailContentRv.layoutManager = layoutManage
        binding.mailContentRv.setController(controller!!)

        scrollListener = MailOverviewScrollListener(layoutManage, this)
        binding.mailContentRv.addOnScrollListener(scrollListener!!)

        controller?.setOnMessageClicked {
            // Guards against a double tap opening the message twice. The flag is reset in
            // onResume, and in openMessage if baseActivity was null.
            if (!isOpeningMessage) {
                isOpeningMessage = true
                openMessage(it)
            }
        }

        // A locked message is opened whatever action was chosen. Other actions go to
        // handleMessageEvent.
        controller?.setOnActionEvent { message, id ->
            when (message.isMessageLocked) {
                true -> openMessage(message)
                else -> handleMessageEvent(message, id)
            }
        }

        controller?.setOnOpenFoldersEvent {
            openNewFolder()
        }
    }

    /**
     * Does nothing unless shared users are enabled. The icon is looked up by id before it is
     * added, so repeated calls, such as one per onViewCreated, add it only once. A tap opens user
     * selection with request code 3019, and onActivityResult refreshes when that returns
     * RESULT_OK. Taps are ignored while toolbarActive is false, that is, during search.
     */
    private fun setupToolbar() {
        if (appConfig.isSharedUsersEnabled()) {
            baseActivity?.toolbar?.let { toolbar ->
                // add icon
                if (toolbar.findViewById<View>(TOOLBAR_ICON_ID) == null) {
                    val image = ImageView(toolbar.context)
                    image.setImageResource(ResDrawable.TOOLBAR_ICON)
                    image.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    image.id = TOOLBAR_ICON_ID
                    toolbar.addView(image)
                }

                toolbar.isClickable = true
                toolbar.setOnClickListener { _ ->
                    if (toolbarActive) {
                        openSheetComponent(SelectUserFragment::class.java, null, 3019)
                    }
                }
            }
        }
    }

    /**
     * The tab layout belongs to the activity, so old listeners and tabs are removed before adding
     * these two. Otherwise every new view would add duplicates.
     */
    private fun setupTabs() {
        setHasOptionsMenu(true)
        baseActivity?.tabLayout?.let {
            it.clearOnTabSelectedListeners()
            it.removeAllTabs()

            it.addTab(it.newTab().setText(Translation.inbox.filterBtnAll).setTag("all"))
            it.addTab(it.newTab().setText(Translation.inbox.filterBtnUnread).setTag("unread"))

            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The tag string ("all" or "unread") is passed to the presenter as the filter.
                    // A null tab would pass the text "null".
                    presenter.setFilter(tab?.tag.toString())
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        setupToolbar()
    }

    /**
     * The button hides the busy view's content and opens the sender screen. setFromLogin(false) is
     * set before opening it.
     */
    private fun setupUnverifiedBanner() {
        binding.bottomBar.unverifiedButton.text = Translation.home.messagesUnverifiedButton
        binding.bottomBar.unverifiedTitle.text = Translation.home.messagesUnverifiedTitle
        binding.bottomBar.unverifiedMessage.text = Translation.home.messagesUnverifiedMessage
        binding.bottomBar.unverifiedButton.setOnClickListener {
            viewController.setEmpty(true)
            SenderAddFragment.setFromLogin(false)
            baseActivity?.openSheetComponent(SenderAddFragment::class.java)
        }
    }

    /**
     * Also stores the flag that the toolbar click listener checks, so the hidden icon cannot open
     * user selection.
     */
    private fun setToolbarVisible(showToolbarIcon: Boolean) {
        toolbarActive = showToolbarIcon
        folderItem?.isVisible = showToolbarIcon

        baseActivity?.toolbar?.children?.find { it.id == TOOLBAR_ICON_ID }?.visibility = if (showToolbarIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }

        baseActivity?.supportActionBar?.setDisplayShowTitleEnabled(showToolbarIcon)
    }

    private fun hideShimmer() {
        binding.mailContentRv.fadeIn()
        binding.topBar.shimmerMailListContainer.visibility = View.GONE
    }

    /**
     * A request to show the tabs is skipped while this fragment is hidden, so a hidden fragment
     * cannot reveal the activity's tabs. A request to hide them always applies.
     */
    private fun setHeaderVisible(visible: Boolean) {

        if (visible && isHidden) {
            return
        }

        baseActivity?.tabLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Yes opens a web page and No only dismisses the dialog.
     */
    private fun showComingSoonDialog() {
        val dlg = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.mail.comingSoonHeader)
            .setMessage(Translation.mail.writeMessageComingSoon)
            .setPositiveButton(Translation.defaultSection.yes) { _, _ -> openUrl("https://www.mailbox.example ") }
            .setNegativeButton(Translation.defaultSection.no) { _, _ -> }
        dlg.create().show()
    }
    /**
     * MailOverviewView
     **/
    override fun setLoading(showLoading: Boolean) {
        // Swipe-to-refresh is disabled while the shimmer is shown, which prevents a refresh from
        // starting during a load.
        if (showLoading) {
            showShimmer()
        } else {
            hideShimmer()
        }

        binding.refreshSrl.isEnabled = !showLoading
    }

    /**
     * The empty header is shown exactly when the list is empty, and its text is chosen only in
     * that case. The shimmer is hidden in either case.
     */
    override fun showMessages(messages: List<Message>, showOnlyUnread: Boolean, fromSearch: Boolean) {

        timber.log.Timber.e("locked messages: " + messages.filter { it.isMessageLocked })
        controller?.setShowOnlyUnread(showOnlyUnread)
        controller?.setData(messages)

        binding.emptyMailsCl.visibility = if (messages.isNotEmpty()) View.GONE else View.VISIBLE

        if (messages.isEmpty()) {
            showEmptyState(showOnlyUnread, fromSearch)
        }

        hideShimmer()
    }

    /**
     * Sends the messages stored by the MOVE action. Request code 2468 is matched in
     * onActivityResult.
     */
    override fun openFolderForUser(userId: String?) {
        val intent = NewFolderActivity.factory.createMoveIntent(requireContext(), userId, messages = pendingMessages)
        startActivityForResult(intent, 2468)
    }

    /**
     * Changes the spinner only when its state differs, so repeated calls with the same value do
     * nothing.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (binding.refreshSrl.isRefreshing != refreshing) {
            binding.refreshSrl.setRefreshing(refreshing)
        }
    }

    /**
     * Shown through the activity's fragment manager under the tag "Promulgation".
     */
    override fun showPromulgation(type: PromulgationType) {
        val fragment = PromulgationDialogFragment.newInstance(type, false)
        fragment.show(requireActivity().supportFragmentManager, "Promulgation")
    }

    /**
     * The subheader is hidden for a shared user.
     */
    override fun setUserHeader(userName: String, isShared: Boolean) {
        baseActivity?.toolbar?.title = userName

        controller?.setSharedUser(isShared)

        binding.emptyMailSubHeader.visibility = if (isShared) View.GONE else View.VISIBLE
    }

    /**
     * These overrides delegate to the methods above, so each state change has a single place that
     * applies it.
     */
    override fun showUserName(userName: String, isShared: Boolean) = setUserHeader(userName, isShared)

    override fun showVerified(verified: Boolean) = setVerified(verified)

    override fun setSearchVisible(show: Boolean) {
        searchItem?.isVisible = show
    }

    override fun setFoldersVisible(show: Boolean) {
        folderItem?.isVisible = show
    }

    override fun showSharedUser(userId: String) = openFolderForUser(userId)

    override fun showPromulgationType(type: PromulgationType) = showPromulgation(type)

    override fun setNewMailVisible(visible: Boolean) {
        newMailItem?.isVisible = visible
    }

    /**
     * An unverified user sees the bottom banner instead of the list. Search, folders, the toolbar
     * icon and its click, and the tabs are all turned off in that case.
     */
    override fun setVerified(verified: Boolean) {
        binding.bottomBar.root.visibility = if (verified) View.GONE else View.VISIBLE
        binding.refreshSrl.visibility = if (verified) View.VISIBLE else View.GONE
        searchItem?.isVisible = verified
        folderItem?.isVisible = verified

        baseActivity?.toolbar?.isClickable = verified
        baseActivity?.toolbar?.children?.find { it.id == TOOLBAR_ICON_ID }?.visibility = if (verified) {
            View.VISIBLE
        } else {
            View.GONE
        }

        setHeaderVisible(verified)
    }

    /**
     * A successful move clears the stored messages and refreshes. If the move screen is cancelled,
     * the messages stay stored until the next MOVE clears them. A successful user selection only
     * refreshes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2468 && resultCode == Activity.RESULT_OK) {
            pendingMessages.clear()
            presenter.refresh()
        }
        if (requestCode == 3019 && resultCode == Activity.RESULT_OK) {
            presenter.refresh()
        }
    }

    /**
     * The titles and content descriptions come from Translation rather than the menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.MAIL_OVERVIEW, menu)
        menu.findItem(ResourceIds.menuNewMail).title = Translation.overlaymenu.mail
        menu.findItem(ResourceIds.menuFolder).title = Translation.message.folder
        menu.findItem(ResourceIds.menuSearch).title = Translation.folders.searchBarPlaceholder

        MenuItemCompat.setContentDescription(menu.findItem(ResourceIds.menuNewMail), Translation.accessibility.mailOverviewMenuNewMail)
        MenuItemCompat.setContentDescription(menu.findItem(ResourceIds.menuFolder), Translation.accessibility.mailOverviewMenuInbox)
        MenuItemCompat.setContentDescription(menu.findItem(ResourceIds.menuSearch), Translation.accessibility.mailOverviewSearch)

        // Items are taken by position, so the MAIL_OVERVIEW menu must keep the order new mail,
        // folder, search.
        newMailItem = menu.getItem(0)
        folderItem = menu.getItem(1)

        searchItem = menu.getItem(2)

        val listener = object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Returning true allows the collapse to proceed after the search state is reset.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                clearSearch()
                return true
            }
        }
        searchItem?.setOnActionExpandListener(listener)
        newMailItem?.let { MenuItemCompat.setContentDescription(it, Translation.accessibility.mailOverviewMenuNewMail) }
        searchItem?.let { MenuItemCompat.setContentDescription(it, Translation.accessibility.mailOverviewSearch) }

        // The safe cast passes null when the action view is not a SearchView, and setupSearchView
        // then registers nothing.
        setupSearchView(searchItem?.actionView as? SearchView?)
        // Called last, so the presenter can set item visibility now that the items exist.
        presenter.onOptionsMenuCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Prevents a pending debounced search from reaching the presenter after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        baseActivity?.mainHandler?.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so binding reads during teardown still work. Any read after this
        // throws.
        _binding = null
    }

    /**
     * Hiding drops the search state and the tabs and restores the title, but does not reload
     * messages. The presenter is told in both directions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            searching = false
            searchQuery = null
            setHeaderVisible(false)
            baseActivity?.supportActionBar?.setDisplayShowTitleEnabled(true)
            hideKeyboard()
        }
        presenter.onViewHiddenChanged(hidden)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == ResourceIds.menuFolder -> {
                openNewFolder()
                return true
            }
            // The item only shows a coming-soon dialog.
            item.itemId == ResourceIds.menuNewMail -> {
                // Send new mail
                showComingSoonDialog()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clears the double-tap guard when the user returns, for example from the message screen, and
     * reloads on every resume.
     */
    override fun onResume() {
        (activity as? MainActivity)?.logPerformanceEvent(false, NgdpPerformanceEvent.INBOX_OPEN_MEASUREMENT)
        isOpeningMessage = false
        presenter.refresh()
        super.onResume()
    }

    /**
     * attachView and start run before setupRecycler. Any view callback the presenter makes
     * synchronously here therefore finds controller null, and its controller calls do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        presenter.start()

        binding.refreshSrl.setOnRefreshListener {
            // The paging state is reset so the endless-scroll listener can request pages again
            // after the reload.
            scrollListener?.resetState()
            presenter.refresh()
        }

        setupTabs()
        setupRecycler()
        setupUnverifiedBanner()
    }

    /**
     * getToolbarIconId exposes the toolbar icon's id to other code.
     */
    companion object {
        private val TOOLBAR_ICON_ID = ResourceIds.toolbarIcon
        fun getToolbarIconId(): Int = TOOLBAR_ICON_ID
    }
}

// The screen's names for MainScreenBinding's and BaseActivity's views.
private val MainScreenBinding.mailContentRv get() = recycler
private val MainScreenBinding.refreshSrl get() = refreshLayout
private val MainScreenBinding.emptyMailSubHeader get() = subtitleText
private val MainScreenBinding.emptyMailsCl get() = header
private val app.ui.binding.ActionTextBinding.unverifiedButton get() = actionButton
private val app.ui.binding.ActionTextBinding.unverifiedTitle get() = firstText
private val app.ui.binding.ActionTextBinding.unverifiedMessage get() = secondText
/**
 * Calls getTabLayout on every access instead of caching the result.
 */
private val dk.torberel.app.presentation.base.BaseActivity.tabLayout get() = getTabLayout()
