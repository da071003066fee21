/*
 * Shows a message's signing status with a button that starts signing. Once the view exists, the
 * presenter is attached and a Message read from the fragment arguments is bound. showMessage can
 * bind a different message later. A click goes to the presenter, which calls back openSignActivity
 * to start SignActivity with the message passed as an extra.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bundles.BundleValues
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentSignButtonComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivity
import javax.inject.Inject
import app.viewbinding.viewBinding

class SignButtonFragment : SignActionFragment(), SignButtonView
{
    private val binding by viewBinding(FragmentSignButtonComponentBinding::bind)

    @Inject lateinit
    var presenter: SignButtonPresenter

    private fun bindMessage(msg: Message)
    {
        // Only Torberel messages fill the texts and the button. An NGDP message keeps the layout
        // as it was inflated, and any other subtype throws.
        when (msg)
        {
            is Message.TorberelMessage -> bindTorberelSign(msg)
            is Message.NgdpMessage -> bindNgdpSign(msg)
            else -> throw NoWhenBranchMatchedException()
        }

        // The listener is set for every message type, even when the status has disabled the
        // button; a disabled button receives no clicks.
        binding.button.setOnClickListener {
            onSignClicked(msg = msg, view = it)
        }
    }

    private fun onSignClicked(msg: Message, view: View)
    {
        presenter.sign(msg)
    }

    private fun bindNgdpSign(msg: Message.NgdpMessage)
    {

    }

    private fun bindTorberelSign(msg: Message.TorberelMessage)
    {
        // With no sign data the whole block is skipped, so the texts and enabled states stay as
        // they were.
        msg.sign?.let { sign ->
            binding.secondText.text = Translation.message.signLabel
            binding.firstText.text = sign.status.text
            // Only type 2 leaves all three views enabled; type 1, type 3 and any other value
            // disable them. For example, type 3 shows the signed label on a disabled button.
            var isVisibleAndEnabled = true
            when (sign.status.type)
            {
                1 ->
                { // no action
                    isVisibleAndEnabled = false
                }
                2 ->
                { // sign action
                    // Falls back to the translated sign label when the status has no title.
                    binding.button.text = sign.status.title ?: Translation.message.sign
                }
                3 ->
                {
                    binding.button.text = Translation.message.signed
                    isVisibleAndEnabled = false
                }
                else ->
                {
                    isVisibleAndEnabled = false
                }
            }

            binding.secondText.isEnabled = isVisibleAndEnabled
            binding.firstText.isEnabled = isVisibleAndEnabled
            binding.button.isEnabled = isVisibleAndEnabled
        }
    }

    override fun openSignActivity(msg: Message)
    {
        // The extra key is the class's simple name, the same key onViewCreated uses to read the
        // message from the arguments.
        val intent = Intent(context, SignActivity::class.java).putExtra(Message::class.java.simpleName, msg)
        startActivityForResult(intent, 2993)
    }

    fun showMessage(message: Message)
    {
        bindMessage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_sign_button_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the message is bound, so any click after binding
        // reaches a presenter that already has its view.
        presenter.onViewCreated(this)
        arguments?.let {
            // A missing argument bundle or missing message leaves the component unbound and
            // without a click listener.
            BundleValues.read(it, Message::class.java.simpleName, Message::class.java)?.let {
                bindMessage(it)
            }
        }
    }
}
