package dk.torberel.app

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The intents that reach the app from outside land on the components that handle them. */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val pm = context.packageManager

    private fun activityFor(intent: Intent): List<String> =
        pm.queryIntentActivities(intent.setPackage(context.packageName), 0).map { it.activityInfo.name }

    @Test fun launcherMitIdReturnAndShareReachTheirActivities() {
        assertEquals(listOf("dk.torberel.app.presentation.ui.start.screens.StartActivity"),
            activityFor(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))
        assertEquals(listOf("dk.torberel.app.presentation.ui.login.screens.ngdp.MitIdReturnActivity"),
            activityFor(Intent(Intent.ACTION_VIEW, Uri.parse("torberel://oauth/appswitch")).addCategory(Intent.CATEGORY_BROWSABLE)))
        assertEquals(listOf("dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadActivity"),
            activityFor(Intent(Intent.ACTION_SEND).setType("application/pdf")))
    }

    @Test fun bothWidgetsReceiveUpdates() {
        val receivers = pm.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0)
            .map { it.activityInfo.name.substringAfterLast('.') }.sorted()
        assertEquals(listOf("ConfidentialTorberelMessagesWidgetReceiver", "TorberelMessagesWidgetReceiver"), receivers)
    }
}
