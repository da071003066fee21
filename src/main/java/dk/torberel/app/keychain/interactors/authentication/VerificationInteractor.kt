/*
 * Contract for an interactor given a verification state, reporting success through onVerified or a
 * ViewError through showError; input and output go in through setters that accept null.
 */
package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.VerificationState
import dk.taltaren.arch.domain.interactor.Interactor

interface VerificationInteractor: Interactor
{
	data class Input(val verificationState: VerificationState)

	interface Output
	{
		fun onVerified()
		fun showError(error: ViewError)
	}

	fun setInput(input: Input?)

	fun setOutput(output: Output?)
}
