package dk.torberel.app.presentation.ui.mail.message.screens.opening

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.mail.opening.PromulgationDialogFragment
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity

/**
 * Opens a message through its opening checks (receipt, private sender, recalled, quarantine,
 * protected, promulgation): the state runs the checks and shows a step here when the server asks
 * for one; when the message is open (the app state's current message) it starts the message
 * screen and closes.
 */
class MessageOpeningActivity : MessageOpeningInjectingActivity(), OpeningMessageView {

    lateinit var state: MessageOpeningState2

    lateinit var appState: AppStateManager

    companion object {
        fun createIntent(context: Context, message: Message, hasActionDrawerBeenShown: Boolean = false): Intent =
            Intent(context, MessageOpeningActivity::class.java)
                .putExtra(Message::class.java.simpleName, message)
                .putExtra("hasActionDrawerBeenShown", hasActionDrawerBeenShown)

        // The folders screen's form: a shared user's message is opened like any other
        fun createIntent(context: Context, message: Message, userId: String?): Intent = createIntent(context, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val message = intent.getParcelableExtra<Message>(Message::class.java.simpleName) ?: return finish()
        state.attachView(this)
        if (savedInstanceState == null) state.openMessage(message, intent.getStringExtra("userId") ?: "", false)
    }

    override fun finish()
    {
        if (!isFinishing && appState.state?.currentMessage != null) startActivity(MessageActivity.createIntent(this))
        super.finish()
    }

    override fun setLoading(loading: Boolean) {}

    // its OK acknowledges the notice, and the opening goes on
    override fun showPromulgation(type: PromulgationType) {
        PromulgationDialogFragment.newInstance(type, true).show(supportFragmentManager, "Promulgation")
    }

    override fun setOpeningFragment(cls: Class<out BaseFragment>, voluntaryReceipt: Boolean) {
        val fragment = cls.getDeclaredConstructor().newInstance()
        fragment.arguments = Bundle().apply { putBoolean("voluntaryReceipt", voluntaryReceipt) }
        setRootFragment(android.R.id.content, fragment, addToBackStack = false)
    }

    override fun loginWithProvider(loginProviderId: String, msg: Message) {
        showError(dk.torberel.app.domain.models.local.ViewError(shouldCloseView = true))
    }
}
