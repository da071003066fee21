/*
 * Turns folder lists supplied from outside into Epoxy rows. System folders come first, followed by
 * one of three things: a loading placeholder, an empty state, or the name-sorted folders split by
 * class into two trees. The data, systemFolders and isLoading setters always rebuild, and
 * ngdpIsDisabled rebuilds only when it changes. The mode, query and other flags take effect only
 * on the next rebuild, so set them before data. Every row click passes through the lambda built by
 * onFolderClick, which can update the private selection and rebuild so that selected rows redraw.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all

import app.di.ResColor
import app.epoxy.BackgroundColorModel
import app.epoxy.addToCollector
import app.ui.rows.FolderRowModel
import app.ui.rows.FolderSpacerModel2
import app.ui.rows.MessageEmptyState
import app.ui.rows.SpacerRowModel
import app.ui.rows.addFolderTree
import app.ui.rows.addNgdpFolderTree

import com.airbnb.epoxy.EpoxyController

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import dk.taltaren.nstack.kotlin.util.extensions.getDp

/**
 * Renders system folders, then the TorberelFolder tree and the NgdpFolder tree; a click either
 * selects folders or is passed to onClick, depending on folderMode.
 */
class AllFoldersEpoxyController(
    private val onClick: (folder: Folder) -> Unit,
    private val onFoldersSelected: (folder: List<Folder>) -> Unit,
): EpoxyController() {


    /**
     * This is passed only to the NGDP tree and only in SELECT mode; in every other mode the tree
     * receives null. Setting it does not rebuild.
     */
    var disabledFolderId: String? = null

    var data: List<Folder>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var systemFolders: List<Folder> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var isLoading = true
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * This is read twice: once while building rows, and again inside each click lambda at the
     * moment of the click. Setting it does not rebuild on its own.
     */
    var folderMode: FolderMode = FolderMode.NORMAL

    var searchQuery: String? = null

    /**
     * When true, SELECT mode leaves out both selection root rows and their divider.
     */
    var isMovingMsg = false

    /**
     * Comparing with the old value skips a rebuild when the same value is assigned again.
     */
    var ngdpIsDisabled = false
        set(value) {
            val oldValue = field
            field = value
            if(oldValue != value)
                requestModelBuild()
        }

    /**
     * Only the click lambda changes this. The rows compare against it with contains, and the trees
     * receive only the ids of its folders.
     */
    private var selectedFolders: List<Folder> = emptyList()

    /**
     * This affects only the Torberel selection root. The NGDP selection root does not check it.
     */
    var hasRootAtTop = true

    private fun addSelectTorberelRootFolder(){
        val root = TorberelFolder("FOLDER", Translation.editFolder.defaultFolderLocation, FolderType.FOLDER, 0, emptyList(), null)
        // Both dividers are set because this row stands alone above the trees. This row is built
        // fresh on every rebuild.
        FolderRowModel(root, folderMode, onClick = onClick, searchQuery = searchQuery, bottomDivider = true, topDivider = true, selectedContainsFolder = selectedFolders.contains(root), onFolderClick = onFolderClick())
            .id(root.id).addTo(this)
    }

    private fun addSelectNgdpRootFolder(parentId: String?){
        // The parentId comes from the caller and may be null when no NGDP folder of type ROOT
        // exists.
        val selectFolder = NgdpFolder(true,0, "SELECTION_ROOT", Translation.editFolder.defaultFolderLocation, parentId, "SELECTION_ROOT", NgdpFolderType.SELECTION_ROOT, 0)
        FolderRowModel(selectFolder, folderMode, onClick = onClick, searchQuery = searchQuery, bottomDivider = true, topDivider = true, selectedContainsFolder = selectedFolders.contains(selectFolder), onFolderClick = onFolderClick())
            .id(selectFolder.id).addTo(this)
    }

    private fun onFolderClick(): (folder: Folder) -> Unit {
        // The lambda reads folderMode when the click happens, so a mode change affects even rows
        // that were already built.
        return { folder: Folder ->
            when(folderMode){
                FolderMode.SELECT -> {
                    // SELECT replaces the whole selection with the clicked folder.
                    selectedFolders = listOf(folder)
                    onFoldersSelected.invoke(selectedFolders)
                    requestModelBuild()
                }
                FolderMode.MULTI -> {
                    // MULTI appends the folder with plus, which adds it again if it is already in
                    // the list. No branch here removes a folder.
                    selectedFolders = selectedFolders.plus(folder)
                    onFoldersSelected.invoke(selectedFolders)
                    requestModelBuild()
                }
                else -> {
                    // NORMAL, EDIT and any other mode pass the click straight to the caller
                    // without touching the selection.
                    onClick.invoke(folder)
                }

            }
        }
    }

    override fun buildModels() {
        // EDIT mode hides system folders. With three of them, index 0 gets the top divider and
        // index 2 gets the bottom one; a single folder gets both.
        if(folderMode != FolderMode.EDIT && systemFolders.isNotEmpty()) {
            systemFolders.forEachIndexed { index, folder ->
                FolderRowModel(folder, folderMode, onClick = onClick, searchQuery = searchQuery, bottomDivider = index == systemFolders.lastIndex, topDivider = index == 0, selectedContainsFolder = selectedFolders.contains(folder), onFolderClick = this.onFolderClick())
                    .id(folder.id).addTo(this)
            }
            BackgroundColorModel(ResColor.divider, getDp(16)).id("SystemFolder divider").addTo(this)
        }

        // While data is null, only the system folders (if any) are shown, even when isLoading is
        // true.
        data?.let { allFolders ->
            val folders = allFolders.sortedWith(FolderNameComparator())

            // Despite its name, this holds every TorberelFolder in the list. Each class keeps the
            // case-insensitive name order from the sort above.
            val torberelRootFolder = folders.filterIsInstance<TorberelFolder>()
            val ngdpRootFolders = folders.filterIsInstance<NgdpFolder>()

            if(isLoading){
                addToCollector("FolderSquaresLoadingAll", FolderSpacerModel2())
                BackgroundColorModel(ResColor.divider, getDp(16)).id("Folder/Message divider").addTo(this)
                (0 until 3).forEach {
                    SpacerRowModel().id("Loading$it").addTo(this)
                }
            }
            else {
                if (folders.isNotEmpty()) {
                    if (folderMode == FolderMode.SELECT && !isMovingMsg) {
                        if(torberelRootFolder.isNotEmpty() && hasRootAtTop)
                            addSelectTorberelRootFolder()
                        if(ngdpRootFolders.isNotEmpty()){
                            // The first NgdpFolder of type ROOT in sorted order becomes the parent
                            // of the selection root. If there is none, the parent is null.
                            val ngdpRootFolder = ngdpRootFolders.firstOrNull {
                                it.folderType == NgdpFolderType.ROOT
                            }
                            addSelectNgdpRootFolder(ngdpRootFolder?.id)
                        }
                        BackgroundColorModel(ResColor.divider, getDp(16)).id("SystemFolderNgdp divider").addTo(this)
                    }

                    // The trees are given the selection only as folder ids.
                    addFolderTree(torberelRootFolder, level = 0, searchQuery = searchQuery, onFolderClick =  onFolderClick(),mode = folderMode, selectedFolderId = selectedFolders.map { it.id } )

                    addNgdpFolderTree(
                        ngdpRootFolders,
                        searchQuery = searchQuery,
                        onFolderClick = onFolderClick(),
                        mode = folderMode,
                        selectedFolderId = selectedFolders.map { it.id },
                        disabledFolderId = if (folderMode == FolderMode.SELECT) disabledFolderId else null
                    )


                } else {
                    MessageEmptyState(
                        title = searchQuery.let { query -> if (query.isNullOrEmpty()) Translation.folders.noFolderForUser else Translation.folders.noSearchResult },
                        message = searchQuery.let { query -> if (query.isNullOrEmpty()) Translation.folders.noFolderForUserMessage else Translation.folders.noSearchResultMessage.replace("[VALUE]",query) },
                        isSharedUser = false,
                        ngdpIsDisabled = ngdpIsDisabled
                    ).id("emptyFolderView").addTo(this)
                }
            }
        }
    }

}

