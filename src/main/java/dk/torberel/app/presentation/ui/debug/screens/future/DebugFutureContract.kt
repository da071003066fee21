package dk.torberel.app.presentation.ui.debug.screens.future

/** The future-test debug screen's presenter; it declares nothing. */
interface DebugFutureContract
