/*
 * Builds an Epoxy list of folders that other users share with the current user, with one section
 * per user. The owner sets data, a list of SharedFolderState, and ngdpIsDisabled, and each setter
 * asks Epoxy for a rebuild. buildModels then picks loading placeholders, an empty state or the
 * per-user sections. Clicks go straight back through the four constructor lambdas, each tagged
 * with the user whose section was tapped.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main

import app.di.ResColor
import app.epoxy.BackgroundColorModel
import app.epoxy.addToCollector
import app.ui.rows.FolderHeaderLoadingModel
import app.ui.rows.FolderHeaderModel
import app.ui.rows.FolderRowModel
import app.ui.rows.FolderSquaresLoadingModel
import app.ui.rows.FolderSquaresModel
import app.ui.rows.MessageEmptyState
import app.ui.rows.ViewErrorRowModel
import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.login.getName
import dk.torberel.app.domain.models.login.getSubLabel
import dk.torberel.app.domain.models.login.isNgdpUser
import dk.taltaren.nstack.kotlin.util.extensions.getDp

class SharedFolderEpoxyController(private val onFolderClick: (folder: Folder, user: SealedSharedUser) -> Unit,
                                  private val onAllFoldersClick: (user: SealedSharedUser) -> Unit,
                                  private val onAllSendersClick: (user: SealedSharedUser) -> Unit,
                                  private val onOpenShared: (sharedOutOfNemId: Boolean) -> Unit) : EpoxyController() {

    // The first data set is built right away, later updates are debounced
    var data: List<SharedFolderState>? = null
        set(value) {
            // Read before the assignment, so when the field was null (first data, or after a reset
            // to null) the build is immediate; otherwise the 100 ms delayed request applies.
            val wasNull = field == null
            field = value
            if (wasNull) {
                requestModelBuild()
            } else {
                requestDelayedModelBuild(100)
            }
        }

    var ngdpIsDisabled: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            // Rebuilds only on a real change, since only the empty state reads this flag.
            if (oldValue != value) {
                requestModelBuild()
            }
        }

    override fun buildModels() {
        BackgroundColorModel(ResColor.COLOR_A, getDp(16))
                .id("TopDivider")
                .addTo(this)

        // Null means not loaded yet and gives three placeholder groups; an empty list means loaded
        // with no shares, so data = emptyList() shows only the top divider and the empty message.
        if (data == null) {
            showLoading(3)
        } else if (data!!.isEmpty()) {
            showEmptyState()
        } else {
            showSharedFolder(data!!)
        }
    }

    private fun showEmptyState() {
        MessageEmptyState(
                title = Translation.folders.noSharedFoldersTitle,
                message = Translation.folders.noSharedFoldersMessage,
                isSharedUser = true,
                onOpenShared = onOpenShared,
                ngdpIsDisabled = ngdpIsDisabled
        )
                .id("emptyMessageView")
                .addTo(this)
    }

    /**
     * Each placeholder group is a header, a squares row and a 16 dp divider, with the index in
     * each id so ids differ within a build; amountOfCells 3 gives suffixes 0 to 2.
     */
    private fun showLoading(amountOfCells: Int) {
        repeat(amountOfCells) { i ->
            addToCollector("FolderHeaderLoading$i", FolderHeaderLoadingModel())
            addToCollector("FolderSquaresLoading$i", FolderSquaresLoadingModel())

            BackgroundColorModel(ResColor.COLOR_A, getDp(16))
                    .id("Divider$i")
                    .addTo(this)
        }
    }

    /**
     * For each user in order, emits a header keyed by userId, then one body chosen by the state,
     * then a divider keyed by index. For example, user A as Success with hasMoreFolders and user B
     * as LoadingState yield TopDivider, header A, squares A, all folders A, all senders A,
     * Divider0, header B, loading B, Divider1.
     */
    private fun showSharedFolder(data: List<SharedFolderState>) {
        data.forEachIndexed { i, state ->
            addToCollector("FolderHeader ${state.user.userId}",
                    FolderHeaderModel(header = getName(state.user),
                            subHeader = getSubLabel(state.user),
                            showNgdpLogo = isNgdpUser(state.user)))
            when (state) {
                is SharedFolderState.ErrorState -> {
                    // Keyed by position rather than userId, so this row's id follows the user's
                    // place in the list.
                    addToCollector("FolderError$i", ViewErrorRowModel(state.viewError))
                }
                is SharedFolderState.LoadingState -> {
                    addToCollector("Loading ${state.user.userId}", FolderSquaresLoadingModel())
                }
                is SharedFolderState.Success -> {
                    addToCollector("FolderSquares ${state.user.userId}",
                            FolderSquaresModel(state.folders) {
                                onFolderClick(it, state.user)
                            })

                    // hasMoreFolders defaults to false, so a Success built without it shows only
                    // the squares.
                    if (state.hasMoreFolders) {
                        addToCollector("AllFolders ${state.user.userId}",
                                FolderRowModel(folder = TorberelFolder(name = Translation.mail.foldersButton),
                                        onOpenFolder = {
                                            onAllFoldersClick(state.user)
                                        }))

                        addToCollector("AllSenders ${state.user.userId}",
                                FolderRowModel(folder = TorberelFolder(name = Translation.senders.allSenders),
                                        onOpenFolder = {
                                            onAllSendersClick(state.user)
                                        },
                                        useSendersIcon = true))
                    }
                }
            }
            BackgroundColorModel(ResColor.COLOR_A, getDp(16))
                    .id("Divider$i")
                    .addTo(this)
        }
    }
}
