/*
 * Runs a browser-based authorization login inside a Custom Tab and passes the redirect result to a
 * presenter. When the presenter calls openLoginPage, the fragment builds the authorize URL, picks
 * a browser that supports Custom Tabs, binds to its service and launches the tab. The browser
 * comes back with a redirect URI in the host activity's intent, which onResume detects and
 * forwards to presenter.handleRedirectUrl. The presenter then answers through NgdpLoginView, and
 * most outcomes are handed to NgdpLoginActivity. The class-level customTabOpened flag stops a
 * recreated view from restarting the flow while the tab is out.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.login

import app.di.LayoutIds
import app.di.ResColor
import app.di.ResourceIds

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import config.AppConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger
import texts.TranslationKeys

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.base.getTranslation
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity

import java.net.URLEncoder

class NgdpLoginFragment : NgdpLoginFragmentBase(), NgdpLoginView {

    companion object {

        /**
         * Held in the companion object, so every instance of this fragment shares it and it
         * survives the view being recreated. It is set after a tab is launched and cleared only in
         * onDetach.
         */
        private var customTabOpened = false

        /**
         * Candidate Custom Tabs packages. The default browser is used only if it appears here;
         * otherwise the first entry that offers the Custom Tabs service is taken.
         */
        private val preferredBrowsers = listOf(
            "com.android.chrome",
            "com.sec.android.app.sbrowser",
            "org.mozilla.firefox",
            "com.microsoft.emmx",
            "com.brave.browser",
            "com.vivaldi.browser"
        )
    }
    lateinit var presenter: NgdpComponentPresenter
    lateinit var appConfig: AppConfig

    private var loginUrl: String? = null
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    /**
     * Context given to a successful bind, kept so onDestroy unbinds from that same context. It
     * stays null if binding failed or was skipped because a client already existed.
     */
    private var boundContext: Context? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.v("onAttach")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(LayoutIds.layoutNgdpLogin, container, false)

    override fun onDetach() {
        super.onDetach()
        Logger.v("onDetach")
        // Clearing the flag here lets the next attach start a fresh login through initView.
        customTabOpened = false
    }

    override fun onDestroy() {
        // Unbinds only when a bind succeeded. The client and session are then dropped so no stale
        // connection state remains.
        boundContext?.unbindService(connection)
        boundContext = null
        customTabsClient = null
        customTabsSession = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Logger.v("onResume: $customTabOpened")
        // Runs on every resume, including the first. This handles a redirect already present in
        // the launching intent as well as one delivered when the browser returns.
        handleLoginReturn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.v("onViewCreated: $customTabOpened")
        presenter.attachView(this)
        // Skipped while a tab is open, so coming back from the browser does not start a second
        // login.
        if (!customTabOpened) {
            presenter.initView(isReauthRequested())
        }
        // Default result for the caller; only finishWithSuccess replaces it with RESULT_OK.
        baseActivity?.setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Once connected, this warms up the browser and creates a session whose callback only logs
     * events. A disconnect clears both, so the next bind starts over.
     */
    private val connection = object : CustomTabsServiceConnection() {

        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            customTabsClient?.warmup(0)

            // A session is created only when none exists yet.
            if (customTabsSession == null) {
                val customTabsCallback = object : CustomTabsCallback() {
                    override fun extraCallback(callbackName: String, args: Bundle?) {
                        super.extraCallback(callbackName, args)
                        Logger.i("extraCallback: $callbackName")
                    }

                    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                        super.onNavigationEvent(navigationEvent, extras)
                        Logger.i("onNavigationEvent: $navigationEvent")
                    }

                    override fun onPostMessage(message: String, extras: Bundle?) {
                        super.onPostMessage(message, extras)
                        Logger.i("onPostMessage: $message")
                    }
                }

                customTabsSession = customTabsClient?.newSession(customTabsCallback)

            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            customTabsClient = null
            customTabsSession = null
        }
    }

    /**
     * Binds only when no client is connected. An existing client counts as success without a new
     * bind, and boundContext is recorded only when the bind call returns true.
     */
    private fun bindCustomTabsService(context: Context, packageName: String): Boolean =
        when (customTabsClient) {
            null -> {
                CustomTabsClient.bindCustomTabsService(context, packageName, connection).also {
                    if (it) boundContext = context
                }
            }
            else -> true
        }


    private fun handleLoginReturn(): Boolean {
        val data = activity?.intent?.data
        // If the intent has no data, toString on the null Uri gives the text "null", which is
        // compared like any other string. Only data that begins with the configured redirect URI
        // is handled.
        val uri = data.toString()
        if (uri.startsWith(appConfig.redirectUri())) {
            loadLoginData(uri)
            // Replaces the data with an empty Uri, so later resumes do not submit the same
            // redirect twice.
            activity?.intent?.data = Uri.parse("")
            return true
        }
        return false
    }

    private fun isReauthRequested(): Boolean {
        // Returns false when the extra is missing or there is no host activity.
        return baseActivity?.intent?.getBooleanExtra("reauthngdp", false) ?: false
    }

    private fun launchCustomTab(url: String, browserPackage: String) {
        val customTabsPackageName = browserPackage

        val intentBuilder = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(requireContext(), ResColor.customTabColor))
                    .build()
            ).build()

        // Forces the chosen browser to open the tab instead of leaving the choice to the system.
        intentBuilder.intent.setPackage(customTabsPackageName)
        intentBuilder.intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        )
        intentBuilder.launchUrl(requireActivity(), Uri.parse(url))
        // Set only after launchUrl returns, so if the launch throws, the flag stays false.
        customTabOpened = true
    }

    private fun findCustomTabBrowser(context: Context): String? {
        // Resolving a generic http view intent gives the package of the default handler, if there
        // is one.
        val defaultViewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val defaultInfo = context.packageManager.resolveActivity(defaultViewIntent, 0)
        val defaultBrowserPackage = defaultInfo?.activityInfo?.packageName

        return if (defaultBrowserPackage != null && preferredBrowsers.contains(defaultBrowserPackage)) {
            defaultBrowserPackage
        } else {
            // Example: if the default handler is not in the list, getPackageName with
            // ignoreDefault true returns the first listed package that provides the Custom Tabs
            // service, or null if none does.
            CustomTabsClient.getPackageName(context, preferredBrowsers, true)
        }
    }

    override fun openLoginPage(code: String, clientId: String, redirectUrl: String, scope: String, state: String, nonce: String, codeChallenge: String, codeChallengeMethod: String, deviceName: String, deviceId: String) {

        // Query values are appended as given, except deviceName and the app-switch return URI,
        // which are URL-encoded. For example, a device name "My Phone" becomes "My+Phone".
        // response_mode is fixed to form_post.
        loginUrl = appConfig.authorizeUrl() +
            "?idp=${appConfig.idp()}" +
            "&response_type=$code" +
            "&client_id=$clientId" +
            "&redirect_uri=$redirectUrl" +
            "&scope=$scope" +
            "&state=$state" +
            "&nonce=$nonce" +
            "&response_mode=form_post" +
            "&code_challenge=$codeChallenge" +
            "&code_challenge_method=$codeChallengeMethod" +
            "&deviceName=${URLEncoder.encode(deviceName, "UTF-8")}" +
            "&deviceId=$deviceId" + "&nemloginAppswitchPlatform=Android" +
            "&nemloginAppswitchReturnURI=${URLEncoder.encode(appConfig.appSwitchReturnUri(), "UTF-8")}"
        Logger.d("Login url: $loginUrl")
        val browserPackage = findCustomTabBrowser(requireContext())
        if (browserPackage != null) {
            // The tab is launched whatever the bind call returns.
            bindCustomTabsService(requireContext(), browserPackage)
            loginUrl?.let {
                launchCustomTab(it, browserPackage)
            }
        } else {
            // Without a Custom Tabs browser no login starts, and the user only sees a toast.
            Toast.makeText(requireContext(), Translation.error.noCustomTabMessage, Toast.LENGTH_LONG).show()
            Logger.w("No compatible Custom Tabs browser installed. Cannot start MitID login")
        }
    }

    private fun onErrorDialogOk(di: DialogInterface, i: Int) {
        // Both ways of closing the error dialog end the login through the host activity. Nothing
        // happens when the host is not NgdpLoginActivity, which includes when it is null.
        baseActivity.let {
            if (it is NgdpLoginActivity) {
                it.finishLogin()
            }
        }
    }

    private fun onErrorDialogCancel(di: DialogInterface) {
        baseActivity.let {
            if (it is NgdpLoginActivity) {
                it.finishLogin()
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Does nothing when the view is gone or the layout has no such progress bar.
        view?.findViewById<ProgressBar>(ResourceIds.loginProgress)?.let { progressBar ->
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun showErrorDialog() {
        setLoading(false)

        // Shows nothing when the fragment has no context. Otherwise, pressing OK and cancelling
        // the dialog both end the login.
        context?.let {
            val dialogBuilder = MaterialAlertDialogBuilder(it)
                .setTitle(getTranslation(TranslationKeys.loginErrorTitle))
                .setMessage(getTranslation(TranslationKeys.loginErrorMessage))
                .setPositiveButton(Translation.defaultSection.ok) { dialog, which ->
                    onErrorDialogOk(dialog, which)
                }
                .setOnCancelListener {
                    onErrorDialogCancel(it)
                }
                .create()

            dialogBuilder.show()
        }
    }

    override fun onTokenReceived(tokenResponseModel: GetTokenResponseModel?) {
        // Each result callback that returns to the host activity first hides the progress shown by
        // loadLoginData.
        setLoading(false)
        baseActivity.let {
            if (it is NgdpLoginActivity) {
                it.showTokenFragment(tokenResponseModel)
            }
        }
    }
    override fun showNoAccess() {
        setLoading(false)
        baseActivity.let {
            if (it is NgdpLoginActivity) {
                it.showRemoveUserDialog()
            }
        }
    }

    override fun showMitIdPrompt() {
        setLoading(false)
        baseActivity.let {
            if (it is NgdpLoginActivity) {
                it.startMainWithAutoWallet()
            }
        }
    }

    override fun showCampaign(data: Campaign) {
        startActivity(CampaignActivity.createIntent(requireContext(),data))
        // This and openPendingRegistration replace the screen with a new activity and finish the
        // host, leaving the RESULT_CANCELED set in onViewCreated unchanged.
        baseActivity?.finish()
    }

    override fun onLoginSuccess(tokenResponseModel: GetTokenResponseModel?, hasMobileAccess: Boolean) {
        setLoading(false)

        Logger.i("")
        baseActivity.let {
            if (it is NgdpLoginActivity) {
                it.showMobileAccessFlow(tokenResponseModel, hasMobileAccess)
            }
        }
    }

    /**
     * Entry point for a captured redirect. It shows progress, then lets the presenter handle the
     * URL; the result callbacks hide the progress again.
     */
    fun loadLoginData(loginDataUrl: String) {
        Logger.w("loginDataUrl: $loginDataUrl")
        setLoading(true)
        presenter.handleRedirectUrl(loginDataUrl)
    }

    /**
     * Reauthentication completion ends the same way as a normal success, with RESULT_OK.
     */
    override fun onReAuthDone() = finishWithSuccess()

    override fun finishWithSuccess() {
        baseActivity?.setResult(Activity.RESULT_OK)
        baseActivity?.finish()
    }

    override fun openPendingRegistration(){
        startActivity(PendingActivity.createContinueToMainIntent(requireContext()))
        baseActivity?.finish()
    }

    override fun onCprRequired(tokenResponseModel: GetTokenResponseModel?, cpr: String) {
        setLoading(false)
        baseActivity.let {
            if (it is NgdpLoginActivity) {
                it.showVerifyCpr(tokenResponseModel, cpr)
            }
        }
    }
}
