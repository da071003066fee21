package dk.torberel.app.domain.models

/** How a sheet screen (BottomSheetActivity) shows its drawer: NORMAL shows it at its peak height. */
enum class DrawerMode {
    NORMAL
}
