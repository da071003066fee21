/*
 * Gson-mapped body for creating an artifact: document type, label, attached files and actions,
 * each optional and null by default.
 */
package dk.torberel.app.network.ngdp.models

import java.io.File
import com.google.gson.annotations.SerializedName

data class CreateArtifactRequest(
    @SerializedName("documentType")
    val documentType: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("files")
    val files: List<File>? = null,
    @SerializedName("actions")
    val actions: List<Action>? = null
)
