/*
 * Screen for writing a new message: it inflates the layout, hands itself to the presenter once the
 * view exists, and forwards user actions to the presenter. These actions are the send menu item,
 * taps on the sender button or row, and chip close icons. The presenter answers through
 * NewMessageView to draw sender chips, open the sender picker through the host
 * CommunicationActivity's launcher, or finish the activity. presenter is lateinit and must be
 * assigned before onViewCreated, or the first access throws.
 */
package dk.torberel.app.presentation.ui.communication.components.newmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import app.ui.binding.FragmentCommunicationNewmsgBinding
import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationActivity
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity
import dk.torberel.app.R
import app.viewbinding.viewBinding

class NewMessageFragment : NewMessageBaseFragment(), NewMessageView
{
    lateinit var presenter: NewMessagePresenterContract

    // Bound to the inflated root, so it is usable only from onViewCreated onward.
    private val viewBinding by viewBinding(FragmentCommunicationNewmsgBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_communication_newmsg, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        // Without this, onCreateOptionsMenu is not called, and neither the send item nor the
        // toolbar setup would appear.
        setHasOptionsMenu(true)
        setUpClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_new_message, menu)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when(item.itemId)
        {
            R.id.action_send -> {
                // Either text may be null; the presenter receives them unchanged.
                presenter.sendMessage(viewBinding.subjectEditText.text?.toString(), viewBinding.bodyEditText.text?.toString())
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    // The list replaces the presenter's whole selection and is redrawn as chips.
    fun onSendersSelected(data: List<ContactPoint>)
    {
        presenter.updateSelectedSenders(data)
    }

    private fun setUpClickListeners()
    {
        // Consumes clicks without any action
        viewBinding.clickCatcher.setOnClickListener {  }
        viewBinding.selectSenderButton.setOnClickListener { presenter.selectSender() }
        viewBinding.selectSenderRow.setOnClickListener { presenter.selectSender() }
    }

    private fun setupToolbar()
    {
        baseActivity?.toolbar?.setNavigationIcon(R.drawable.ic_close)
        baseActivity?.toolbar?.setNavigationOnClickListener { baseActivity?.finish() }
        baseActivity?.toolbar?.title = "_Ny besked"
    }

    ////////////////////////////////////////////////////////////////////////////////
    // NewMessageView
    ////////////////////////////////////////////////////////////////////////////////
    override fun showContactPoints(data: List<ContactPoint>)
    {
        // Chips are appended to whatever the group already holds; the group is not cleared first.
        for (contactPoint in data)
        {
            val chip = Chip(requireContext())
            chip.text = contactPoint.name
            chip.isCloseIconVisible = true
            // Removes the contact point from the presenter and the chip from the group, keeping
            // both in step; the presenter does not redraw on removal.
            chip.setOnCloseIconClickListener {
                presenter.removeContactPoint(contactPoint)
                viewBinding.chipGroup.removeView(chip)
            }
            viewBinding.chipGroup.addView(chip)
        }
    }

    override fun close()
    {
        baseActivity?.finish()
    }

    // The safe cast means nothing opens when the host is not a CommunicationActivity.
    override fun openSenderSelection(data: List<ContactPoint>)
    {
        (baseActivity as? CommunicationActivity)?.senderSelectionLauncher?.launch(
            SelectSenderActivity.createIntent(requireContext(), data))
    }
}
