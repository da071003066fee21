/*
 * Asks the signup repository whether the input's e-mail address is already taken and passes the
 * Boolean answer to onMailChecked. Any throwable from the check goes to onError as a ViewError
 * instead.
 */
package dk.torberel.app.keychain.interactors.signup

import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.repositories.SignupRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SignupInteractorImpl(
    executor: Executor,
    private val signupRepository: SignupRepository
) : BaseInteractor(executor), SignupInteractor {
    override var input: SignupInteractor.Input? = null

    override var output: SignupInteractor.Output? by PropertyDelegates.create()

    // Without input nothing is checked and no output is called.
    override suspend fun execute() {
        val input = input ?: return
        try {
            output?.onMailChecked(signupRepository.verifySignupMail(input.email))
        } catch (t: Throwable) {
            output?.onError(toViewError(t))
        }
    }
}
