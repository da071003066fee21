package dk.torberel.app.domain.models.shared

/** A named link from the backend's list of resource links (support, feedback, logonMitId …). */
data class ResourceLink(
    val type: String,
    val link: Link
)
