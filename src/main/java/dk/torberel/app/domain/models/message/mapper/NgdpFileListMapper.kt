/*
 * Maps a nullable list of network files to NgdpFiles through NgdpFilesMapper, and turns null input
 * into an empty list.
 */
package dk.torberel.app.domain.models.message.mapper

import dk.torberel.app.domain.models.message.ngdp.NgdpFiles
import dk.torberel.app.network.ngdp.models.File

object NgdpFileListMapper {
    fun fromDto (data: List<File>?) : List<NgdpFiles> {
        return data?.map { NgdpFilesMapper.fromDto(it) } ?: listOf()
    }
}
