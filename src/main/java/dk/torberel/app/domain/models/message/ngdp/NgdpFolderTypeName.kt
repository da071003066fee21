package dk.torberel.app.domain.models.message.ngdp

/** The service's name of a folder type, as sent in folderType. */
fun NgdpFolderType.getTypeName(): String = typeName

@JvmName("typeNameOf")
fun getTypeName(type: NgdpFolderType): String = type.typeName
