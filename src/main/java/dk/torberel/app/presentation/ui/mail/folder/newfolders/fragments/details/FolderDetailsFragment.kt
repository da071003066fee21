/*
 * Shows one mail folder's subfolders and messages through a FolderDetailsEpoxyController, and lets
 * the user search them, switch into a multi-selection mode and run bulk actions on the selected
 * messages. onViewCreated attaches the presenter and asks it to load the folder. The presenter
 * answers through FolderDetailsView callbacks such as showFolder, showMessages and setLoading,
 * which pass the data to the controller. The controller's folderMode and its selected messages are
 * the shared state that decides the toolbar items, the floating button and the actions offered.
 * Bulk actions go through OverlayActivity (request 1454) and moves through NewFolderActivity
 * (request 2469), and onActivityResult handles both; in normal mode, opening messages and folders
 * is handed to the hosting activity.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.content.IntentCompat
import app.ui.rows.MessageAction
import app.mail.opening.PromulgationDialogFragment
import app.presentation.common.TreeNode
import app.presentation.common.hideKeyboard
import paging.ScrollListener
import app.viewbinding.viewBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentFolderDetailsBinding
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.folder.isSystemFolder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.taltaren.arch.presentation.base.BaseView
import dk.torberel.app.presentation.base.BackPressHandler
import dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderView
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayAction
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen
import dk.taltaren.nstack.kotlin.util.extensions.hide
import dk.taltaren.nstack.kotlin.util.extensions.show

/**
 * Also handles back presses, so back first leaves selection mode before it leaves the screen.
 */
