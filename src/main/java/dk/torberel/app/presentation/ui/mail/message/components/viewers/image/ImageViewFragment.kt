/*
 * Shows an image attachment by wrapping it in a small HTML page inside a WebView. Once its view
 * exists, the fragment passes itself to the presenter and calls setup with the optional "URI"
 * argument, and the presenter calls back loadUri or loadFile. loadUri resolves the URI to a local
 * file and forwards its path to loadFile, or shows a blocking error dialog whose OK button
 * navigates back.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.image

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentImageviewComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.ngdp.NgdpPerformanceEvent
import dk.torberel.app.presentation.base.FragmentCallbacks
import extensions.resetWebView
import files.UriFileHelper
import java.io.File
import logging.Logger
import app.viewbinding.viewBinding

class ImageViewFragment : ImageViewerInjectingFragment(R.layout.fragment_imageview_component), ImageViewComponent, FragmentCallbacks
{
    lateinit var presenter: ImageViewPresenter
    private val binding: FragmentImageviewComponentBinding by viewBinding(FragmentImageviewComponentBinding::bind)

    override fun onResume()
    {
        super.onResume()
        baseActivity?.apply {
            // Both measurements are logged on every resume, not only the first one.
            logPerformanceEvent(false, NgdpPerformanceEvent.MESSAGE_OPEN_MEASUREMENT)
            logPerformanceEvent(false, NgdpPerformanceEvent.ATTACHMENT_OPEN_MEASUREMENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets this view before setup is called below, because setup answers by
        // calling loadUri or loadFile on it.
        presenter.onViewCreated(this)

        // Wide viewport with overview mode fits the page to the screen width, and pinch zoom stays
        // on without on-screen zoom buttons.
        binding.webView.settings.let {
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.builtInZoomControls = true
            it.displayZoomControls = false
            it.allowFileAccess = true
        }

        // Plain let rather than ?.let, so a missing argument reaches setup as null, and the
        // presenter then falls back to the app state's file name.
        arguments?.getString("URI").let { presenter.setup(it) }
    }

    private fun buildRotationStyle(rotate: Int): String
    {
        // A zero rotation adds no CSS; for example, 90 yields "transform: rotate(90deg);".
        if (rotate == 0) return ""
        return "transform: rotate(${rotate}deg);"
    }

    override fun clearWebView()
    {
        val webView = binding.webView
        context?.let { webView.resetWebView(it) }
    }

    override fun loadFile(filename: String)
    {
        Logger.debug("Attempting to open $filename, rotate: ${0}")
        // object-fit: contain fits the whole image inside the full-size page and keeps its aspect
        // ratio.
        val html = """
                <html>
                <head>
                <style>
                html, body {
                    margin: 0;
                    width: 100%;
                    height: 100%;
                }
                img {
                    width: 100%;
                    height: 100%;
                    object-fit: contain;
                    ${buildRotationStyle(0)}
                }
                </style>
                </head>
                <body>
                <img src="file://$filename"/>
                </body>
                </html>
                """.trimIndent()
        binding.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "")
    }

    override fun loadUri(uri: String)
    {
        // If the fragment has no activity, nothing is loaded and no error is shown.
        activity?.let {
            val file: File? = UriFileHelper.resolveFile(it, uri)
            if (file == null)
            {   // the URI could not be resolved to a file
                showOpenError()
                return
            }
            loadFile(file.path)
        }

    }

    private fun showOpenError()
    {
        activity?.let {
            // The dialog cannot be cancelled, so the user must press OK, which leads to
            // onErrorDialogDismissed.
            MaterialAlertDialogBuilder(it)
                .setTitle(Translation.error.attachmentErrorTitle)
                .setMessage(Translation.error.attachmentOpenErrorText)
                .setPositiveButton(Translation.defaultSection.ok, this::onErrorDialogDismissed)
                .setCancelable(false)
                .show()
        }
    }

    private fun onErrorDialogDismissed(@Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int)
    {
        // Dispatches a back press through the activity, as if the user had pressed back.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
