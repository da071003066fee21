package dk.torberel.app.domain.models.home

/** What a channel puts on the home screen. */
data class HomeContent(
    val control: Control
)