// This controller's forms of the folder row and the folder trees, on FolderRowModel's and FolderListKt's own parameters
private fun FolderRowModel(folder: Folder, folderMode: FolderMode, onClick: (Folder) -> Unit, searchQuery: String?, bottomDivider: Boolean, topDivider: Boolean, selectedContainsFolder: Boolean, onFolderClick: (Folder) -> Unit) =
    FolderRowModel(folder, folderMode, isSelected = selectedContainsFolder, onOpenFolder = onFolderClick, onEditFolder = onClick, onSelectFolder = onFolderClick,
        highlight = searchQuery, fullLengthBottomDivider = bottomDivider, fullLengthTopDivider = topDivider)

/**
 * This passes searchQuery on as highlight, onFolderClick as onClick, and mode as folderMode.
 */
private fun EpoxyController.addFolderTree(folders: List<TorberelFolder>, level: Int, searchQuery: String?, onFolderClick: (Folder) -> Unit, mode: FolderMode, selectedFolderId: List<String>) =
    addFolderTree(folders, level = level, highlight = searchQuery, onClick = onFolderClick, folderMode = mode, selectedFolders = selectedFolderId)

/**
 * This forwards disabledFolderId unchanged. The caller has already set it to null outside SELECT
 * mode.
 */
private fun EpoxyController.addNgdpFolderTree(folders: List<NgdpFolder>, searchQuery: String?, onFolderClick: (Folder) -> Unit, mode: FolderMode, selectedFolderId: List<String>, disabledFolderId: String?) =
    addNgdpFolderTree(folders, highlight = searchQuery, onClick = onFolderClick, folderMode = mode, selectedFolders = selectedFolderId, disabledFolderId = disabledFolderId)
