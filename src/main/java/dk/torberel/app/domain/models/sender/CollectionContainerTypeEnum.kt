package dk.torberel.app.domain.models.sender

/**
 * value is the raw type string that typeEnum compares against.
 */
enum class CollectionContainerTypeEnum(val value: String) {
    SEGMENT("segment"),
    SENDER("sender"),
    SENDERS("senders"),
    UNKNOWN("") // fallback when the type matches none of the others
}
