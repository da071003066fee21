/*
 * Turns a callback-driven interactor into a suspend call. invoke stores the arguments in input and
 * installs an output callback that resumes the coroutine with success or failure. It then calls
 * run() inside runBlocking. input and output are shared mutable state, so both must be set before
 * run() starts.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.taltaren.arch.domain.interactor.Interactor
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

interface CampaignStateInteractor : Interactor {
    var input: Input?
    var output: StateCallback?

    suspend operator fun invoke(campaignId: String?, skip: Boolean): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            input = Input(campaignId, skip)

            // The callback is the only thing that resumes the coroutine. If the implementation
            // never calls onStateDone, invoke stays suspended until it is cancelled.
            output = object : StateCallback {
                override fun onStateDone(success: Boolean) {
                    if (success) {
                        continuation.resume(Result.success(Unit))
                    } else {
                        continuation.resume(Result.failure(Exception("Failed onCampaignStateDone")))
                    }
                }
            }

            // runs the interactor, which reports back through output
            runBlocking {
                run()
            }

        }
    }

    data class Input(val campaignId: String?, val skip: Boolean)

    interface StateCallback {
        fun onStateDone(success: Boolean)
    }
}
