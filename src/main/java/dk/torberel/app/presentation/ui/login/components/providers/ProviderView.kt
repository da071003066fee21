/*
 * View side of the login provider screens, extending MessageView; ProviderPresenter is typed on it
 * to push loading, user, prompt and result updates.
 */
package dk.torberel.app.presentation.ui.login.components.providers

import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.base.MessageView

interface ProviderView : MessageView
{
    fun showLoading()
    fun onUserLoaded(user: User?)
    fun hideLoading()
    fun showCprPrompt(cpr: String)
    fun close()
    fun onResult(resultCode: Int?)
    fun openUrl(url: String)
    fun loginWithTicket(ticket: String)
}
