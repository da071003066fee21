package dk.torberel.app.presentation.ui.mail.message.components.detail.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.torberel.app.R
import dk.torberel.app.domain.models.message.Message

/**
 * The head of a message's drawer: the title ("title" argument, else the message's subject), the
 * sender, a divider ("showdivider" or "show_divider") and a close button that asks the host
 * ([ListenerModel]) to close the viewer; the close button shows while the drawer is expanded.
 */
class HeaderFragment : HiltHeaderFragment(), HeaderView
{
    /** The host of the header, closing its viewer when asked. */
    interface ListenerModel
    {
        fun onCloseRequested()
    }

    lateinit var model: HeaderModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.header_component, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        view.findViewById<View>(R.id.header_divider).visibility =
            if (args?.getBoolean("showdivider") == true || args?.getBoolean("show_divider") == true) View.VISIBLE else View.GONE
        args?.getString("title")?.let { view.findViewById<TextView>(R.id.header_title).text = it }
        view.findViewById<View>(R.id.header_close).setOnClickListener { (activity as? ListenerModel)?.onCloseRequested() }
        model.attachView(this)
    }

    override fun showMessage(message: Message)
    {
        val view = view ?: return
        if (arguments?.getString("title") == null) view.findViewById<TextView>(R.id.header_title).text = message.msgTitle
        view.findViewById<TextView>(R.id.header_sender).text = message.msgSenderName
    }

    /** The drawer's state ([BottomSheetBehavior] STATE_*), as the host reports it. */
    fun onStateChanged(state: Int)
    {
        view?.findViewById<View>(R.id.header_close)?.visibility =
            if (state == BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
    }
}
