package dk.torberel.app.presentation.ui.overlay.screens

/** The overlay's presenter type; the overlay screen has nothing for it to drive. */
interface OverlayView
