/*
 * Records the user's answer to a rating prompt in shared preferences. A caller sets a pending
 * Input, then execute stores the verdict's ordinal and the current time under keys chosen by the
 * rating type. With no pending input, execute does nothing.
 */
package dk.torberel.app.domain.interactors

import app.presentation.common.Verdict
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.rating.RatingType

class RatingActionInteractor(
    executor: dk.taltaren.arch.domain.executor.Executor,
    private val prefManager: SharedPrefs
) : dk.taltaren.arch.domain.interactor.BaseInteractor(executor) {

    data class Input(
        val rateAction: Verdict,
        val type: RatingType
    )

    private var pendingInput: Input? = null

    private fun persistRating(input: Input) {
        // NONE writes nothing, while RATEREMINDER and NPS use separate keys so each prompt keeps
        // its own last answer and time.
        when (input.type) {
            RatingType.RATEREMINDER -> {
                // Only the ordinal is stored, so reordering the Verdict constants changes how
                // saved values read back.
                prefManager.putInt(
                    "rateAction",
                    input.rateAction.ordinal
                )
                prefManager.putLong(
                    "lastEvaluated",
                    System.currentTimeMillis()
                )
            }
            RatingType.NPS -> {
                prefManager.putInt(
                    "npsRateAction",
                    input.rateAction.ordinal
                )
                prefManager.putLong(
                    "npsLastEvaluated",
                    System.currentTimeMillis()
                )
            }
            RatingType.NONE -> {
                // no op
            }
        }
    }

    override suspend fun execute() {
        pendingInput?.let {
            persistRating(it)
        }
    }

    /**
     * The input is not cleared after execute, so a later execute writes it again with a fresh
     * timestamp.
     */
    fun setPendingInput(value: Input?) {
        pendingInput = value
    }
}
