/*
 * Answers two device questions for campaign decisions: whether the wallet issuance service reports
 * availability, and whether either messages widget is placed on a home screen. Each check returns
 * null instead of throwing when it fails, so callers must read null as unknown, not false.
 */
package dk.torberel.app.presentation.ui.campaign

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import dk.torberel.app.domain.wallet.IssuanceService
import dk.torberel.feature.home.widget.ConfidentialTorberelMessagesWidgetReceiver
import dk.torberel.feature.home.widget.TorberelMessagesWidgetReceiver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignSignalsProvider(
    private val context: Context,
    private val walletCredentialRepository: IssuanceService,
) {
    suspend fun hasWallet(): Boolean? {
        return try {
            withContext(Dispatchers.IO) {
                walletCredentialRepository.checkAvailability()
            }
        } catch (cause: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; the generic catch
            // below would otherwise turn it into null.
            throw cause
        } catch (e: Exception) {
            null
        }
    }

    fun hasWidgetInstalled(): Boolean? {
        return try {
            val widgetManager = AppWidgetManager.getInstance(context)
            listOf(
                TorberelMessagesWidgetReceiver::class.java,
                ConfidentialTorberelMessagesWidgetReceiver::class.java,
            ).any { widgetComponent ->
                widgetManager.getAppWidgetIds(ComponentName(context, widgetComponent)).isNotEmpty()
            }
        } catch (e: Exception) {
            null
        }
    }
}