class FolderDetailsFragment : NewFolderDetailsFragmentBase(R.layout.fragment_folder_details), FolderDetailsView, BackPressHandler {
    companion object {
        /**
         * Stores the arguments under the same keys that the lazy folder, userId and userName
         * properties read back. A null userId reads back as null, and a null userName reads back
         * as an empty string.
         */
        fun newInstance(folder: Folder, userId: String?, userName: String?): FolderDetailsFragment {
            val fragment = FolderDetailsFragment()
            val args = Bundle()
            args.putSerializable("folder", folder)
            args.putString("userId", userId)
            args.putString("userName", userName)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built in setupController during onViewCreated; most methods read it, so it must exist before
     * loadFolderMessages calls updateFabVisibility.
     */
    private lateinit var  controller: FolderDetailsEpoxyController
    /**
     * Must be assigned before onViewCreated, which attaches this view to it; loading, paging and
     * the bulk message actions all go through it.
     */
    lateinit var presenter: FolderDetailsPresenter
    /**
     * Must be assigned before onViewCreated, because setupController passes it straight into the
     * controller.
     */
    lateinit var torberelFormatter: Formatter

    private val binding: FragmentFolderDetailsBinding by viewBinding(FragmentFolderDetailsBinding::bind)

    /**
     * Null when the hosting activity does not implement NewFolderView; the ?. calls on it then do
     * nothing, so opening folders or messages and moving single messages have no effect.
     */
    private val folderListener: NewFolderView? by lazy { activity as? NewFolderView }

    /**
     * Read with a plain get and a safe cast, so a missing key or a non-String value yields null.
     */
    private val userId: String? by lazy {
        arguments?.get("userId") as? String
    }
    private val folder: Folder? by lazy {
        arguments?.getSerializable("folder") as? Folder
    }
    /**
     * Falls back to an empty string when the argument is missing or null, so the title and the
     * move intent always get a String.
     */
    private val userName: String by lazy {
        arguments?.getString("userName", "") ?: ""
    }
    private var searchActive = false
    /**
     * The READ and UNREAD overlay results clear this, so the onResume that follows the overlay's
     * return skips one refresh; onResume sets it back to true.
     */
    private var refreshOnResume = true

    /**
     * The three menu references stay null until onCreateOptionsMenu runs, so earlier
     * setSelectionMode or setToolbarVisible calls only change the controller and the layout.
     */
    private var editMenuItem : MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var doneMenuItem : MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before loadFolderMessages lets the presenter's first callbacks reach this
        // view.
        presenter.attachView(this)

        // The controller has to exist before the refresh listener, loadFolderMessages and the FAB
        // handler use it.
        setupController()
        binding.refreshLayout.setOnRefreshListener { refreshFolders(false) }
        setupActionBar()
        loadFolderMessages()
        
        binding.foldersDetailsFab.setOnClickListener {
            val selectedMessages = controller.getSelectedMessages()
            
            if (selectedMessages.isNotEmpty()) {
                // Only the locked messages decide the branch. With three messages selected and one
                // of them locked, that locked message is opened and the other two are ignored.
                val lockedMessages = selectedMessages.filterLockedMessages()

                when (lockedMessages.size) {
                    0 -> {
                        // No locked messages selected - show the overlay actions
                        startActivityForResult(
                            OverlayActivity.createIntent(
                                it.context, buildOverlayActions()
                            ),
                            1454
                        )
                    }

                    1 -> {
                        // A single locked message - open it directly
                        openMessage(
                            userId, lockedMessages.first()
                        )
                    }

                    else -> {
                        // Several locked messages - hand them to the presenter
                        promptMessageAction(lockedMessages)
                    }
                }
            } else {
                // No messages selected - create new folder
                val selectedFolder = folder
                // Passes the current folder as the parent; isNgdp is true only for an NgdpFolder,
                // so a null folder gives false and a null parent.
                baseActivity?.openSheetComponent(
                    NewFolderComponentFragment::class.java, bundleOf(
                        "isNgdp" to (selectedFolder is NgdpFolder),
                        "parentFolder" to selectedFolder
                    )
                )
            }
        }
    }
    
    /**
     * Returns only the locked messages from the provided list
     */
    private fun List<Message>.filterLockedMessages(): List<Message> {
        // The when is the lambda's result, so it must cover every Message subtype; a new subtype
        // needs a branch here.
        return filter { message ->
            when (message) {
                is Message.TorberelMessage -> message.isMessageLocked
                is Message.NgdpMessage -> message.isMessageLocked
            }
        }
    }

    private fun setupController() {
        // Folder clicks depend on the controller's current mode, and row actions are split by
        // message type; paging callbacks go straight to the presenter.
        controller = FolderDetailsEpoxyController(
            torberelFormatter, folderCallbacks = object : FolderDetailsEpoxyController.FolderCallback {
                override fun onFolderClick(folder: Folder) {
                    when (controller.folderMode) {
                        // If folder mode is normal open the folder that has been clicked
                        FolderMode.NORMAL -> {
                            // In normal mode the host activity navigates into the folder.
                            folderListener?.onFolderClick(folder, userId = userId)
                        }
                        // In one of the selection modes the clicked folder is opened in the folder sheet
                        else -> {
                            // While selecting, tapping a folder opens the folder sheet for it
                            // instead of navigating into it.
                            openNewFolderDialog(folder, userId)
                        }
                    }
                }

                override fun onActionEvent(message: Message, mailMessageEvent: MessageAction) {
                    when (message) {
                        is Message.TorberelMessage -> handleTorberelMessageEvent(message, mailMessageEvent)
                        is Message.NgdpMessage -> handleNgdpMessageEvent(message, mailMessageEvent)
                    }
                }
            }, object : ScrollListener {
                // Lets the controller ask whether another page exists before it calls loadMore;
                // cancelLoading stops a pending page load.
                override fun hasMoreMessages(): Boolean {
                    return presenter.hasMoreMessages()
                }

                override fun cancelLoading() {
                    this@FolderDetailsFragment.presenter.cancelLoading()
                }

                override fun loadMore() {
                    presenter.loadNextPage()
                }
            })

        // Only after this do the controller's setData and requestModelBuild calls reach the list
        // on screen.
        binding.recyclerView.setController(controller)
    }

    /**
     * A locked message ignores the requested action and is opened, so it cannot be marked, moved
     * or deleted from its row menu.
     */
    private fun handleNgdpMessageEvent(message: Message.NgdpMessage, mailMessageEvent: MessageAction) {
        // Check if the message is locked - if so, only allow "open" action
        if (message.isMessageLocked) {
            // For locked messages, always open them instead of showing the menu
            openMessage(userId, message)
        } else {
            // Message is not locked, proceed with the menu action
            when (mailMessageEvent) {
                MessageAction.OPEN        -> folderListener?.openMessage(userId, message)
                MessageAction.READ        -> presenter.openMessage(message, message.isMessageUnread, userId)
                MessageAction.MOVE        -> folderListener?.selectFolderForMessage(userId, userName, message)
                MessageAction.DELETE      -> presenter.deleteMessage(message, userId)
                // Selecting or deselecting a row only updates the FAB, since the selection decides
                // whether a system folder shows it.
                MessageAction.MSG_SELECTED -> updateFabVisibility()
            }
        }
    }

    /**
     * Follows the same rules as the Ngdp handler; its locked branch calls folderListener directly,
     * which is what openMessage does as well.
     */
    private fun handleTorberelMessageEvent(message: Message.TorberelMessage, mailMessageEvent: MessageAction) {
        // Check if the message is locked - if so, only allow "open" action
        if (message.isMessageLocked) {
            // For locked messages, always open them instead of showing the menu
            folderListener?.openMessage(userId, message)
        } else {
            // Message is not locked, proceed with the menu action
            when (mailMessageEvent) {
                MessageAction.OPEN        -> folderListener?.openMessage(userId, message)
                MessageAction.READ        -> presenter.openMessage(message, message.isMessageUnread, userId)
                MessageAction.MOVE        -> folderListener?.selectFolderForMessage(userId, userName, message)
                MessageAction.DELETE      -> presenter.deleteMessage(message, userId)
                MessageAction.MSG_SELECTED -> updateFabVisibility()
            }
        }
    }
    
    /**
     * A missing folder argument shows an error that closes the view instead of loading anything.
     */
    private fun loadFolderMessages() {
        folder?.let { presenter.loadFolder(it, userId, true) } ?: run {
            showError(
                ViewError(
                    message = Translation.folders.noFolderForUser,
                    shouldCloseView = true
                )
            )
        }
        // Runs in both branches, so the FAB matches the controller's mode before any data arrives.
        updateFabVisibility()
    }

    /**
     * Normal mode always hides the FAB. In a selection mode, a system folder hides it until at
     * least one message is selected, and any other folder shows it; a tap with nothing selected
     * then creates a subfolder.
     */
    private fun updateFabVisibility() {
        if (controller.folderMode!= FolderMode.NORMAL) {
            if (folder?.isSystemFolder == true && controller.getSelectedMessages().isEmpty()) {
                binding.foldersDetailsFab.hide()
            } else {
                binding.foldersDetailsFab.show()
            }
        } else {
            binding.foldersDetailsFab.hide()
        }
    }

    private fun setupActionBar() {
        // Makes the framework call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        // The title is the user name, a space and the folder name: an empty user name and a folder
        // named Inbox give a leading space before Inbox, and a null folder shows the word null.
        baseActivity?.supportActionBar?.let { toolbar ->
            toolbar.setTitle("$userName ${folder?.name}")
        }
        timber.log.Timber.d("Title: \"${baseActivity?.supportActionBar?.title}\"")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_folder_details, menu)
        menu.setGroupVisible(0, true)

        // Set loaded strings
        menu.findItem(R.id.menu_edit).title = Translation.ekey.edit
        menu.findItem(R.id.menu_search).title = Translation.channels.searchPlaceholder
        menu.findItem(R.id.menu_done)
                .title = Translation.overlaymenu.done

        // Set loaded accessibility strings
        MenuItemCompat.setContentDescription(menu.findItem(R.id.menu_edit),
                Translation.accessibility.folderEdit)
        MenuItemCompat.setContentDescription(menu.findItem(R.id.menu_search),
                Translation.accessibility.folderSearch)
        MenuItemCompat.setContentDescription(menu.findItem(R.id.menu_done),
                Translation.accessibility.folderDone)

        // Items are taken by position, so the menu resource must list edit, search and done in
        // that order for these fields to match the ids titled above.
        editMenuItem = menu.getItem(0)
        searchMenuItem = menu.getItem(1)
        doneMenuItem = menu.getItem(2)

        val expandListener = object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true
            // Collapsing the search view clears the query and restores the title and the edit
            // item; returning true lets the collapse go ahead.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                resetSearch()
                return true
            }
        }
        
        searchMenuItem?.setOnActionExpandListener(expandListener)
        // Done starts hidden because the screen opens in normal mode; setSelectionMode shows it
        // later.
        doneMenuItem?.isVisible = false
        // If the search item's action view is not a SearchView, null is passed and no search
        // listeners are set.
        setupSearchView(searchMenuItem?.actionView as? SearchView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Edit is only visible in normal mode, so this toggle always moves to MULTI, with the
            // selection cleared first.
            item.itemId == R.id.menu_edit -> {
                // Edit mode - enable bulk selection
                controller.clearSelectedMessages()
                setSelectionMode(false)
                return true
            }
            
            // Done is only visible outside normal mode, so the same toggle returns to NORMAL.
            item.itemId == R.id.menu_done -> {
                // Done mode - exit bulk selection
                setSelectionMode(false)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupSearchView(searchview: SearchView?) {
        searchview?.setOnSearchClickListener {
            // Opening the search hides the edit item and the title; resetSearch brings them back
            // when the search collapses.
            setToolbarVisible(false)
        }
        
        searchview?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The list is filtered on every keystroke as well as on submit; returning false leaves
            // the SearchView's default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                applySearchText(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                applySearchText(query)
                return false
            }
        })
    }

    private fun applySearchText(query: String?) {
        // A null query is treated as an empty filter.
        controller.setSearchText(query ?: "")
    }

    /**
     * Closes the keyboard, brings back the toolbar and shows the list unfiltered again.
     */
    private fun resetSearch() {
        searchActive = false
        hideKeyboard(this)
        setToolbarVisible(true)
        controller.setSearchText("")
    }

    override fun setLoading(show: Boolean) {
        // Drives the pull-to-refresh spinner for any load the presenter runs.
        binding.refreshLayout.setRefreshing(show)
    }

    override fun setNgdpDisabled(ngdpDisabled: Boolean) {
        controller.ngdpIsDisabled = ngdpDisabled
    }

    override fun showMessages(messages: List<Message>) {
        controller.setData(messages = messages)
        // New data always drops the screen back to normal mode, because forceClose is true.
        setSelectionMode(true)
    }

    override fun showNgdpTree(tree: TreeNode<NgdpFolder>) {
        controller.setTreeData(tree)
    }

    override fun showFolder(folder: Folder) {
        controller.setData(folder)
        setSelectionMode(true)
    }

    override fun showPromulgationType(type: PromulgationType) {
        PromulgationDialogFragment.newInstance(type, false) {
            // Closing the dialog also forces normal mode.
            setSelectionMode(true)
        }.show(requireActivity().supportFragmentManager, "Promulgation")
    }

    override fun showUserOverrideDialog(overrideUser: Boolean) {
        // The move target is picked in NewFolderActivity for the current selection; its answer
        // comes back in onActivityResult under the same request code.
        startActivityForResult(
            NewFolderActivity.createMoveIntent(
                requireContext(),
                userId = userId,
                userName = userName,
                controller.getSelectedMessages()
            ), 2469
        )
    }

    override fun showFolderNames(data: List<String?>) {
        baseActivity?.apply {
            // Null names are dropped before the list goes to MultiPromulgationActivity; nothing
            // starts when baseActivity is null.
            startActivity(
                MultiPromulgationActivity.createIntent(
                    requireContext(),
                    data.filterNotNull()
                )
            )
        }
    }

    private fun promptMessageAction(data : List<Message>) {
        // pass the locked messages on to the presenter
        presenter.onMessagesLoaded(data)
    }



    private fun setSelectionMode(forceClose : Boolean) {
        // forceClose true always gives NORMAL. false toggles the mode: NORMAL becomes MULTI, and
        // any other mode becomes NORMAL.
        controller.folderMode =
            if(controller.folderMode == FolderMode.NORMAL && !forceClose)
                FolderMode.MULTI
            else
                FolderMode.NORMAL

        val normalMode = controller.folderMode == FolderMode.NORMAL

        baseActivity?.toolbar?.setNavigationIcon(
                if (!normalMode) R.drawable.ic_navigation_selection else R.drawable.ic_navigation_default)

        // Search, pull-to-refresh and edit are only offered in normal mode, and done only while
        // selecting.
        searchMenuItem?.isVisible = normalMode
        binding.refreshLayout.isEnabled = normalMode
        editMenuItem?.isVisible = normalMode
        doneMenuItem?.isVisible = !normalMode

        // Rebuilds the list so the rows pick up the new mode; the FAB then follows it.
        controller.requestModelBuild()
        updateFabVisibility()
    }

    private fun setToolbarVisible(visible: Boolean) {
        // Edit and the title are hidden or shown together while the search view is open.
        editMenuItem?.isVisible = visible
        baseActivity?.supportActionBar?.setDisplayShowTitleEnabled(visible)
    }

    /**
     * MOVE and DELETE are always offered, and the other actions depend on the selection. One
     * unread, unflagged message gives MOVE, DELETE, READ and FLAG; adding a read, flagged message
     * also adds UNREAD and UNFLAG. Messages uploaded by the user never cause READ or UNREAD to
     * appear.
     */
    private fun buildOverlayActions() =  ArrayList<OverlayAction>().apply {
        add(OverlayAction(OverlayScreen.MOVE))
        add(OverlayAction(OverlayScreen.DELETE))
        controller.getSelectedMessages().let { selection ->
            if (selection.any { it.isMessageUnread && !it.isMessageUploadedByUser }) add(
                    OverlayAction(OverlayScreen.READ))
            if (selection.any { !it.isMessageUnread && !it.isMessageUploadedByUser }) add(
                    OverlayAction(OverlayScreen.UNREAD))
            if (selection.any { !it.isFlagged }) add(OverlayAction(OverlayScreen.FLAG))
            if (selection.any { it.isFlagged }) add(OverlayAction(OverlayScreen.UNFLAG))
        }
    }



    private fun openNewFolderDialog(folder: Folder, userId: String?) {
        // Builds its bundle through createBundle from the user id and folder, unlike the FAB path,
        // which passes isNgdp and parentFolder.
        val bundle = NewFolderComponentFragment.createBundle(userId , folder )
        baseActivity?.openSheetComponent(NewFolderComponentFragment::class.java, bundle)
    }

    private fun openMessage(userId: String?, message: Message) {
        folderListener?.openMessage(userId, message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OverlayActivity
        if (requestCode == 1454) {
            // The result code is not checked here; only the "res" extra counts, and a missing
            // Intent or extra takes the null branch and does nothing.
            when (data?.let { IntentCompat.getSerializableExtra(it, "res", OverlayScreen::class.java) }) {
                OverlayScreen.MOVE -> {
                    // A move needs a target folder, so this opens NewFolderActivity; the move
                    // itself runs when that activity returns.
                    showUserOverrideDialog(false)
                }
                // Each action uses whatever the controller still has selected when the overlay
                // returns.
                OverlayScreen.DELETE -> presenter.deleteMessages(controller.getSelectedMessages())
                OverlayScreen.ARCHIVE -> presenter.archiveMessages(controller.getSelectedMessages())
                OverlayScreen.READ -> {
                    refreshOnResume = false // Skip the refresh in onResume
                    // READ passes unread false, and UNREAD passes unread true.
                    presenter.setMessagesUnread(controller.getSelectedMessages(), false)
                }
                OverlayScreen.UNREAD -> {
                    refreshOnResume = false // Skip the refresh in onResume
                    presenter.setMessagesUnread(controller.getSelectedMessages(), true)
                }
                OverlayScreen.FLAG -> presenter.setMessagesFlagged(controller.getSelectedMessages(), true)
                OverlayScreen.UNFLAG -> presenter.setMessagesFlagged(controller.getSelectedMessages(), false)
                null -> Unit
                else -> Unit
            }

        }
        // NewFolderActivity
        if(requestCode == 2469 && resultCode == Activity.RESULT_OK){
            // The cast is unchecked: only the list type is checked at run time, not the type of
            // its elements.
            @Suppress("UNCHECKED_CAST")
            val selectedFolders = data?.let {
                IntentCompat.getSerializableExtra(it, "selectedFolders", ArrayList::class.java)
            } as ArrayList<Folder>?
            val selectedParentFolders = data?.let {
                IntentCompat.getSerializableExtra(it, "selectedParentFolders", ArrayList::class.java)
            }

            // The two lists are paired by index. A missing or non-Torberel parent at an index leaves
            // parentFolder null.
            selectedFolders?.forEachIndexed { index, folder ->
                when (folder) {
                    is TorberelFolder -> folder.parentFolder = selectedParentFolders?.getOrNull(index) as? TorberelFolder
                    is NgdpFolder  -> Unit
                }
            }
            // Only the first folder becomes the target. With folders A and B and a single parent
            // P, A gets P as its parent (if both are Torberel folders), B gets none, and the
            // messages move to A.
            selectedFolders?.firstOrNull()?.id?.let {
                presenter.moveMessagesToFolder(it, controller.getSelectedMessages())
            }
        }
    }

    override fun onResume() {
        // Android delivers onActivityResult before onResume, so a flag cleared there skips exactly
        // this refresh; it is reset before super so the next resume refreshes again.
        if(refreshOnResume) refreshFolders(false)
        refreshOnResume = true // Reset to default
        super.onResume()
    }

    private fun refreshFolders(atTop : Boolean) {
        // Both callers, pull-to-refresh and onResume, pass false.
        presenter.refresh(atTop)
    }

    override fun onBackPressed() {
        // While selecting, back clears any search and returns to normal mode instead of leaving;
        // only in normal mode does it go back.
        if (controller.folderMode != FolderMode.NORMAL) {
            resetSearch()
            setSelectionMode(true)
            
            controller.folderMode=FolderMode.NORMAL
            controller.requestModelBuild()
        } else {
            baseActivity?.goBack()
        }
    }

}
