package dk.torberel.app.presentation.ui.mail.message.components.viewers.html

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import dk.torberel.app.presentation.base.FragmentCallbacks
import files.getFile
import java.io.File

/**
 * The viewer of an HTML message or attachment: a web view of the "URI" argument, or of the file
 * (a path) that the message's opening saved in the cache.
 */
class HtmlViewerFragment : HtmlViewerInjectingFragment(), HtmlViewComponent, FragmentCallbacks
{
    lateinit var presenter: HtmlViewPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.setup(arguments?.getString("URI"))
    }

    override fun loadFile(filename: String)
    {
        val file = File(filename)
        (view as WebView).loadDataWithBaseURL(file.parentFile?.toURI().toString(), file.readText(), "text/html", "UTF-8", null)
    }

    override fun loadUri(uriString: String)
    {
        // a path or a file: or content: uri is read as a file, a web address is loaded
        if (Uri.parse(uriString).scheme?.startsWith("http") == true) (view as WebView).loadUrl(uriString)
        else loadFile(getFile(requireContext(), uriString).path)
    }
}
