/*
 * Shows a folder screen with two tabs, the user's own folders and folders shared with the user,
 * inside a host activity that implements NewFolderView. The view model emits actions on
 * viewActionsFlow, and each action is run against this fragment through the FoldersView methods,
 * which put the data into two Epoxy controllers. Clicks from those controllers are passed on to
 * the host activity, and the host's `fragment` property holds the selected tab across rebuilds. In
 * onViewCreated the flow collection starts before setupControllers, so any action run before that
 * point finds null controllers and changes no list.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import dk.torberel.app.databinding.FragmentFolderBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.login.getName
import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderView
import app.presentation.common.openUrl
import kotlinx.coroutines.launch
import app.di.LayoutIds
import app.di.MenuRes
import app.di.ResourceIds
import app.viewbinding.viewBinding

class NewFolderMainFragment : NewFolderMainFragmentBase(LayoutIds.fragmentFolder), FoldersView {
    companion object {
        // Set through the app's BusyView (FeatureFlagsImpl, as FolderListFragment) when the folders are to be reloaded
        var refreshNeeded = false
    }


    private val viewModel: NewFoldersViewModel by viewModels()
    private val binding by viewBinding(FragmentFolderBinding::bind)
    /**
     * Set by showTab and read by updateSharedFolderVisibility, which uses it to hide the
     * shared-folder panel.
     */
    private var shareAdministrationDisabled = false
    /**
     * Both controllers are nullable because onDestroyView clears them; the show methods use safe
     * calls, so a call made while there is no view does nothing.
     */
    private var userFoldersController: UserFoldersEpoxyController? = null
    private var sharedFoldersController: SharedFolderEpoxyController? = null

    /**
     * Null while the fragment is detached or if the activity is not a NewFolderView; every host
     * call below is then skipped.
     */
    private val foldersHost: NewFolderView?
        get() = activity as? NewFolderView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeActions()
        setupControllers()
        setupActionBar()
        setupTabs()
        setupRefresh()
        // The action button passes true to open the web site, and the retry button passes false to
        // open the other address.
        binding.actionButton.setOnClickListener { openWebsite(true) }
        binding.retryButton.setOnClickListener { openWebsite(false) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controllers are released with the view, so they do not outlive the binding they were
        // set on.
        userFoldersController = null
        sharedFoldersController = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.foldersMenu, menu)
        // Hides every item whose group id is 0, which includes any item declared without a group.
        menu.setGroupVisible(0, false)

        val editItem = menu.findItem(ResourceIds.menuEdit)
        val searchItem = menu.findItem(ResourceIds.menuSearch)
        val doneItem = menu.findItem(ResourceIds.menuDone)
        // Titles and accessibility descriptions come from Translation rather than from the menu
        // resource.
        editItem.title = Translation.ekey.edit
        searchItem.title = Translation.channels.searchPlaceholder
        doneItem.title = Translation.overlaymenu.done
        MenuItemCompat.setContentDescription(editItem, Translation.accessibility.folderEdit)
        MenuItemCompat.setContentDescription(searchItem, Translation.accessibility.folderSearch)
        MenuItemCompat.setContentDescription(doneItem, Translation.accessibility.folderDone)
    }

    override fun showUserFolders(folders: List<Folder>) {
        userFoldersController?.userFolders = folders
    }

    override fun showNgdpUserFolders(folders: List<Folder>) {
        userFoldersController?.ngdpUserFolders = folders
    }

    override fun showNgdpInfobox(type: NgdpProfileStatus) {
        userFoldersController?.ngdpInfobox = type
    }

    override fun showNgdpSystemFolders(folders: List<Folder>) {
        userFoldersController?.ngdpSystemFolders = folders
    }

    override fun showSystemFolders(folders: List<Folder>) {
        userFoldersController?.systemFolders = folders
    }

    /**
     * The flag is stored before the visibility update runs, so the update sees the new value. If
     * the chosen controller is still null, the RecyclerView keeps its current controller.
     */
    override fun showTab(tab: FolderTab, shareAdministrationDisabled: Boolean) {
        this.shareAdministrationDisabled = shareAdministrationDisabled

        val controller = when(tab) {
            FolderTab.MyFolders -> userFoldersController
            FolderTab.SharedFolders -> sharedFoldersController
        }
        if(controller != null) {
            binding.recyclerView.setController(controller)
        }
        updateSharedFolderVisibility()
    }

    override fun showUserName(name: String) {
        userFoldersController?.userName = name
    }

    /**
     * The panel's visibility depends on whether data is empty, so it is recomputed after each data
     * change.
     */
    override fun showSharedFolders(statusList: List<SharedFolderState>) {
        sharedFoldersController?.data = statusList
        updateSharedFolderVisibility()
    }

    /**
     * Drives both the pull-to-refresh spinner and the loading state inside the user-folder list.
     */
    override fun showLoading(show: Boolean) {
        binding.refreshLayout.isRefreshing = show
        userFoldersController?.isLoading = show
    }

    override fun setNgdpDisabled(ngdpDisabled: Boolean) {
        sharedFoldersController?.ngdpIsDisabled = ngdpDisabled
    }

    private fun observeActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs while the fragment is at least CREATED. It lives in the view
            // lifecycle scope, so it is cancelled when the view is destroyed.
            this@NewFolderMainFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.viewActionsFlow.collect { action ->
                    action.invoke(this@NewFolderMainFragment)
                }
            }
        }
    }

    /**
     * With a null sharedUser, userId and name are null; the all-folders entry opens this way.
     * isMovingMsg is always passed as false here.
     */
    private fun showSharedUser(sharedUser: SealedSharedUser?, isNgdpAccount: Boolean) {
        // The host learns which user is selected before openAll runs; null means the user's own
        // folders.
        foldersHost?.onSharedUserSelected(sharedUser)
        foldersHost?.openAll(
            userId = sharedUser?.userId,
            userName = sharedUser?.getName(),
            isNgdp = isNgdpAccount,
            isMovingMsg = false
        )
    }

    private fun showSharedUserDetails(sharedUser: SealedSharedUser) {
        foldersHost?.openSharedUserSenders(sharedUser)
    }

    /**
     * A null sharedUser means the click came from the user's own folders, as in the callback
     * below.
     */
    private fun openFolder(folder: Folder, sharedUser: SealedSharedUser?) {
        foldersHost?.onSharedUserSelected(sharedUser)
        foldersHost?.onSharedFolderClick(folder, sharedUser = sharedUser)
    }

    // NGDP
    private fun openNgdpLogin() {
        // The Intent is built from the current context, so this call relies on the fragment being
        // attached.
        val ngdpLoginIntent = Intent(context, NgdpLoginActivity::class.java)
        startActivity(ngdpLoginIntent)
    }

    private fun showNgdpState(isNgdpAccount: Boolean) {
        foldersHost?.openSenderList(isNgdpAccount)
    }

    /**
     * On failure to open the address, the callback shows a generic error instead of throwing.
     */
    private fun openWebsite(isWeb: Boolean){
            openUrl(if(isWeb) "https://www.digitalpost.example" else "https://www.borger.dk") {
                showError(ViewError(null, Translation.error.openUrlError))
            }
    }

    private fun setupControllers() {
        userFoldersController = UserFoldersEpoxyController(
            object : UserFoldersEpoxyController.Callback {
                override fun onFolderClick(folder: Folder) {
                    openFolder(folder, null)
                }
                override fun onNgdpInfoboxClick(type: NgdpProfileStatus) {
                    handleProfileStatus(type)
                }
                override fun onSendersClick(isNgdpAccount: Boolean) {
                    showNgdpState(isNgdpAccount)
                }
                override fun onAllFoldersClick(isNgdpAccount: Boolean) {
                    showSharedUser(null, isNgdpAccount)
                }
            }
        )
        // The callbacks are positional: open a folder, open all of a user's folders, open a user's
        // details, and open a website. The NGDP flag comes from the user's subtype, so an
        // NgdpSharedUser opens with isNgdp true.
        sharedFoldersController = SharedFolderEpoxyController(
            this::openFolder,
            { user -> showSharedUser(user, user is SealedSharedUser.NgdpSharedUser) },
            { user -> showSharedUserDetails(user) },
            { connect -> openWebsite(connect) }
        )
    }

    private fun setupActionBar() {
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        baseActivity?.supportActionBar?.title = Translation.folders.foldersHeader
    }

    /**
     * Does something only when the base activity is a NewFolderActivity that returns a tab layout.
     */
    private fun setupTabs() {
        (baseActivity as? NewFolderActivity)?.getMainTabLayout()?.let { tabLayout ->
            foldersHost?.setTabListener(null)
            tabLayout.visibility = View.VISIBLE
            // The tabs are rebuilt while the host's listener is detached, so removing, adding and
            // selecting tabs does not reach the view model through an old listener.
            tabLayout.removeAllTabs()
            // Each tab's tag holds its FolderTab, and onTabSelected reads the tag back to know
            // which tab was picked.
            val tab1 = tabLayout.newTab().setText(Translation.folders.myFolders).setTag(FolderTab.MyFolders)
            val tab2 = tabLayout.newTab().setText(Translation.folders.sharedWithMe).setTag(FolderTab.SharedFolders)
            tabLayout.addTab(tab1)
            tabLayout.addTab(tab2)
            // Restores the tab the host remembers. With no remembered tab, select is not called
            // and TabLayout keeps its own default.
            val selectedTab = when(foldersHost?.fragment) {
                FolderTab.MyFolders -> tab1
                FolderTab.SharedFolders -> tab2
                else -> null

            }
            selectedTab?.select()

            val tabListener = object: TabLayout.OnTabSelectedListener {

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // NOP
                }

                override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                    // The tab object references the FolderTab
                    val folderTab = selectedTab?.tag as FolderTab
                    // The view model is told first, and then the host stores the tab so that
                    // setupTabs and refresh can reuse it.
                    viewModel.showTab(folderTab)
                    foldersHost?.fragment = folderTab
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // NOP
                }
            }
            foldersHost?.setTabListener(tabListener)
            // The listener was attached after select, so it missed that selection; the remembered
            // tab is pushed to the view model here instead.
            foldersHost?.fragment?.let { viewModel.showTab(it) }
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads the remembered tab through selectTab. With no remembered
            // tab, no reload is requested.
            foldersHost?.fragment?.let { viewModel.selectTab(it) }
        }
    }

    private fun updateSharedFolderVisibility() {
        // The panel is visible only when all three conditions hold. For example, on the shared tab
        // with two entries and the flag false it is VISIBLE; if the flag is true it is GONE.
        binding.folderNgdpSharedCl.setVisibility(
            if(foldersHost?.fragment == FolderTab.SharedFolders
                && sharedFoldersController ?. data?.isNotEmpty() == true
                && !shareAdministrationDisabled) {
                View.VISIBLE
            } else {
                View.GONE
            })
    }

    private fun openReadMore() {
        openUrl(Translation.ngdp.readMoreUrl) {
            showError(ViewError(null, Translation.error.openUrlError))
        }
    }

    /**
     * Maps the infobox status shown in the user-folder list to an action.
     */
    private fun handleProfileStatus(type: NgdpProfileStatus) {
        when (type) {
            // A missing token or an expired refresh token sends the user to the NGDP login screen.
            NgdpProfileStatus.NO_TOKEN,
            NgdpProfileStatus.REFRESH_TOKEN_EXPIRED -> openNgdpLogin()

            // Both missing-consent states ask the view model to record consent.
            NgdpProfileStatus.NO_CONSENT_POST_NGDP,
            NgdpProfileStatus.NO_CONSENT_PRE_NGDP -> viewModel.giveNgdpConsent()

            NgdpProfileStatus.READ_MORE -> openReadMore()

            // Consent given, operations issue and disabled states trigger nothing on click.
            NgdpProfileStatus.CONSENT_GIVEN -> {}

            NgdpProfileStatus.CONNECTION_ISSUE -> {
                // Reloads the current tab, passing the host's tab as is, which may be null.
                viewModel.selectTab(foldersHost?.fragment)
            }

            NgdpProfileStatus.OPERATIONS_ISSUE -> {}

            NgdpProfileStatus.DISABLED -> {}
        }
    }
}
