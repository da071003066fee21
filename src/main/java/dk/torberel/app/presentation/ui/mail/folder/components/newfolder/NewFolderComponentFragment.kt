/*
 * Shows a form for creating a folder or, when the arguments carry an editFolder, for renaming,
 * moving or deleting that folder. onViewCreated attaches the presenter and loads the edited folder
 * and its parent, then setupViews fills the labels and bindListeners wires the buttons. The chosen
 * parent is kept in selectedParentFolder, and for ngdp folders also in selectedParentId, and is
 * replaced by the folder picker that buttonBar launches. The presenter answers through the
 * NewFolderView methods showFolderName, setSelectedUser and finish. createBundle writes the keys
 * that readArguments reads back.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.newfolder

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import app.presentation.common.KeyboardUtils
import app.viewbinding.viewBinding
import dk.torberel.app.R
import app.ui.binding.FormActionsBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.folder.isNgdp
import dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentMode
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity
import javax.inject.Inject

class NewFolderComponentFragment : NewFolderComponentBase(R.layout.fragment_new_folder_component), NewFolderView {

    private val binding by viewBinding(FormActionsBinding::bind)

    @Inject
    lateinit var presenter: NewFolderPresenter
    private var mode: FolderComponentMode = FolderComponentMode.NEW
    /**
     * Read once; false when the fragment has no arguments.
     */
    private val disableFolderSelection: Boolean by lazy {
        args?.disableFolderSelection ?: false
    }
    private var selectedParentFolder: Folder? = null
    private var selectedParentId: String? = null // used to store id from ngdp folders, for update request
    private var selectedUser: String? = null // passed on to the folder selection
    private var editedFolder: Folder? = null
    /**
     * Read straight from the arguments on every access; false when the key or the arguments are
     * missing.
     */
    private val hideDelete: Boolean
        get() = (arguments?.get("hideDelete") as Boolean?) ?: false
    private val userId: String?
        get() = arguments?.get("userId") as? String
    /**
     * When both the argument and editedFolder are missing this is null, and every caller turns
     * null into false.
     */
    private val isNgdp: Boolean?
        get() = (arguments?.get("isNgdp") as Boolean?).let {
            if (it == null) { // if no argument is found, fallback to edited folder
                editedFolder?.isNgdp
            } else {
                it
            }
        }
    /**
     * Used only in NEW mode as the starting parent; null when the key is missing or holds
     * something that is not a Folder.
     */
    private val parentFolder: Folder?
        get() = (arguments?.getSerializable("parentFolder") as? Folder)

    /**
     * Lazy, so the bundle is read on first use, which happens in onViewCreated at the latest.
     */
    private val args: FolderArgs? by lazy { readArguments() }
    /**
     * Registered when the fragment is constructed, because an activity result launcher must be
     * registered before the fragment is started.
     */
    private val folderPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onFolderPickerResult(it) }


    /**
     * If the result carries data but no folders, the selection becomes null and the label shows the
     * default location.
     */
    private fun onFolderPickerResult(result: ActivityResult) {
        // A picker closed without data keeps the current selection and label.
        if (result.data == null) return
        @Suppress("UNCHECKED_CAST")
        val folders = result.data?.let { IntentCompat.getSerializableExtra(it, "selectedFolders", ArrayList::class.java) } as ArrayList<Folder>?
        @Suppress("UNCHECKED_CAST")
        val parentFolders = result.data?.let { IntentCompat.getSerializableExtra(it, "selectedParentFolders", ArrayList::class.java) } as ArrayList<Folder>?
        folders?.forEachIndexed { i, folder ->
            when (folder) {
                is TorberelFolder -> {
                    // link each folder to the parent selected at the same index
                    folder.parentFolder = parentFolders?.getOrNull(i) as? TorberelFolder
                }
                is NgdpFolder -> {
                    // nothing to link for ngdp folders
                }
            }
        }

        // Only the first picked folder becomes the parent; any further entries are ignored.
        selectedParentFolder = folders?.firstOrNull()
        binding.messageView.text = (selectedParentFolder?.name ?: Translation.editFolder.defaultFolderLocation)
    }

    private fun setupViews() {
        when (mode) {
            FolderComponentMode.EDIT -> {
                binding.footerView.text = Translation.folders.editFolder
                binding.messageView.text = selectedParentFolder?.name ?: Translation.editFolder.defaultFolderLocation
                binding.imageView.visibility = if (!hideDelete) View.VISIBLE else View.GONE
                editedFolder?.name?.let { binding.inputField.setText(SpannableStringBuilder(it)) }
                binding.imageView.setOnClickListener {
                    // Deletes the folder being edited for the user taken from the arguments.
                    presenter.deleteFolder(editedFolder!!.id, userId)
                }
            }
            FolderComponentMode.NEW -> {
                binding.imageView.visibility = View.GONE
                // The starting parent comes from the parentFolder argument, and
                // showFolderName(null) then shows its name or the default location text.
                selectedParentFolder = parentFolder
                showFolderName(null)
            }
        }
        // Locks the parent choice by disabling the picker button and greying the location label.
        if (disableFolderSelection) {
            binding.buttonBar.isEnabled = false
            binding.messageView.setTextColor(ContextCompat.getColor(context ?: return, R.color.disabledText))
        }
        bindListeners()
    }

    private fun bindListeners() {
        // save button
        binding.cancelButton.setOnClickListener {
            when (mode) {
                FolderComponentMode.EDIT -> { // save
                    // Nothing is sent when the edited folder has no id.
                    editedFolder?.id?.let {
                        // For an ngdp folder the parent id saved from the folder itself is the
                        // fallback. For example, editing an ngdp folder whose parentId is p1
                        // without using the picker sends p1.
                        val selectedFolderId = if (editedFolder?.isNgdp == true) {
                            selectedParentFolder?.id ?: selectedParentId
                        } else {
                            selectedParentFolder?.id // can be null if root
                        }
                        presenter.updateFolder(it, selectedFolderId, binding.inputField.text.toString(), userId)
                    }
                }
                FolderComponentMode.NEW -> { // save
                    submitNewFolder(binding.inputField.text.toString())
                }
            }
        }

        // input field
        binding.inputField.setOnEditorActionListener {
                view, actionId, event ->
            when (actionId) {
                // Done only hides the keyboard and does not submit. Any other action returns
                // false, so the input field handles it itself.
                EditorInfo.IME_ACTION_DONE -> {
                    KeyboardUtils.hideKeyboard(binding.inputField)
                    return@setOnEditorActionListener true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }
        // cancel button
        binding.confirmButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed() // cancel
        }
        // folder selection button
        binding.buttonBar.setOnClickListener {
            // The edited folder's id goes to the picker, and a null isNgdp is sent as false.
            val intent = NewFolderActivity.factory.createIntent(requireContext(), userId, selectedUser, isNgdp ?: false, editedFolder?.id)
            folderPickerLauncher.launch(intent)
        }
    }

    private fun submitNewFolder(folderName: String) {
        // A picked SELECTION_ROOT folder is sent as a null parent, the same as making no choice.
        presenter.createFolder(
            if (selectedParentFolder?.id == "SELECTION_ROOT") null else selectedParentFolder?.id,
            folderName,
            isNgdp ?: false,
            userId
        )
    }

    /**
     * Kept until the next buttonBar tap, which hands it to the picker.
     */
    override fun setSelectedUser(name: String) {
        this.selectedUser = name
    }



    /**
     * Keys that are missing give null for the strings and the folder, and false for the booleans.
     */
    private fun readArguments(): FolderArgs? {
        return arguments?.let { b ->
            FolderArgs(
                b.getString("userId"),
                b.getSerializable("editFolder") as? Folder,
                b.getBoolean("disableFolderSelection"),
                b.getBoolean("hideDelete")
            )
        }
    }

    override fun finish() {
        // used for communicating back successful creation of folder to Activity
        baseActivity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun showFolderName(data: String?) {
        // Order of precedence: the selected parent's name, then the given text, then the default
        // location label.
        binding.messageView.text =
            selectedParentFolder?.name
                ?: data
                ?: Translation.editFolder.defaultFolderLocation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached first, because showNgdpFolder below may call back into this
        // view.
        presenter.onViewCreated(this)

        // EDIT mode is chosen only when the arguments carry an editFolder; otherwise the mode
        // stays NEW.
        args?.editFolder?.let {
            mode = FolderComponentMode.EDIT
            when (val ef = it) {
                is TorberelFolder -> {
                    editedFolder = ef
                    // The parent of a TorberelFolder is already an object, so it can be shown at
                    // once.
                    selectedParentFolder = ef.parentFolder
                }
                is NgdpFolder -> {
                    editedFolder = ef
                    // An ngdp folder only has a parent id. The id is stored for updateFolder, and
                    // the presenter resolves it for display.
                    selectedParentId = ef.parentId
                    presenter.showNgdpFolder(ef)
                }
                null -> {
                    selectedParentFolder = null
                }
            }
        }
        // Runs last because setupViews branches on the mode and editedFolder set above.
        setupViews()
    }

    /**
     * The keys written by toBundle must match the ones readArguments and the hideDelete and userId
     * getters read.
     */
    private class FolderArgs(
        private val userId: String?,
        val editFolder: Folder?,
        val disableFolderSelection: Boolean,
        private val hideDelete: Boolean
    ) {
        fun toBundle(): Bundle {
            return bundleOf(
                "userId" to userId,
                "editFolder" to editFolder,
                "disableFolderSelection" to disableFolderSelection,
                "hideDelete" to hideDelete
            )
        }
    }

    companion object {
        /**
         * Every parameter has a default, so an empty call builds a bundle for creating a folder
         * with the picker enabled and delete shown.
         */
        fun createBundle(
            userId: String? = null,
            editFolder: Folder? = null,
            disableFolderSelection: Boolean = false,
            hideDelete: Boolean = false
        ): Bundle {
            return FolderArgs(
                userId,
                editFolder,
                disableFolderSelection,
                hideDelete
            ).toBundle()
        }
    }
}
