package dk.torberel.app.presentation.ui.overlay.screens

import java.io.Serializable

/** An action that the overlay offers over a viewed attachment; it comes back as the "res" result extra. */
enum class OverlayScreen : Serializable {
    PRINT,
    SHARE,
    MOVE,
    DELETE,
    ARCHIVE,
    READ,
    UNREAD,
    FLAG,
    UNFLAG
}

/** One button of the overlay, handed to it in the intent. */
data class OverlayAction(val screen: OverlayScreen) : Serializable
