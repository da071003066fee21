package metadata

import app.metadata.metaData
import dk.torberel.app.domain.models.protocol.Metadata

/** The paging metadata (total count …) that came with a list from the backend, in call form. */
fun <T> List<T>.getMetaData(): Metadata? = metaData

@JvmName("metaDataOf")
fun <T> getMetaData(list: List<T>): Metadata? = list.metaData

fun <T> List<T>.setMetaData(value: Metadata?) {
    metaData = value
}
