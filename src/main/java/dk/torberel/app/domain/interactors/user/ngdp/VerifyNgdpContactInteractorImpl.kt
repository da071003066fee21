/*
 * Sends a verify-or-renew-pin request built from the stored input and reports the outcome to the
 * stored listener. setInput and setOutput must be called before execute runs. The request carries
 * the input's pin and renewPin flag. The response's isSuccessful is passed back together with
 * renewPin.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.network.NgdpApi
import dk.torberel.app.network.ngdp.models.VerifyOrRequestNewPinRequest
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates
import dk.torberel.app.domain.interactors.user.ngdp.VerifyNgdpContactInteractor.Input
import dk.torberel.app.domain.interactors.user.ngdp.VerifyNgdpContactInteractor.Output

class VerifyNgdpContactInteractorImpl(
    executor: Executor,
    private val api: NgdpApi
) : BaseInteractor(executor), VerifyNgdpContactInteractor {
    /**
     * Gives the delegated property's setter its own JVM name so it does not clash with the
     * setOutput(Output?) override.
     */
    @set:JvmName("setOutputValue")
    private var output by PropertyDelegates.create<Output>()
    private var input: Input? = null

    override fun setOutput(output: Output?) {
        this.output = output
    }

    override fun setInput(input: Input?) {
        this.input = input
    }

    override suspend fun execute() {
        // local reference to reduce null checks
        input?.let {
            VerifyOrRequestNewPinRequest(
                renewPin = it.renewPin,
                pin = it.pin
            ).let { request ->
                api.verifyNgdpContactDetails(it.mailboxId, it.accessId, it.subscriptionId, request).run {
                    output?.onVerificationResult(isSuccessful, it.renewPin)
                }
            }
        } ?: output?.onVerificationResult(false, input?.renewPin ?: false)
    }
}
