/*
 * Picks a rating reminder, an NPS survey or nothing from SharedPrefs counters, timestamps and
 * verdicts, reading but never writing them. The reminder is tried first; only when it is ruled out
 * does resolveNpsRating roll randomly and check isNpsRecentlyEvaluated and AppConfig. The result
 * goes to output.
 */
package dk.torberel.app.domain.interactors

import app.presentation.common.Verdict
import config.AppConfig
import delegates.Delegates
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.rating.RatingType
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class RatingInteractor(executor: Executor,
                       private val prefManager: SharedPrefs,
                       private val appStateManager: AppStateManager,
                       private val appConfig: AppConfig) : BaseInteractor(executor)
{


    var output: ((RatingType) -> Unit)? by Delegates()

    private fun resolveNpsRating(rateReminderHasNotBeenShown: Boolean, enoughMessagesRead:Boolean) : RatingType
    {
        // Debug builds get much higher odds of being asked
        val devMaxNum = if("release".equals("debug", ignoreCase = true)) 1000000 / 100000 else 1000000 / 1000
        val randomNr = Random.nextInt(0, devMaxNum)
        // With a bound of 1000, nextInt yields 0..999, so values 0 to 5 pass: six chances in a
        // thousand per call, before the other checks apply.
        if ((randomNr <= 5) && !isNpsRecentlyEvaluated() && appConfig.shouldEnableNPS() && enoughMessagesRead)
        {
            // The flag is true when no reminder was ever evaluated, so NPS needs a past reminder
            // evaluation.
            if (!rateReminderHasNotBeenShown) return RatingType.NPS
        }

        return RatingType.NONE
    }

    private fun resolveRatingType(lastEvaluatedRateReminder: Long, enoughMessagesRead: Boolean): RatingType
    {
        val timeLimit = TimeUnit.DAYS.toMillis(180)
        // The stored value is a Verdict ordinal; None is the default, and an out-of-range int
        // would throw.
        val verdict = Verdict.values()[prefManager.getInt("rateAction", Verdict.None.ordinal)]
        // True when the last reminder evaluation is within 180 days; with a stored 0 the
        // difference spans the whole epoch, so it is false.
        val timeBetweenActions = System.currentTimeMillis() - lastEvaluatedRateReminder <= timeLimit
        val validRating = when (verdict)
        {
            Verdict.None -> true
            Verdict.Skip -> !timeBetweenActions
            Verdict.Positive -> false
            Verdict.Negative -> false
        }

        if (enoughMessagesRead && validRating) return RatingType.RATEREMINDER

        return resolveNpsRating(lastEvaluatedRateReminder == 0L, enoughMessagesRead)
    }

    private fun isNpsRecentlyEvaluated() : Boolean
    {
        val devMaxNum = if("release".equals("debug", ignoreCase = true)) TimeUnit.MINUTES.toMillis(5) else TimeUnit.DAYS.toMillis(180)
        val lastEvaluated = prefManager.getLong("npsLastEvaluated", 0)
        if (lastEvaluated == 0L) return false

        val verdict = Verdict.values()[prefManager.getInt("npsRateAction", Verdict.None.ordinal)]
        return when (verdict)
        {
            Verdict.None -> false
            // Skip blocks NPS only inside the window; Positive or Negative block it for good once
            // a timestamp exists.
            Verdict.Skip -> (System.currentTimeMillis() - lastEvaluated) < devMaxNum
            Verdict.Positive -> true
            Verdict.Negative -> true
        }
    }

    override suspend fun execute()
    {
        // Without state or user the id falls back to 0, so the key read is messageReadCount_0.
        var inbox = appStateManager.state?.currentUser?.id ?: 0
        val readCountForInbox = prefManager.getInt("messageReadCount_" + inbox, 0)
        val readMoreThanTenEmails = readCountForInbox >= 10
        val lastEvaluated = prefManager.getLong("lastEvaluated", 0)

        val rateType : RatingType = resolveRatingType(lastEvaluated, readMoreThanTenEmails)

        output?.invoke(rateType)
    }
}
