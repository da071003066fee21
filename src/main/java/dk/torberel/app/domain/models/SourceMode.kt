package dk.torberel.app.domain.models

/** Which mailboxes a list shows. */
enum class SourceMode {
    All,
    Torberel,
    Ngdp
}
