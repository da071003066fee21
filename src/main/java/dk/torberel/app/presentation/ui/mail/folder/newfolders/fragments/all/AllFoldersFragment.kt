/*
 * Shows one user's mail folders in an Epoxy-backed list and lets the user switch between browsing,
 * editing, searching and picking folders. The factory packs its options into the arguments bundle,
 * and lazy properties read them back. onViewCreated builds the controller, attaches the presenter
 * and starts a cached load. The presenter then calls back into the view methods, which push lists,
 * loading state and flags into the controller. The menu item references kept in
 * onPrepareOptionsMenu drive the edit and search toggles, and clicks, selections and the done item
 * are passed on to the host activity.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import app.presentation.common.hideKeyboard
import dk.torberel.app.databinding.FragmentAllFoldersBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.presentation.base.BackPressHandler
import dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderView
import dk.taltaren.nstack.kotlin.util.extensions.hide
import dk.taltaren.nstack.kotlin.util.extensions.show
import javax.inject.Inject
import logging.Logger
import app.di.LayoutIds
import app.di.MenuRes
import app.di.ResDrawable
import app.di.ResourceIds
import app.viewbinding.viewBinding

class NewFolderAllFragment : NewFolderAllFragmentBase(LayoutIds.FRAGMENT_ALL_FOLDERS), AllFoldersView, BackPressHandler
{
    companion object Factory
    {
        // The folder-mode value goes in under "folderMode", isNgdp under "ngdpFolders" and
        // disabledFolderId under "disabledFolder". The lazy readers below use these same keys, so
        // a key renamed in one place must be renamed in the other.
        fun newInstance(userId: String? = null, userName: String? = null, folderMode: FolderMode = FolderMode.NORMAL, selectOnly: Boolean = false, isNgdp: Boolean = false, isMovingMsg: Boolean = false, disabledFolderId: String? = null, hasRootAtTop: Boolean = true): NewFolderAllFragment
        {
            return NewFolderAllFragment().apply {
                arguments = bundleOf(
                    Pair("userId", userId), Pair("userName", userName), Pair("folderMode", folderMode),
                    Pair("selectOnly", selectOnly), Pair("ngdpFolders", isNgdp), Pair("isMovingMsg",
                        isMovingMsg
                    ),
                    Pair("disabledFolder", disabledFolderId), Pair("hasRootAtTop", hasRootAtTop)
                )
            }
        }
    }

    //
    // Variables
    //

    private val binding by viewBinding(FragmentAllFoldersBinding::bind)

    // A missing or non-String value becomes null rather than throwing, and that null is passed on
    // to the presenter and to the parent view.
    private val userId: String? by lazy { requireArguments().get("userId") as? String }
    // A missing name becomes the empty string, which setupActionBarTitle treats as blank and
    // replaces with the generic folders title.
    private val userName: String by lazy { requireArguments().getString("userName") ?: "" }
    private val folderMode: FolderMode by lazy { requireArguments().getSerializable("folderMode") as FolderMode }
    private val selectOnly: Boolean by lazy { requireArguments().getBoolean("selectOnly", false) }
    private val ngdpFolders: Boolean by lazy { requireArguments().getBoolean("ngdpFolders", false) }
    private val isMovingMsg: Boolean by lazy { requireArguments().getBoolean("isMovingMsg", false) }
    private val disabledFolderId: String? by lazy { requireArguments().getSerializable("disabledFolder") as? String }
    private val hasRootAtTop: Boolean by lazy { requireArguments().getBoolean("hasRootAtTop", true) }
    // This is null when the host activity is not a NewFolderView, and then folder clicks,
    // selections and the done item do nothing.
    private val parentView: NewFolderView? by lazy { activity as? NewFolderView }

    // This is assigned only in onViewCreated, so any call that touches it earlier (mode toggles,
    // presenter callbacks, back press) throws UninitializedPropertyAccessException.
    private lateinit var controller: AllFoldersEpoxyController

    @Inject
    lateinit var presenter: AllFoldersPresenter

    // This holds the last list from showSystemFolders and stays null until the first delivery, so
    // updateFolders does nothing before then.
    private var folders: List<Folder>? = null
    // Once set, every keystroke filters, even below the length threshold, until closeSearch resets
    // it.
    private var searchActive = false
    private var editMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var doneMenuItem: MenuItem? = null
    // Set by the presenter through setMenuVisibility. hideAll overrides every request to show the
    // edit item.
    private var hideAll = false
    private var hideDelete = false

    //
    // Functions
    //
    private fun setupSearchView(searchView: SearchView?) {
        // Without this, the expanded SearchView keeps its default width cap instead of filling the
        // toolbar.
        searchView?.maxWidth = Int.MAX_VALUE
        searchView?.setOnSearchClickListener {
            setNavigationVisible(false)
        }
        searchView?.setOnCloseListener {
            closeSearch()
            // Returning false lets SearchView run its own close behaviour after the local cleanup.
            return@setOnCloseListener false
        }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                filterFolders(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing "inb" (3 chars) does nothing, while "inbo" (4 chars) turns search on and
                // filters. After that, deleting back to "in" still filters, so the list follows
                // the shortened query.
                if ((newText?.length ?: 0) > 3 || searchActive) {
                    searchActive = true
                    filterFolders(newText)
                }
                return false
            }

        })

    }

    private fun setupActionBarTitle() {
        setHasOptionsMenu(true)//Setup menu
        // A blank user name falls back to the translated folders label.
        baseActivity?.supportActionBar?.title = if (!userName.isBlank()) userName else Translation.mail.foldersButton
    }

    private fun setNavigationVisible(show: Boolean) {
        setEditItemVisible(show)
        baseActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    private fun toggleFolderMode(forceClose: Boolean = false) {
        // EDIT or a forced close goes to NORMAL, and every other mode goes to EDIT. For example,
        // SELECT with forceClose false becomes EDIT.
        controller.folderMode = if (controller.folderMode == FolderMode.EDIT || forceClose) FolderMode.NORMAL else FolderMode.EDIT
        // After the assignment above, only NORMAL or EDIT is possible, so this is true exactly in
        // edit mode.
        val isEdit = controller.folderMode != FolderMode.NORMAL
        searchMenuItem?.isVisible = !isEdit
        setEditItemVisible(!isEdit)
        updateFabVisibility()

        if (isEdit) {
            baseActivity?.toolbar?.setNavigationIcon(ResDrawable.EDIT_MODE_NAVIGATION_ICON)

        } else {

            baseActivity?.toolbar?.setNavigationIcon(ResDrawable.NAVIGATION_ICON)
        }
        controller.requestModelBuild()
    }

    private fun setEditItemVisible(isVisible: Boolean) {
        editMenuItem?.isVisible = isVisible && !hideAll
    }

    private fun updateFabVisibility() {
        // The add-folder FAB is hidden in NORMAL and SELECT and shown in every other mode.
        when (controller.folderMode) {
            FolderMode.NORMAL, FolderMode.SELECT -> binding.foldersFab.hide()
            else -> binding.foldersFab.show()
        }
    }

    private fun closeSearch() {
        searchActive = false
        hideKeyboard()
        setNavigationVisible(true)
    }

    private fun updateFolders() {
        folders?.let {
            // Reassigning data lets the controller rebuild with whatever searchQuery was set just
            // before.
            controller.data = it
        }
    }

    private fun reloadFolders(useCache: Boolean) {
        // The presenter answers through showLoading, showFolders, showSystemFolders,
        // setMenuVisibility and setNgdpDisabled.
        presenter.loadFolders(useCache, userId, folderMode, ngdpFolders, selectOnly, hasRootAtTop)
    }

    private fun onFolderClick(folder: Folder) {
        // The current controller mode and hideDelete are passed along so the parent can decide
        // what a click means.
        parentView?.onFolderClick(folder, controller.folderMode, userId, hideDelete)
    }

    private fun onFolderSelect(folders: List<Folder>) {
        parentView?.showFolders(folders)
    }

    private fun openNewFolderComponent(view: View) {
        baseActivity?.openSheetComponent(
            NewFolderComponentFragment::class.java, bundleOf(
                Pair("isNgdp", ngdpFolders),
                Pair("userId", userId),
                Pair("hideDelete", hideDelete)
            )
        )
    }

    private fun filterFolders(query: String?) {

        // The query is stored before updateFolders so the rebuild applies it. If no folders have
        // arrived yet, nothing is rebuilt.
        controller.searchQuery = query
        updateFolders()
    }

    override fun onBackPressed() {

        // Back leaves edit mode only when not in select-only mode. In select-only mode, or in any
        // other mode, it navigates back instead.
        if (controller.folderMode == FolderMode.EDIT && !selectOnly) {
            controller.folderMode = FolderMode.NORMAL
            // The forced toggle restores the search and edit items, the FAB and the normal
            // navigation icon, which setting the mode alone would not do.
            toggleFolderMode(forceClose = true)
            controller.requestModelBuild()
        } else {
            baseActivity?.goBack()
        }
    }

    //
    // Implementation
    //
    override fun showFolders(folders: List<Folder>) {
        // The list is narrowed only when it contains an NgdpFolder and a message is being moved.
        // For example, [inbox, sent] with one NgdpFolder while moving keeps only the inbox entry.
        controller.systemFolders = (if (folders.isNotEmpty() && folders.any { it is NgdpFolder }) {
            if (isMovingMsg) {
                folders.filter { it.isInboxFolder() }
            } else {
                folders
            }
        } else {
            folders
        })
    }


    override fun showLoading(isLoading: Boolean) {
        controller.isLoading = isLoading
        // Only the end of loading touches the refresh layout, to stop a spinner started by a
        // swipe.
        if (!isLoading) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun showSystemFolders(folders: List<Folder>) {

        // The list is kept so that later search changes can re-apply it through updateFolders.
        this.folders = folders
        updateFolders()

    }

    override fun setMenuVisibility(hideAll: Boolean, hideDelete: Boolean) {
        // These stored flags are read later by setEditItemVisible, onFolderClick and
        // openNewFolderComponent.
        this.hideAll = hideAll
        this.hideDelete = hideDelete
        // The edit item is hidden here when hideAll is true, and the stored flag keeps it hidden
        // on later calls.
        if (hideAll) {
            setEditItemVisible(false)
        }

    }

    override fun setNgdpDisabled(disabled: Boolean) {
        // The flag is handed to the controller for its next model build.
        controller.ngdpIsDisabled = disabled
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.FOLDERS_MENU, menu)
        // onPrepareOptionsMenu later retitles the items it finds at positions 0 and 2, so those
        // titles can replace the ones set here.
        menu.findItem(ResourceIds.menuEdit).title = Translation.ekey.edit
        menu.findItem(ResourceIds.menuSearch).title = Translation.channels.searchPlaceholder
        menu.findItem(ResourceIds.menuDone).title = Translation.overlaymenu.done

        MenuItemCompat.setContentDescription(menu.findItem(ResourceIds.menuEdit), Translation.accessibility.folderEdit)
        MenuItemCompat.setContentDescription(menu.findItem(ResourceIds.menuSearch), Translation.accessibility.folderSearch)
        MenuItemCompat.setContentDescription(menu.findItem(ResourceIds.menuDone), Translation.accessibility.folderDone)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This restores the edit item and the home-up arrow that an open search may have hidden.
        setNavigationVisible(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.menuEdit) {
            toggleFolderMode()
            return true
        }
        if (item.itemId == ResourceIds.menuDone) {
            // The parent collects the selection reported through onFolderSelect.
            parentView?.returnSelection()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Items are fetched by position, so the menu resource must keep edit, search and done at
        // positions 0, 1 and 2.
        menu.setGroupVisible(0, true)
        editMenuItem = menu.getItem(0)?.apply {
            this.title = Translation.defaultSection.edit
        }

        searchMenuItem = menu.getItem(1)
        doneMenuItem = menu.getItem(2)?.apply {
            this.title = Translation.overlaymenu.done
        }
        // Select-only mode shows just the done item, and any other mode shows edit and search but
        // not done.
        setEditItemVisible(!selectOnly)
        searchMenuItem?.isVisible = !selectOnly
        doneMenuItem?.isVisible = selectOnly

        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                Logger.log("onMenuItemActionCollapse")
                closeSearch()
                // Returning true lets the search item collapse once search state is reset.
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                Logger.log("onMenuItemActionExpand")
                return true
            }
        })

        // If the action view is not a SearchView, the cast gives null and the setup does nothing.
        setupSearchView(searchMenuItem?.actionView as? SearchView)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup the epoxy controller to handle the click (return the folder)
        controller = AllFoldersEpoxyController(::onFolderClick, ::onFolderSelect)
        // The controller is configured from the arguments before it is bound to the recycler, so
        // the first build already uses them.
        controller.folderMode = folderMode
        controller.disabledFolderId = disabledFolderId
        controller.isMovingMsg = isMovingMsg
        controller.hasRootAtTop = hasRootAtTop

        binding.refreshLayout.setOnRefreshListener { reloadFolders(useCache = false) }

        val recycler = binding.recycler
        recycler.setController(controller)

        // The view is attached before the first load so the presenter's callbacks reach this
        // fragment.
        presenter.attachView(this)

        setupActionBarTitle()
        // The first load may use cached data, while a swipe refresh always bypasses the cache.
        reloadFolders(useCache = true)

        // FAB opens the new folder sheet
        binding.foldersFab.setOnClickListener { openNewFolderComponent(it) }
        // This sets the FAB for the starting mode, because it is otherwise updated only when the
        // mode is toggled.
        updateFabVisibility()
    }
}
