package dk.torberel.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import dk.torberel.app.push.PushJobsTest
import config.AppConfig
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import standin.keystore.AndroidKeyStoreStandIn
import standin.pdfium.ShadowPdfiumCore
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: boots the app under Robolectric as a phone would (the manifest's
 * Application, then the launcher activity, or the activity named by -Dstart.activity with
 * -Dstart.extras=key=value,... and -Dstart.data=uri), follows the activities it starts, prints the
 * texts on the screen and saves a screenshot under target/. AppConfig's backend setting points the
 * app at the backend stand-in, started here. Firebase's token is the tests' stand-in (PushJobsTest.IssuedToken),
 * as the host has no push service. Not part of the test suite: run it with
 * `mvn -B -o test -Dtest=StartRunner`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfiumCore::class, PushJobsTest.IssuedToken::class], instrumentedPackages = ["com.shockwave.pdfium", "com.google.firebase.messaging"])
class StartRunner {

    companion object {
        private lateinit var backend: BackendStandIn

        /** Before App starts, so that the AppConfig its component builds points at the stand-in. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStandIn.start()
            System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
            println("START backend stand-in: ${backend.rootUrl()}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("START application: ${app.javaClass.name}")
        // the phone has a screen lock, which the app requires before it goes on
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        var intent: Intent? = startIntent(app)
        var step = 0
        while (intent != null && step < 5) {
            val activity = launch(intent)
            show(activity, step)
            intent = shadowOf(app).nextStartedActivity
            step++
        }
    }

    private fun startIntent(app: android.app.Application): Intent {
        val name = System.getProperty("start.activity").orEmpty()
        val intent = if (name.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
        } else {
            Intent().setClassName(app, name)
        }
        System.getProperty("start.data")?.takeIf { it.isNotEmpty() }?.let { intent.data = Uri.parse(it) }
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cls = Class.forName(intent.component!!.className, true, app.classLoader) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        println("START activity: ${cls.name}")
        return activity
    }

    private fun show(activity: Activity, step: Int) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        texts.forEach { println("  text: $it") }
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot-$step-${activity.javaClass.simpleName}.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screenshot: ${file.absolutePath}")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
        node.children.forEach { collect(it, texts) }
    }
}
