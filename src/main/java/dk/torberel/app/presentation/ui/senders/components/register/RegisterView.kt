package dk.torberel.app.presentation.ui.senders.components.register

/**
 * The sender group registration screen: the outcome of a register or unregister request, or the
 * page that completes it.
 */
interface RegisterView {
    fun openUrl(url: String)

    fun onRegisterSuccess()

    fun onRegisterFailure(message: String)
}
