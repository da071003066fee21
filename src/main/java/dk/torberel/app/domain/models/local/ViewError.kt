package dk.torberel.app.domain.models.local

import dk.torberel.app.domain.models.Translation

/**
 * An error as a screen shows it: a title and a message (null means the generic texts), whether it
 * is shown at all, whether the screen closes after it, and the failure behind it.
 */
data class ViewError(
    val title: String? = null,
    val message: String? = null,
    val shouldDisplay: Boolean = true,
    var shouldCloseView: Boolean = false,
    val throwable: Throwable? = null,
    val showTryAgain: Boolean = false
) {
    companion object {
        /** The no-internet error, in the current language's texts. */
        val ConnectionError get() = ViewError(Translation.error.noInternetTitle, Translation.error.noInternetMessage)
    }
}
