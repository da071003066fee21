package dk.torberel.app.presentation.ui.uploads.components

import dk.torberel.app.R
import dk.torberel.app.domain.managers.Formatter

/**
 * The upload folder's screen that the folders screen opens (missing from the first commit): it holds what its
 * binder sets and the refresh flag that FeatureFlagsImpl sets.
 */
class UploadsFragment : UploadsBaseFragment(R.layout.epoxy_screen) {
    lateinit var uploadsManager: Formatter
    @JvmField var listener: ListenerModel? = null

    companion object {
        // Shared flag: reload the uploads the next time the screen shows
        var refreshNeeded = false
    }
}
