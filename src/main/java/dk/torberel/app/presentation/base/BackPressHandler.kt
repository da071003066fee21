package dk.torberel.app.presentation.base

/**
 * A fragment that handles the back press itself while it is the top fragment of its activity.
 */
interface BackPressHandler {
    fun onBackPressed()
}
