/*
 * Logs a user in with a password and reports the result through output. It takes the login state
 * from input or from the app state, picks the user id to send, and calls the auth service. It then
 * records the contact's last login provider and signals success. Any exception, including missing
 * input, is turned into a view error.
 */
package dk.torberel.app.keychain.interactors.authentication

import delegates.PropertyDelegates
import dk.torberel.app.domain.interactors.user.SetLastLoginProvider
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.AuthService
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewErrorFromCause
import exceptions.NoArgsException

class LoginPasswordInteractorImpl(
  executor: Executor,
  private val authClient: AuthService,
  private val appStateManager: AppStateManager,
  private val userSettingsManager: UserSettingsManager,
  private val updateUserLoginProviderInteractor: SetLastLoginProvider
) : BaseInteractor(executor), LoginPasswordInteractor {
  override var input: LoginPasswordInteractor.Input? = null

  override var output: LoginPasswordInteractor.Output? by PropertyDelegates.create()

  override suspend fun execute() {
    try {

      val input = input ?: throw NoArgsException("no args")
      // When neither input nor app state holds a login state, the method returns without calling
      // either output callback.
      val loginState = input.loginState ?: appStateManager.state?.loginState ?: return

      // The selected user's id takes precedence over the last user's id
      var deviceId = "no id"
      loginState.lastUser?.let {
        deviceId = it.id.toString()
      }
      loginState.selectedUser?.let {
        deviceId = it.id.toString()
      }

      // A null username or password is sent as an empty string, and a null result throws so that
      // onError is reached.
      val result = authClient.login(
        loginState.userName.orEmpty(),
        loginState.userPassWord.orEmpty(),
        input.uri,
        userid = deviceId
      ) ?: throw RuntimeException()

      // This stays -1 when neither a selected nor a last user exists.
      var contactId = -1
      loginState.selectedUser?.apply {
        contactId = id
      } ?: run {
        loginState.lastUser?.apply {
          contactId = id
        }
      }

      // This runs only after a non-null login result, and if it throws, onError is sent although
      // the login succeeded.
      updateUserLoginProviderInteractor.setInput(SetLastLoginProvider.Input(
        contactId,
        "cpr"
      ))
      updateUserLoginProviderInteractor.execute()

      output?.onSuccess(result)
    } catch (ex: Throwable) {
      output?.onError(ex.toViewErrorFromCause())
    }
  }
}
