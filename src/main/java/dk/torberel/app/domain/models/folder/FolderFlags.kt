package dk.torberel.app.domain.models.folder

// The folder screens read Folder's checks as properties.
val Folder.isUploadFolder: Boolean get() = isUploadFolder()
val Folder.isNgdp: Boolean get() = isNgdp()
val Folder.isSystemFolder: Boolean get() = isSystemFolder()
val Folder.isInboxFolder: Boolean get() = isInboxFolder()
