package dk.torberel.app.network.ngdp.models

import java.io.File
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so callers may set any subset.
 */
data class CreateArtifactRequest(
    @c_2("documentType")
    val documentType: String? = null,
    @c_2("label")
    val label: String? = null,
    @c_2("files")
    val files: List<File>? = null,
    @c_2("actions")
    val actions: List<Action>? = null
)
