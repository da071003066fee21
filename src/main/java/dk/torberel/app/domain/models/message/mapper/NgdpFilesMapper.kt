/*
 * Copies a network File into a domain NgdpFiles field by field; NgdpFileListMapper calls it once
 * for each list element.
 */
package dk.torberel.app.domain.models.message.mapper

import dk.torberel.app.domain.models.message.ngdp.NgdpFiles
import dk.torberel.app.network.ngdp.models.File

object NgdpFilesMapper {
    fun fromDto(file: File): NgdpFiles{
        return NgdpFiles(
            id = file.id!!,
            version = file.version,
            encodingFormat = file.encodingFormat,
            filename = file.filename,
            language = file.language,
            fileSize =  file.fileSize,
        )
    }
}
