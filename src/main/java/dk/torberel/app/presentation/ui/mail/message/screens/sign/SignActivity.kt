/*
 * Shows a screen that reads a Message from its launching intent, passes it to the injected
 * presenter, and opens the link the presenter sends back in a browser Custom Tab. Before a tab is
 * opened, openUrl binds to a Custom Tabs service: the default provider if there is one, otherwise
 * one from a fixed list of browser packages. If no provider is found, it shows a toast and logs an
 * error instead. onResume uses an intent extra as a flag, so the first resume passes and the next
 * one, after the browser returns, sets a result and finishes the screen.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.sign

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import app.ui.binding.WebViewBinding3
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import javax.inject.Inject
import logging.Logger
import app.di.ResColor
import app.di.ResDrawable

class SignActivity : SignBaseActivity(), SignView {

    @Inject
    lateinit var presenter: SignPresenterContract
    private lateinit var binding: WebViewBinding3
    /**
     * Set on connect and cleared on disconnect. bindCustomTabService treats a non-null value as
     * already bound and does not bind again.
     */
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    /**
     * Receives the bound service. It stores the client, warms it up and creates a single session
     * whose callbacks only log events.
     */
    private val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            customTabsClient?.warmup(0)

            // This guard keeps a held session from being replaced if the service connects again.
            if (customTabsSession == null) {
                val customTabsCallback = object : CustomTabsCallback() {
                    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                        super.onNavigationEvent(navigationEvent, extras)
                        Logger.info("onNavigationEvent: $navigationEvent")
                    }

                    override fun onPostMessage(message: String, extras: Bundle?) {
                        super.onPostMessage(message, extras)
                        Logger.info("onPostMessage: $message")
                    }

                    override fun extraCallback(callbackName: String, args: Bundle?) {
                        super.extraCallback(callbackName, args)
                        Logger.info("extraCallback: $callbackName")
                    }
                }

                customTabsSession = customTabsClient?.newSession(customTabsCallback)!!
            }
        }

        // Called when the service disconnects, set client is null
        override fun onServiceDisconnected(componentName: ComponentName) {
            customTabsClient = null
            customTabsSession = null
        }
    }

    companion object

    /**
     * Bind to the recommended Custom Tab Service if available, otherwise we bind to known ones
     */
    private fun bindCustomTabService(context: Context): Boolean {
        // A client that is already stored means an earlier bind connected, so true is returned
        // without binding a second time.
        if (customTabsClient != null) {
            return true
        }

        // Attempt to fetch the default provider
        var providerPackage = CustomTabsClient.getPackageName(context, null)
        // If no default provider is found we try the known ones
        if (providerPackage == null || providerPackage.isNullOrBlank()) {
            Logger.debug("No default Custom Tab Service found. Trying named ones")
            // Given a package list, getPackageName returns one of those packages that supports
            // Custom Tabs, or null when none does.
            providerPackage = CustomTabsClient.getPackageName(context, listOf(
                "com.android.chrome", // Chrome
                "org.mozilla.firefox", // Firefox
                "com.microsoft.emmx", // Microsoft Edge
                "com.brave.browser", // Brave
                "com.vivaldi.browser", // Vivaldi
            ))
        }

        if (providerPackage != null && !providerPackage.isNullOrBlank()) {
            Logger.debug("Binding to Custom Tab Service package: $providerPackage")
            // True is returned as soon as the bind is requested. The client arrives later,
            // asynchronously, through connection.
            CustomTabsClient.bindCustomTabsService(context, providerPackage, connection)
            return true
        }
        return false
    }

    /**
     * Given a valid URL this will attempt to open it in a Custom Tab
     */
    private fun openUrlInCustomTab(url: String) {
        val colorParams = androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, ResColor.TOOLBAR))
            .build()

        val builder = CustomTabsIntent.Builder().setDefaultColorSchemeParams(colorParams).build()
        // SINGLE_TOP together with CLEAR_TOP reuses an existing instance and clears the activities
        // above it. EXCLUDE_FROM_RECENTS keeps the tab out of the recents list.
        builder.intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        )
        builder.launchUrl(this, Uri.parse(url))
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setNavigationIcon(ResDrawable.NAVIGATION_BACK)
        binding.toolbar.toolbar.title = Translation.sign.title
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // The navigation icon goes through the back dispatcher, so it acts like the system
            // back action.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is given this view before present runs, so its later link and error
        // callbacks have a view to reach.
        presenter.onViewCreated(this)
        setupToolbar()

        // Handle message
        val msg =
            IntentCompat.getParcelableExtra(intent, Message::class.java.simpleName, Message::class.java)
        if (msg != null) {
            presenter.present(msg)
        }
    }

    override fun openUrl(urlString: String) {
        if (bindCustomTabService(this)) {
            openUrlInCustomTab(urlString)
        } else {
            // If no browser found, we just show a toast and log and error
            Toast.makeText(this, Translation.error.noCustomTabMessage, Toast.LENGTH_LONG).show()
            Logger.error("No browser found. Can't use CustomTabs")
        }
    }

    /**
     * When the browser closes the Activity returns, in which case we close this activity
     */
    override fun onResume() {
        super.onResume()
        // Example: on the first resume the extra is absent, so the value is null and the screen
        // stays open. The extra is then set to true. When the browser closes and this activity
        // resumes again, the value is true and the screen finishes.
        val closeNextTime = intent.extras?.getBoolean("closeNextTime")
        Logger.debug("onResume: $closeNextTime")
        if (closeNextTime == true) {
            Logger.info("Not first run finishing")
            setResult(1996)
            finishAfterTransition()
        }
        // Set it the next time we get called
        intent.putExtra("closeNextTime", true)
    }
}
