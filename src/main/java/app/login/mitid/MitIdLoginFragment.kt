package app.login.mitid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import config.AppConfig
import app.di.ResDrawable
import app.presentation.common.fadeIn
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.base.ViewErrorController
import dk.torberel.app.presentation.ui.login.components.providers.MitIdLoginProvider
import dk.torberel.app.presentation.ui.login.components.providers.ProviderView
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import logging.Logger

class MitIdLoginFragment : LoginBaseFragment(), ProviderView
{

    /**
     * Presenter and app configuration, set before use
     */
    lateinit var presenter: MitIdLoginProvider
    lateinit var appConfig: AppConfig

    // stored user for later
    private var user: User? = null

    // keep track of whether we have launched the MitID app.
    private var appLaunched = false
    private var webViewFailed = false

    /**
     * Lazily created error controller, returning to the start screen on dismiss
     */
    private val presenterLazy = lazy {
        ViewErrorController(
            requireContext(),
            closeFunction = {
                returnToStart()
            }
        )
    }

    private fun returnToStart() {
        // Restart the flow from the start screen
        baseActivity?.let { activity ->
            val intent = Intent(activity, StartActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override val presenterDelegate: ViewErrorController by presenterLazy


    //region Events & Filters
    private fun handleBackPress()
    {
        // Not a single login screen: let the presenter navigate back.
        if (!isSingleLoginScreen()) {
            presenter.goBack()
        } else {
            // Otherwise the hosting activity is closed.
            baseActivity?.finish()
        }
    }

    //endregion

    //region User Interface
    private fun hideWebViewError() {
        binding.webView.visibility = View.GONE
        binding.webViewErrorCl.fadeIn()
    }

    private fun setupToolbar() = with(binding.toolbarLayout) {
        toolbar.setNavigationIcon(ResDrawable.NAVIGATION_ICON)
        toolbar.setNavigationOnClickListener {
            if (!isSingleLoginScreen()) {
                presenter.goBack()
            } else {
                baseActivity?.finish()
            }
        }
    }

    /**
     * Stores the user variable in an class variable and load the MitId page in the webview.
     */
    override fun onUserLoaded(user: User?) {
        this.user = user

        val url = appConfig.getResourceLink("logonMitId")?.link?.url

        binding.webView.loadUrl(url.toString())
    }

    /**
     * This enables javascript, adds a webViewClient and a javascript interface. The javascript interface connects the JavascriptInterface class with a JavaScript object called "MitIDActivityJSI".
     */
    private fun setupWebView() {
        // The name "MitIDActivityJSI" must match the object called in getMitIdScript. The bridge
        // and client have to be set before the first loadUrl so that the first page gets them.
        binding.webView.addJavascriptInterface(JsBridge(), "MitIDActivityJSI")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient()
        {
            /**
             * Runs a javascript that registers handlers so the page can request a switch to the MitID app.
             */
            override fun onPageFinished(view: WebView, url: String)
            {
                super.onPageFinished(view, url)
                // The handler script is injected after every page load, including reloads after a
                // retry.
                view.evaluateJavascript(getMitIdScript(), null)

                // webViewFailed is set by onReceivedError during this load. When it is set, the
                // error panel is shown instead of the web view.
                if (webViewFailed) {
                    hideWebViewError()
                    return
                }

                revealWebView()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    webViewFailed = true
                }
            }
        }
    }

    private fun onBackPressedFromHost(): Boolean {
        Logger.instance.debug("closeLoginOnBack in mitidfragment is ${isSingleLoginScreen()}")
        handleBackPress()
        // Returning true consumes the back press, so the host activity takes no action of its own.
        return true
    }

    //endregion

    //region State Management
    /**
     * Launches the MitID app, or its test copy outside production.
     */
    private fun launchMitIdApp() {
        var intent: Intent? = null
        // This is true when the environment name is "production" or is null. Only a known
        // non-production name picks the test package.
        if(appConfig.getEnvironmentName()?.contentEquals("production") != false)
        {
            baseActivity?.let {
                intent = it.packageManager?.getLaunchIntentForPackage("dk.mitid.app.android")
            }
        }
        else
        {
            baseActivity?.let {
                intent = it.packageManager?.getLaunchIntentForPackage("dk.e_nettet.mobilekey.everyone.kopi")
            }
        }
        // getLaunchIntentForPackage returns null when the package is not installed. In that case
        // nothing starts and appLaunched stays false.
        intent?.let {
            // Clears every flag that the launch intent set.
            it.flags = 0
            startActivityForResult(it, 0)
            appLaunched = true
        }
    }

    /**
     * Handles the login when the web token is recieved.
     */
    override fun onTokenReceived(kspwebtoken: String) {
        presenter.handleWebToken(kspwebtoken)
    }

    override fun onAuthFailed() {
        presenter.handleAuthFailed()
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
    }

    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean
    {
        return false
    }

    override fun showLoading()
    {
        // When the host is StartActivity, login continues there. Any other host gets RESULT_OK
        // through onResult.
        baseActivity.let {
            if (it is StartActivity) {
                it.continueLogin()
            } else {
                onResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Updates UI to reveal the CPRPromptRegion
     */
    override fun showCprPrompt(cpr: String)
    {
        baseActivity.let {
            if (it is StartActivity) {
                it.showCprPrompt(cpr)
            } else {
                onResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Returns to the prior screen via the parent fragment manager.
     */
    override fun close() {
        getParentFragmentManager()?.popBackStack()
    }

    /**
     * Returns a JavaScript that can be executed when the web page has finished loaded. Used to create a response on an app switch.
     */
    fun getMitIdScript(): String
    {
        // Listens for window "message" events and parses each event's data as JSON. Only the
        // command "AwaitingAppApproval" triggers the app switch through the bridge.
        return "function onMitIDMessage(e) \n" +
                "{ \n" +
                "    var event = e || event;\n" +
                "    var message = JSON.parse(event.data);\n" +
                "    if(message.command === \"AwaitingAppApproval\") \n" +
                "    {\n" +
                "        MitIDActivityJSI.performAppSwitch();\n" +
                "    }\n" +
                "}\n" +
                "\n" +
                "if (window.addEventListener) \n" +
                "{\n" +
                "    window.addEventListener(\"message\", onMitIDMessage);\n" +
                "}\n" +
                "else if (window.attachEvent) \n" +
                "{\n" +
                "    window.attachEvent(\"onmessage\", onMitIDMessage); \n" +
                "}console.log(\"registered eventhandlers\");"
    }

    private inner class JsBridge {
        /**
         * Called from page script on a WebView thread, not the main thread.
         */
        @JavascriptInterface
        fun performAppSwitch()
        {
            launchMitIdApp()
        }
    }

    /**
     * Releases the back press blocker when leaving this Fragment.
     */
    override fun onPause() {
        // The blocker is installed only while this fragment is resumed. It is removed before
        // super.onPause so that back presses stop reaching this fragment.
        baseActivity?.setBackPressBlocker(null)
        super.onPause()
    }

    /**
     * Installs a back press blocker that handles the back press in this fragment.
     */
    override fun onResume() {
        super.onResume()
        baseActivity?.setBackPressBlocker { onBackPressedFromHost() }
    }

    /**
     * Calls parent method, setupToolbar, setTitle, setupWebView and reads if in Verificaiton mode
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupToolbar()
        binding.toolbarLayout.toolbar.title = Translation.loginproviders.mitidTitle
        setupWebView()
        // The argument defaults to false when it is absent or there are no arguments.
        presenter.setVerificationRequested(arguments?.getBoolean("REQUEST_VERIFICATION") ?: false)
        setupErrorRetry()

    }
    //endregion

    //region Functions
    override fun openUrl(url: String) {

    }

    override fun loginWithTicket(ticket: String) {
        val intent = Intent()
        // The ticket is returned to the caller under this extra key with RESULT_OK, and the
        // activity then closes.
        intent.putExtra("REQUEST_VERIFICATION_DATA_MITID", ticket)

        baseActivity?.setResult(Activity.RESULT_OK, intent)
        baseActivity?.finish()
    }

    private fun setupErrorRetry() {
        binding.webViewErrorRetryBtn.setOnClickListener {
            onRetryClick(it)
        }
    }

    private fun revealWebView() {
        if (binding.webView.visibility == View.GONE) {
            binding.webView.fadeIn()
        }
    }

    private fun onRetryClick(view: View) {
        // The panel fades out over 400 ms before the reload starts.
        binding.webViewErrorCl.animate()
            .alpha(0f)
            .setDuration(400)
            .withEndAction {
                retryAfterError()
            }
            .start()
    }

    private fun retryAfterError() {
        // The flag is cleared before reload so that the next onPageFinished can reveal the web
        // view. Alpha is reset because the fade left the panel at 0.
        webViewFailed = false
        binding.webViewErrorCl.visibility = View.GONE
        binding.webViewErrorCl.alpha = 1f
        binding.webView.reload()
    }

    //endregion


}
