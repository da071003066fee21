/*
 * Sets up the given view for the captured user, taking that user's settings and providers from the
 * presenter, or falls back to defaults when there is no user.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import provider.LoginProvider
import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class SetupLoginSuspendLambda(
    private val user: User?,
    private val presenter: LoginComponentPresenter,
    private val lp: LoginProvider
) : Function2<LoginComponentView, Continuation<Unit>, Any> {
    /**
     * A non-null user gets presenter.userSettingsMap[user.id] and, only if verified,
     * presenter.verifiedProviders, otherwise an empty list; a null user gets UserSettings(0) and
     * no providers.
     */
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        (user?.let { user ->
            view.setup(
                lp,
                user,
                presenter.userSettingsMap[user.id],
                if (!user.verified) arrayListOf() else presenter.verifiedProviders
            )
        } ?: run {
            // No user: default settings and no providers
            view.setup(lp, null, UserSettings(0), arrayListOf())
        })
        return Unit
    }

}
