package dk.torberel.app.presentation.ui.mail.message.components.viewers.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import dk.torberel.app.presentation.base.FragmentCallbacks
import files.getFile
import java.io.File
import android.widget.TextView as TextLabel

/**
 * The viewer of a plain-text message or attachment: the text of the "URI" argument, or of the file
 * (a path) that the message's opening saved in the cache.
 */
class TextViewerFragment : TextViewerInjectingFragment(), TextView, FragmentCallbacks
{
    lateinit var presenter: TextViewPresenter

    private val textView: TextLabel get() = (view as ScrollView).getChildAt(0) as TextLabel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply { addView(TextLabel(inflater.context).apply { setTextIsSelectable(true) }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.setup(arguments?.getString("URI"))
    }

    override fun openFile(filename: String)
    {
        textView.text = File(filename).readText()
    }

    override fun openUri(uriString: String)
    {
        openFile(getFile(requireContext(), uriString).path)
    }
}
