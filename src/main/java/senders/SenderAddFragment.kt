package senders

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersActivity

/**
 * The "add senders" sheet, opened from the sender carousel's help button and the mail overview:
 * it tells how senders are added and, while adding is enabled, opens the sender search.
 */
class SenderAddFragment : BaseFragment(R.layout.fragment_sender_add) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.senderAddText).text = Translation.senders.addSenderText
        val button = view.findViewById<Button>(R.id.senderAddButton)
        button.text = Translation.accessibility.searchSendersButton
        button.visibility = if (addingEnabled) View.VISIBLE else View.GONE
        button.setOnClickListener {
            // The overview reloads its lists when the user comes back.
            refreshNeeded = true
            startActivity(Intent(it.context, SearchSendersActivity::class.java))
            if (fromLogin) finishActivity()
        }
    }

    companion object {
        var refreshNeeded = false
        private var addingEnabled = true
        private var fromLogin = false

        fun setAddingEnabled(enabled: Boolean) {
            addingEnabled = enabled
        }

        fun setFromLogin(value: Boolean) {
            fromLogin = value
        }
    }
}
