package dk.torberel.app.presentation.base

/**
 * Marks a fragment that is a screen of its own, not a component of another screen.
 */
interface BaseScreen
