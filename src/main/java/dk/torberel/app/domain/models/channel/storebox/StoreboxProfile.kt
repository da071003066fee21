package dk.torberel.app.domain.models.channel.storebox

/** The user's profile at the Storebox receipt channel. */
data class StoreboxProfile(
    val email: String? = null,
    val mobile: String? = null,
    val name: String? = null
)
