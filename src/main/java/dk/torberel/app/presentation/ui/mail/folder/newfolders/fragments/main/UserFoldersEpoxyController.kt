/*
 * Builds the Epoxy list for the current user's own folders and their NGDP folders. The owner
 * assigns the folder lists, isLoading and ngdpInfobox, and each of these setters requests a build
 * 250 ms later, so assignments made close together can be served by one build. buildModels then
 * shows placeholders while loading, or else the own section, a divider, and the NGDP section or
 * infobox. Taps go out through Callback.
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
import app.ui.rows.NgdpFolderInfoboxRowModel
import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.taltaren.nstack.kotlin.util.extensions.getDp

class UserFoldersEpoxyController(private val callback: Callback): EpoxyController() {
    /**
     * Receives taps from the list; the isNgdp flag tells which section the tap came from, own
     * (false) or NGDP (true).
     */
    interface Callback {
        fun onFolderClick(folder: Folder)
        fun onNgdpInfoboxClick(type: NgdpProfileStatus)
        fun onSendersClick(isNgdp: Boolean = false)
        fun onAllFoldersClick(isNgdp: Boolean)
    }

    var userName: String = ""
    var systemFolders: List<Folder> = listOf()
        set(value) {
            // Requests a build on every assignment, even when the new list equals the old one.
            field = value
            requestDelayedModelBuild(250)
        }

    var userFolders: List<Folder> = listOf()
        set(value) {
            field = value
            requestDelayedModelBuild(250)
        }

    var ngdpSystemFolders: List<Folder> = listOf()
        set(value) {
            field = value
            requestDelayedModelBuild(250)
        }

    var ngdpUserFolders: List<Folder> = listOf()
        set(value) {
            field = value
            requestDelayedModelBuild(250)
        }

    /**
     * Starts true, so placeholders show until the owner sets it to false.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            requestDelayedModelBuild(250)
        }

    /**
     * Defaults to CONSENT_GIVEN, under which no infobox shows and the NGDP section appears once
     * ngdpSystemFolders is non-empty.
     */
    var ngdpInfobox: NgdpProfileStatus = NgdpProfileStatus.CONSENT_GIVEN
        set(value) {
            field = value
            requestDelayedModelBuild(250)
        }

    override fun buildModels() {
        BackgroundColorModel(ResColor.COLOR_A, getDp(16))
                .id("TopDivider")
                .addTo(this)

        // Two placeholder groups, each followed by an 8 dp divider rather than the 16 dp used
        // after loading.
        if (isLoading) {
            repeat(2) { i ->
                addToCollector("FolderHeaderLoading$i", FolderHeaderLoadingModel())
                addToCollector("FolderSquaresLoading$i", FolderSquaresLoadingModel())

                BackgroundColorModel(ResColor.COLOR_A, getDp(8))
                    .id("Divider$i")
                    .addTo(this)
            }
        } else {

            // The own section and its two rows appear only when there are system folders; with an
            // empty list only the dividers and the NGDP part remain.
            if (systemFolders.isNotEmpty()) {

                addToCollector("HeaderOne",
                    FolderHeaderModel(header = Translation.folders.myFoldersHeader,
                        subHeader = Translation.folders.myFoldersSubheader))

                addToCollector("FolderSquares", FolderSquaresModel(systemFolders, callback::onFolderClick))

                addToCollector("AllFolders",
                    FolderRowModel(folder = TorberelFolder(name = Translation.mail.foldersButton),
                        onOpenFolder = { callback.onAllFoldersClick(false) }))

                addToCollector("AllSenders",
                    FolderRowModel(folder = TorberelFolder(name = Translation.senders.allSenders),
                        onOpenFolder = { callback.onSendersClick() },
                        useSendersIcon = true))
            }

            // Added in every loaded build, whether or not either section shows.
            addToCollector("torberel/ngdp divider", BackgroundColorModel(ResColor.COLOR_A, getDp(16)))

            // There are three outcomes. With consent and NGDP folders, the NGDP section shows.
            // With any status other than CONSENT_GIVEN and DISABLED, the infobox shows, whatever
            // the folder lists hold. Otherwise nothing shows here; for example CONSENT_GIVEN with
            // an empty ngdpSystemFolders, or DISABLED, adds nothing below the divider.
            if (ngdpSystemFolders.isNotEmpty() && ngdpInfobox == NgdpProfileStatus.CONSENT_GIVEN) {
                addToCollector("HeaderNgdp",
                        FolderHeaderModel(header = Translation.folders.digitalPostHeader,
                                subHeader = Translation.folders.digitalPostSubHeader,
                                showNgdpLogo = true))

                addToCollector("FolderSquaresNgdp", FolderSquaresModel(ngdpSystemFolders, callback::onFolderClick))

                addToCollector("AllFoldersNgdp",
                        FolderRowModel(folder = TorberelFolder(name = Translation.mail.foldersButton),
                                onOpenFolder = { callback.onAllFoldersClick(true) }))

                addToCollector("AllSendersNgdp",
                        FolderRowModel(folder = TorberelFolder(name = Translation.senders.allSenders),
                                onOpenFolder = { callback.onSendersClick(true) },
                                useSendersIcon = true))

            } else if(ngdpInfobox != NgdpProfileStatus.CONSENT_GIVEN && ngdpInfobox != NgdpProfileStatus.DISABLED) {
                addToCollector("NgdpFolderInfoBox",
                    NgdpFolderInfoboxRowModel(type = ngdpInfobox,
                        onButtonClicked = callback::onNgdpInfoboxClick))
            }
        }
    }
}
