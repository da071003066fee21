/*
 * Hosts a web page for adding a card to storebox. The activity reads a Link from its intent, keyed
 * by the Link class's simple name, and adds a fragment that carries the same Link as an argument
 * under the same key. The fragment loads the link's URL into its web view and watches each
 * navigation. A URL starting with the success scheme finishes the host activity, while one
 * starting with the error scheme shows an error marked to close the view. The activity finishes
 * itself whenever its back stack becomes empty.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.shared.Link
import app.presentation.common.putParcelableArgument
import logging.Logger

class StoreboxAddCardActivity : StoreboxAddCardComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_storebox_add_card)

        // Checked on each back stack change, so popping the last entry closes the activity.
        supportFragmentManager.addOnBackStackChangedListener {
            finishIfRootFragment()
        }


        intent?.let {
            val link = IntentCompat.getParcelableExtra(it, Link::class.java.simpleName, Link::class.java)
            // With no Link extra, no fragment is added and the activity shows only its layout.
            link?.let {
                addFragment(
                    R.id.fragment_container,
                    StoreboxAddCardFragment().putParcelableArgument(Link::class.java.simpleName, link)
                )
            }
        }
    }

    private fun finishIfRootFragment() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            // Guards against calling finish on an activity that is already destroyed.
            if (!isDestroyed) {
                finish()
            }
        }
    }


    class StoreboxAddCardFragment : StoreboxAddCardComponentFragment() {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            arguments?.let {
                val link = BundleCompat.getParcelable(it, Link::class.java.simpleName, Link::class.java)
                link?.let { theLink ->
                    theLink.url?.let { url ->
                        binding.webView.loadUrl(url)
                    }
                }
            }

            setupToolbar()
        }

        private fun setupToolbar() {
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back).also {
                binding.toolbar.toolbar.setNavigationOnClickListener { navigateBack(it) }
            }
            binding.toolbar.toolbar.setTitle(Translation.channelsettingsstoreboxadditions.addCardTitle)
        }

        private fun navigateBack(view: View) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            Logger.i("URL override: $url")

            url?.let {
                if (url.startsWith("exampleapp://success")) {
                    hostActivity()?.finish()
                }

                if (url.startsWith("exampleapp://error")) {
                    showError(ViewError().apply { shouldCloseView = true })
                }
            }

            // The result is false for every URL, the matched ones included.
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {}
    }
}
