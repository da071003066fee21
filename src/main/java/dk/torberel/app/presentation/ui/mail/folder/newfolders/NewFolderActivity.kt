/*
 * Hosts the folder screens in one activity: the tabbed NewFolderMainFragment, or, when the
 * intent's showAll flag is set, a NewFolderAllFragment for browsing, picking a folder or choosing
 * where to move messages. The companion factories write intent extras, and the activity reads them
 * back through lazy properties the first time each is used. The presenter drives the screen
 * through the NewFolderUiView and NewFolderView callbacks. showFolders stores the current pick,
 * returnSelection sends it back as the activity result, and callers decode that result with
 * getSelectedFolders. Fragments are stacked in one container, and the activity finishes once a
 * back-stack change leaves no entries.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarFragmentBinding
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.folder.isUploadFolder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.login.getName
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.NewFolderAllFragment
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsFragment
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.FolderTab
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFolderMainFragment
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListActivity
import dk.torberel.app.presentation.ui.uploads.components.UploadsFragment
import javax.inject.Inject
import app.mail.opening.PromulgationDialogFragment
import app.di.ResAttr
import app.di.ResourceIds

@AndroidEntryPoint
class NewFolderActivity : NewFolderBaseActivity(), NewFolderUiView, NewFolderView
{
    companion object
    {
        /**
         * Get a [List] of [TorberelFolder] out of a received result Intent.
         */
        @Suppress("UNCHECKED_CAST")
        fun getSelectedFolders(data: Intent?): List<Folder>
        {
            // Receive result with the selected folders and their parents
            val selectedFolders = data?.let { IntentCompat.getSerializableExtra(it, "selectedFolders", ArrayList::class.java) }
            // The parent list is read as well because returnSelection clears each folder's
            // parentFolder before sending and ships the parents separately.
            val selectedParentFolders = data?.let { IntentCompat.getSerializableExtra(it, "selectedParentFolders", ArrayList::class.java) }

            // Pairs each folder with the parent at the same index.
            selectedFolders?.forEachIndexed { index, any ->
                // Extract folder and parent folder
                val folder = any as Folder
                // getOrNull yields null past the end of the parent list. For example, with three
                // folders and two parent entries, index 2 finds no parent, and that folder keeps
                // whatever parentFolder it arrived with.
                val parentFolder = selectedParentFolders?.getOrNull(index) as Folder?

                // Assign the correct parentFolder to the selectedFolder
                if(folder is TorberelFolder && parentFolder is TorberelFolder) {
                    // This restores the link that returnSelection removed.
                    folder.parentFolder = parentFolder
                }
            }
            // A null result intent or a missing extra yields an empty list instead of null.
            return selectedFolders as List<Folder>? ?: emptyList()
        }

        /**
         * Create the base intent.
         */
        fun createBaseIntent(context: Context): Intent {
            // Gives an explicit intent with no extras. Without showAll, onCreate opens the tabbed
            // main fragment.
            return Intent(context, NewFolderActivity::class.java)
        }

        /**
         * The regular intent factory.
         */
        fun createIntent(
            context: Context,
            userId: String? = null,
            userName: String? = null,
            folderMode: FolderMode,
            isNgdp: Boolean,
            hasRootAtTop: Boolean = true
        ): Intent {
            // showAll is always true here, so onCreate takes the NewFolderAllFragment branch.
            // folderMode is always written, which the non-null read of folderMode in the activity
            // depends on.
            return createBaseIntent(context).apply {
                putExtras(
                    bundleOf(
                        "userId" to userId,
                        "userName" to userName,
                        "folderMode" to folderMode,
                        "showAll" to true,
                        "isNgdp" to isNgdp,
                        "hasRootAtTop" to hasRootAtTop
                    )
                )
            }

        }

        /**
         * Selecting a folder as a destination for moving a [Message].
         * When created by using this intent factory, pass it to [NewFolderActivity] through [startActivityForResult]
         * to receive the receiving intent with the needed data. Receive these data by using [getSelectedFolders].
         */
        fun createMoveIntent(
            context: Context,
            userId: String? = null,
            userName: String? = null,
            messageToMove: List<Message>
        ): Intent {
            // A single NgdpMessage anywhere in the list makes the whole move NGDP. For example,
            // one NGDP message among three gives true, and an empty list gives false.
            val isNgdp = messageToMove.any { it is Message.NgdpMessage }
            return createIntent(
                context,
                userId,
                userName,
                FolderMode.SELECT,
                isNgdp,
                hasRootAtTop = true
            ).apply {
                // putExtras merges into the extras createIntent already set. The messages are
                // copied into an ArrayList so they travel as a Serializable extra, which
                // messagesToMove reads back.
                putExtras(
                    bundleOf(
                        "messagesToMove" to ArrayList(messageToMove)
                    )
                )
            }
        }

        /**
         * Selecting a folder.
         * When created by using this intent factory, pass it to [NewFolderActivity] through [startActivityForResult]
         * to receive the receiving intent with the needed data. Receive these data by using [getSelectedFolders].
         */
        fun createSelectIntent(
            context: Context,
            userId: String? = null,
            userName: String? = null,
            isNgdp: Boolean,
            disabledFolderId: String? = null,
            hasRootAtTop: Boolean = true
        ): Intent {
            return createIntent(
                context,
                userId,
                userName,
                FolderMode.SELECT,
                isNgdp,
                hasRootAtTop
            ).apply {
                // Both values reach NewFolderAllFragment in onCreate. disabledFolderId stays null
                // unless a caller passes one.
                putExtras(
                    bundleOf(
                        "selectOnly" to true,
                        "disabledFolderId" to disabledFolderId
                    )
                )
            }
        }

        /**
         * The form the upload screen calls: a folder to pick, or with [editMode] the folders to edit.
         */
        fun createIntent(context: Context, userId: String?, userName: String?, isNgdp: Boolean, editMode: Boolean): Intent =
            if (editMode) createIntent(context, userId, userName, FolderMode.EDIT, isNgdp) else createSelectIntent(context, userId, userName, isNgdp)
    }

    /** The intent factories in the forms the mail overview and the new-folder form call them. */
    object factory
    {
        // Plain delegates that keep the companion factories' behaviour and defaults.
        fun createBaseIntent(context: Context): Intent = NewFolderActivity.createBaseIntent(context)

        // No user name is passed, so the All fragment receives a null name.
        fun createMoveIntent(context: Context, userId: String? = null, messages: List<Message>): Intent =
            NewFolderActivity.createMoveIntent(context, userId, messageToMove = messages)

        // hasRootAtTop is not passed, so it keeps its default of true.
        fun createIntent(context: Context, userId: String?, userName: String?, isNgdp: Boolean, disabledFolderId: String?): Intent =
            NewFolderActivity.createSelectIntent(context, userId, userName, isNgdp, disabledFolderId)
    }

    // Set by showFolders and read by returnSelection. While it is still null, returnSelection
    // returns without finishing.
    private var selectedFolders: List<Folder>? = null
    // Built from the same showFolders call. Entries may be null when a folder has no parent.
    private var selectedParentFolders: List<Folder?>? = null
    override fun getDefaultThemeId(): Int
        = ResourceIds.defaultThemeId

    // Hilt injects this during super.onCreate, so it is usable from that point on. It is attached
    // as the view's presenter at the end of onCreate.
    @Inject
    lateinit var presenter: NewFolderPresenter

    override fun showViewError(error: ViewError)
    {
        errorHandler.showError(error)
    }

    // Stores the single message as the move list, then stacks the All fragment in SELECT mode with
    // isMovingMsg set. The NGDP flag comes from the message's type.
    override fun selectFolderForMessage(userId: String?, userName: String?, message: Message)
    {
        presenter.setMessagesToMove(listOf(message))
        this.openAll(userId, userName, FolderMode.SELECT, message is Message.NgdpMessage, true)
    }

    override var fragment: FolderTab = FolderTab.MyFolders

    override fun openMessage(userId: String?, message: Message)
    {
        this.startActivity(MessageOpeningActivity.createIntent(this, message, userId))
    }

    // Holds the listener that is currently registered, so that it can be removed later.
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    // Inflated on first access, either in setContentView or through getMainTabLayout. No locking
    // is used, so it is read only from the main thread.
    private val binding : ToolbarFragmentBinding by lazy(LazyThreadSafetyMode.NONE) { ToolbarFragmentBinding.inflate(layoutInflater) }

    // At most one listener stays registered: the old one is removed before the new one is added,
    // and passing null simply clears it.
    override fun setTabListener(value: TabLayout.OnTabSelectedListener?) {
        tabListener?.let {
            getMainTabLayout().removeOnTabSelectedListener(it)
        }
        tabListener = value
        value?.let {
            getMainTabLayout().addOnTabSelectedListener(it)
        }
    }

    fun getMainTabLayout(): TabLayout {
        return binding.toolbar.tabLayout
    }

    // false when the extra is absent, as with createBaseIntent alone, and that selects the tabbed
    // main fragment.
    private val showAll : Boolean by lazy { intent.getBooleanExtra("showAll", false) }

    private val folderMode : FolderMode by lazy {
        // The !! throws if the extra is missing. It is read only in the showAll branch of
        // onCreate, and every intent that sets showAll also sets folderMode.
        IntentCompat.getSerializableExtra(intent, "folderMode", FolderMode::class.java)!!
    }

    private val userId : String? by lazy {
        // as? turns a missing or non-String value into null.
        intent.extras?.get("userId") as? String
    }

    private val userName : String? by lazy {
        intent.extras?.getString("userName")
    }

    // false when there are no extras or no such key.
    private val selectOnly: Boolean by lazy { intent.extras?.getBoolean("selectOnly") ?: false}

    private val isNgdp : Boolean by lazy {
        intent.extras?.getBoolean("isNgdp") ?: false
    }

    private val disabledFolderId : String? by lazy {
        intent.extras?.getString("disabledFolderId")
    }
    private val hasRootAtTop : Boolean by lazy {
        // Defaults to true both when the key is absent and when the intent has no extras.
        intent.extras?.getBoolean("hasRootAtTop", true) ?: true
    }

    private val messagesToMove: ArrayList<Message>? by lazy {
        // null when no messages were sent, which makes isMovingMsg false in onCreate.
        IntentCompat.getSerializableExtra(intent, "messagesToMove", ArrayList::class.java) as? ArrayList<Message>
    }

    // Hides the tabs and stacks the All fragment. Null arguments fall back to the user id and name
    // from the launching intent.
    override fun openAll(userId: String?, userName: String?, folderMode: FolderMode, isNgdp: Boolean, isMovingMsg: Boolean) {
        getMainTabLayout().visibility = View.GONE
        addFragmentOnTop(
            ResourceIds.fragmentContainer,
            NewFolderAllFragment.newInstance(
                userId = userId ?: this.userId,
                userName = userName ?: this.userName,
                folderMode = folderMode,
                isNgdp = isNgdp,
                isMovingMsg = isMovingMsg
            )
        )
    }

    // In showAll mode, going back ends the activity with RESULT_OK and an empty intent, so
    // getSelectedFolders returns an empty list. Otherwise, normal back handling applies.
    override fun navigateBack() {
        if(showAll) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
            return
        }

        onBackPressedDispatcher.onBackPressed()
    }

    override fun returnSelection()
    {
        // Nullcheck selectedFolders
        val selectedFoldersNotNull = selectedFolders ?: return

        val returnIntent = Intent()

        // The parents are copied before the loop below clears parentFolder, so this list still
        // holds the parent references.
        returnIntent.putExtra("selectedParentFolders", ArrayList(selectedParentFolders ?: ArrayList()))
        // Clears the parent link on each TorberelFolder so the folder travels without its parent
        // chain. getSelectedFolders reattaches the parents by index.
        selectedFoldersNotNull.forEach { selectedFolder ->
            when (selectedFolder) {
                is TorberelFolder -> selectedFolder.parentFolder = null
                is NgdpFolder -> {}
            }
        }
        returnIntent.putExtra("selectedFolders", ArrayList(selectedFoldersNotNull))
        // The result must be set before finish for the caller to receive it.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun showPromulgation(type: PromulgationType)
    {
        // Dismissing the dialog triggers a back press through the dispatcher.
        PromulgationDialogFragment.newInstance(type, false) {
            this.onBackPressedDispatcher.onBackPressed()
        }.show(this.supportFragmentManager, "Promulgation")
    }

    // Passes the list to the presenter and also keeps it as the selection that returnSelection
    // will send.
    override fun showFolders(list: List<Folder>) {
        // Load folders
        presenter.loadFolders(list, userId)

        // Set selected folders and parent folders
        selectedFolders = list
        // Only TorberelFolder entries contribute, and an entry may be null. This list lines up
        // index-for-index with list only when every folder is an TorberelFolder.
        selectedParentFolders = list.filterIsInstance<TorberelFolder>().map {
            // May be null for a top-level folder.
            it.parentFolder
        }
    }

    // Plays the closing animation on every finish, including the finish after returning a result
    // and the one triggered by an empty back stack.
    override fun finish()
    {
        super.finish()
        overridePendingTransition(ResAttr.finishEnter, ResAttr.finishExit)
    }

    override fun openSenderList(isNgdp: Boolean)
    {
        // NGDP chooses SourceMode.Ngdp. Every other case opens the list in Torberel mode.
        this.startActivity(
            SenderAllListActivity.createIntent(
                this,
                if(isNgdp) SourceMode.Ngdp else SourceMode.Torberel
            )
        )
        this.overridePendingTransition(ResAttr.openEnter, ResAttr.openExit)
    }

    // Hides the tabs first. Upload folders open the uploads screen in any mode, and all other
    // folders are routed by folderMode.
    override fun onFolderClick(folder: Folder, folderMode: FolderMode, userId: String?, hideDelete: Boolean)
    {
        getMainTabLayout().visibility = View.GONE
        if (folder.isUploadFolder)
        {
            openUploadsScreen()
            return
        }

        openFolderDetails(folderMode, folder, userId, hideDelete)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragments, so roots are added only on a
        // fresh start.
        if(savedInstanceState == null) {
            if (showAll) {
                // Only set the messages to move if available
                messagesToMove?.let { it1 ->
                    presenter.setMessagesToMove(
                        messagesParam = it1
                    )
                }

                // Moving messages is inferred from whether the intent carried any, not from
                // folderMode.
                setRootFragment(
                    ResourceIds.fragmentContainer,
                    NewFolderAllFragment.newInstance(
                        userId = userId,
                        userName = userName,
                        folderMode = folderMode,
                        selectOnly = selectOnly,
                        isNgdp = isNgdp,
                        isMovingMsg = messagesToMove != null,
                        disabledFolderId = disabledFolderId,
                        hasRootAtTop = hasRootAtTop
                    )
                )
            } else {
                getMainTabLayout().visibility = View.VISIBLE
                // The main menu for the folder activity
                setRootFragment(
                    ResourceIds.fragmentContainer,
                    NewFolderMainFragment()
                )
            }
        }

        // The toolbar comes from the binding, so this runs after setContentView has inflated it.
        setSupportActionBar(binding.toolbar.toolbar)
        setupActionBar()

        // Whenever a back-stack change leaves zero entries, the activity finishes, so popping the
        // last stacked fragment closes the screen.
        supportFragmentManager.addOnBackStackChangedListener {
            finishIfNoBackStack()
        }

        // The presenter is attached only after the content, the fragments and the action bar are
        // set up.
        presenter.onViewCreated(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            // Action bar back button click
            android.R.id.home ->
            {
                // The toolbar's home button is treated as the system back action.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSharedUserSelected(sharedUser: SealedSharedUser?)
    {
        presenter.selectSharedUser(sharedUser)
    }

    override fun openSharedUserSenders(user: SealedSharedUser)
    {
        // NgdpSharedUser opens the sender list in Ngdp mode. Any other shared user opens it in
        // Torberel mode.
        this.startActivity(
            SenderAllListActivity.createIntentForUser(
                this,
                if (user is SealedSharedUser.NgdpSharedUser) SourceMode.Ngdp else SourceMode.Torberel,
                user
            )
        )
        this.overridePendingTransition(ResAttr.openEnter, ResAttr.openExit)
    }


    // Mirrors onFolderClick, but carries the shared user so the details or editor act for that
    // user.
    override fun onSharedFolderClick(folder: Folder, folderMode: FolderMode, sharedUser: SealedSharedUser?)
    {
        getMainTabLayout().visibility = View.GONE
        if (folder.isUploadFolder)
        {
            openUploadsScreen()
            return
        }
        openSharedUserFolder(folderMode, folder, sharedUser)
    }

    private fun openSharedUserFolder(folderMode: FolderMode, folder: Folder, sharedUser: SealedSharedUser?)
    {
        // NORMAL shows the details for the shared user's id and name, and EDIT opens the editor
        // drawer for that user. All other modes do nothing here.
        when (folderMode)
        {
            FolderMode.NORMAL -> addFragmentOnTop(
                ResourceIds.fragmentContainer,
                FolderDetailsFragment.newInstance(folder, sharedUser?.userId, sharedUser?.getName())
            )

            FolderMode.EDIT -> openComponentDrawer(
                NewFolderComponentFragment::class.java,
                NewFolderComponentFragment.createBundle(
                    sharedUser?.userId,
                    folder
                )
            )

            else -> {}
        }
    }

    private fun openFolderDetails(
        folderMode: FolderMode,
        folder: Folder,
        userId: String?,
        hideDelete: Boolean
    )
    {
        when (folderMode)
        {
            // The name passed to the details is the activity's own userName from the intent, not a
            // value given per call.
            FolderMode.NORMAL -> addFragmentOnTop(
                ResourceIds.fragmentContainer,
                FolderDetailsFragment.newInstance(
                    folder,
                    userId,
                    userName
                )
            )

            // hideDelete is passed to the editor bundle only in this path. The shared-folder path
            // does not pass it.
            FolderMode.EDIT -> openComponentDrawer(
                NewFolderComponentFragment::class.java,
                NewFolderComponentFragment.createBundle(
                    userId,
                    folder,
                    hideDelete = hideDelete
                )
            )

            // Selecting modes cause no navigation from a folder click here.
            FolderMode.SELECT,
            FolderMode.MULTI -> {

            }
        }
    }

    private fun finishIfNoBackStack()
    {
        // The isDestroyed check skips finish once the activity has already been destroyed.
        if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed)
        {
            finish()
        }
    }

    private fun setupActionBar()
    {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Sets the spoken label for the up button from the app's translations.
            setHomeActionContentDescription(Translation.accessibility.navigateBackButton)
        }
    }

    private fun openUploadsScreen()
    {
        // Stacked on top like the other detail screens, so going back returns to the folder list.
        addFragmentOnTop(ResourceIds.fragmentContainer, UploadsFragment())
    }
}
