/*
 * Picks the drawable resource for a folder icon. It first switches on the folder subtype, then
 * maps that subtype's type enum, and falls back to ICON_FOLDER when the type is null or unmapped.
 */
package app.presentation.common

import androidx.annotation.DrawableRes
import app.di.ResDrawable
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType

/**
 * Returns a drawable id, not a string. The when has no else, so the compiler requires these two
 * subtypes to cover every Folder.
 */
@DrawableRes
fun getFolderStringRes(folder: Folder): Int {
    return when (folder) {
        is TorberelFolder -> {
            // A null folderType returns the generic icon from the whole function through the elvis
            // return.
            mapFolderType(folder.folderType ?: return ResDrawable.ICON_FOLDER)
        }
        is NgdpFolder -> {
            mapNgdpFolderType(folder.folderType ?: return ResDrawable.ICON_FOLDER)
        }
    }
}

@DrawableRes
fun mapFolderType(folderType: FolderType): Int {
    return when (folderType) {
        FolderType.INBOX -> ResDrawable.ICON_INBOX
        FolderType.DRAFTS -> ResDrawable.ICON_DRAFTS
        FolderType.ARCHIVE -> ResDrawable.ICON_ARCHIVE
        FolderType.SENT -> ResDrawable.ICON_SENT
        FolderType.DELETED -> ResDrawable.ICON_TRASH
        FolderType.HIGHLIGHTS -> ResDrawable.ICON_HIGHLIGHTS
        // UNREAD and LATEST have no icon of their own and share the generic folder icon.
        FolderType.UNREAD -> ResDrawable.ICON_FOLDER
        FolderType.LATEST -> ResDrawable.ICON_FOLDER
        FolderType.UPLOADS -> ResDrawable.ICON_UPLOADS
        else -> ResDrawable.ICON_FOLDER
    }
}

@DrawableRes
fun mapNgdpFolderType(folderType: NgdpFolderType): Int {
    return when (folderType) {
        NgdpFolderType.INBOX -> ResDrawable.ICON_INBOX
        NgdpFolderType.TRASH -> ResDrawable.ICON_TRASH
        NgdpFolderType.SENT -> ResDrawable.ICON_SENT
        NgdpFolderType.DRAFT -> ResDrawable.ICON_DRAFTS
        // CUSTOM and ROOT folders share the generic icon.
        NgdpFolderType.CUSTOM -> ResDrawable.ICON_FOLDER
        NgdpFolderType.ROOT -> ResDrawable.ICON_FOLDER
        else -> ResDrawable.ICON_FOLDER
    }
}
