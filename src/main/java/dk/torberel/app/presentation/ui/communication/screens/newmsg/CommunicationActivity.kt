/*
 * Activity that shows the new-message fragment under a toolbar and hands itself to an injected
 * presenter once the layout is set. Senders chosen on a launched selection screen are passed back
 * to that fragment.
 */
package dk.torberel.app.presentation.ui.communication.screens.newmsg

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.binding.ToolbarTabsBinding
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageFragment
import resources.ViewIds

class CommunicationActivity : NewMessageScreenBaseActivity(), MessageView {
    private lateinit var binding: ToolbarTabsBinding

    /**
     * Never assigned in this class, so it must be set before onCreate reaches onViewCreated;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var presenter: CommunicationPresenter
    private val selectedSendersComponent = NewMessageFragment()

    // Reads the selected senders from the nested result bundle; anything missing or unreadable yields an empty list
    val senderSelectionLauncher = registerForActivityResult(StartActivityForResult()) {
        val selectedSenders = try {
            it.data?.extras?.get("selectedSenderData")?.let { data ->
                val bundle = data as? Bundle
                val result = bundle?.get("senderSelectedDone")
                result as? List<ContactPointWithSenderSubjectHiearchy>
            }
        } catch (e: Exception) {
            null
        } ?: emptyList()
        // Reached for every result, including cancelled ones, so the fragment always receives a
        // list, possibly empty.
        selectedSendersComponent.onSendersSelected(selectedSenders)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        addFragment(ViewIds.fragmentContainer, selectedSendersComponent, false)

        presenter.onViewCreated(this)
    }

    companion object
}
