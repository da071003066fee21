/*
 * Resolves the current user's identity string as a suspend call. The value in app state is used
 * when appConfig.isValidCpr accepts it. Otherwise the stored login info is decrypted through a
 * callback-based interactor, and its result is passed back into the suspended coroutine. A
 * decryption error or a rejected value gives an empty string, so the caller gets no null here.
 */
package dk.torberel.app.domain.interactors.user

import config.AppConfig
import app.presentation.common.isValidCpr
import dk.torberel.app.domain.interactors.encryption.DecryptUserLoginInfoInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetUserIdentityInteractor(
    private val appConfig: AppConfig,
    private val appStateManager: AppStateManager,
    private val decryptUserLoginInfoInteractor: DecryptUserLoginInfoInteractor
) {
    suspend operator fun invoke(): String {
        var identity = appStateManager.state?.currentUser?.identity
        if (appConfig.isValidCpr(identity)) {
            identity = appStateManager.state?.currentUser?.identity!!
        } else {
            // Fall back to the locally stored login info
            identity = suspendCoroutine<String> { cont ->
                decryptUserLoginInfoInteractor.setOutput(object :
                    DecryptUserLoginInfoInteractor.DecryptCallback {
                    override fun onSuccess(loginInfo: LoginInfo) {
                        if (appConfig.isValidCpr(loginInfo.socialSecurity)) {
                            cont.resume(loginInfo.socialSecurity ?: "")
                        } else {
                            cont.resume("")
                        }
                    }

                    // An error resumes with an empty string instead of throwing, so the caller
                    // sees it the same as an unusable identity.
                    override fun onError(error: ViewError) {
                        // TODO maybe do something here?
                        cont.resume("")
                    }
                })
                // The callback is set before execute is launched, so the decrypted result always
                // has a listener. The launch runs in the suspended caller's context.
                GlobalScope.launch(cont.context) {
                    decryptUserLoginInfoInteractor.execute()
                }
            }
        }
        return identity
    }
}
