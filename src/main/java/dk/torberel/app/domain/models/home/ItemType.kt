package dk.torberel.app.domain.models.home

/** The kinds of content a channel shows on the home screen. */
enum class ItemType {
    RECEIPTS,
    NEWS,
    IMAGES,
    NOTIFICATIONS,
    MESSAGES,
    FILES
}
