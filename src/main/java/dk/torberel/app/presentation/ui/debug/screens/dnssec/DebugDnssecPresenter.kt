/*
 * Keeps an editable list of host names for DNSSEC checks, seeded from a fixed default list, and
 * pushes the whole list to the view after every change. A test runs on the IO dispatcher in the
 * view's lifecycle scope, resolves through the Google DNS resolver and reports a text verdict for
 * that host. selectedUrls is the only state shared between the methods, and every list action goes
 * through it.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec

import androidx.lifecycle.lifecycleScope
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import providers.GoogleDnsResolver
import resolver.ResolverApi

class DebugDnssecPresenter : BasePresenterImpl<DnssecView>(), DnssecPresenter {

    private val defaultUrls = listOf(
        "demo-mobile-api-se.internal.mailbox.example",
        "demo-oauth-se.internal.mailbox.example",
        "demo-m.mailbox-se.example",
        "mobile-api-se.mailbox.example",
        "oauth-se.mailbox.example",
        "m.mailbox-se.example",
        "demo-mobile-api-no.internal.mailbox.example",
        "demo-oauth-no.internal.mailbox.example",
        "demo-m.mailbox-no.example",
        "mobile-api-no.mailbox.example",
        "oauth-no.mailbox.example",
        "m.mailbox-no.example",
        "demo-mobile-api-dk.internal.mailbox.example",
        "demo-oauth-dk.internal.mailbox.example",
        "demo-m.mailbox-dk.example",
        "mobile-api-dk.mailbox.example",
        "oauth-dk.mailbox.example",
        "m.mailbox-dk.example",
        "mailbox.example"
    )

    /**
     * Passed by reference to the view on each refresh; the adapter copies it into its own list.
     */
    private val selectedUrls = arrayListOf<String>()

    /**
     * Maps true to "Success", false to "false" and null to "Unknown", so for example null gives
     * "The result was: Unknown".
     */
    private fun describeResult(res: Boolean?): String {
        val v = res?.let {
            if (it) "Success" else "false"
        } ?: "Unknown"

        return "The result was: $v"
    }

    private fun showDnsSecResult(url: String, result: String) {
        runWithView { view ->
            view.showResult(url, result)
        }
    }

    private fun showList() {
        runWithView { view ->
            view.showUrls(selectedUrls)
        }
    }

    private fun testDNSSecUrl(url: String) {
        // If no view is attached, the safe calls skip the launch and nothing runs. Any exception
        // while resolving is caught and reported as the Unknown verdict.
        view?.lifecycleScope?.launch(Dispatchers.IO) {
            try {
                val dnssec = ResolverApi.resolve(url, GoogleDnsResolver::class.java)
                showDnsSecResult(url, describeResult(dnssec.isSecure()))
            } catch (e: Exception) {
                showDnsSecResult(url, describeResult(null))
            }
        }
    }

    override fun addUrl(url: String) {
        // Duplicates are allowed, and removeUrl then drops only the first matching entry.
        selectedUrls.add(url)
        showList()
    }

    override fun loadUrls() {
        resetUrls()
    }

    override fun testUrl(url: String) {
        testDNSSecUrl(url)
    }

    override fun clearUrls() {
        selectedUrls.clear()
        showList()
    }

    override fun resetUrls() {
        selectedUrls.clear()
        selectedUrls.addAll(defaultUrls)
        showList()
    }

    override fun removeUrl(url: String) {
        selectedUrls.remove(url)
        showList()
    }
}
