/*
 * Hosts the sender-selection flow. It starts with a host fragment in the shared container, and it
 * can push a sender-type list or a sender-subject list on top, each given its choice through
 * fragment arguments. The starting list of contact points travels in the launching intent as a
 * nested bundle: createIntent writes it and selectedSenders reads it back. onCreate must inflate
 * the binding before configureToolbar can be used, and it marks the result as canceled before
 * attaching itself to the presenter.
 */
package dk.torberel.app.presentation.ui.communication.screens.selectsender

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di.ResDrawable
import app.di.ResourceIds
import app.ui.binding.ToolbarTabsBinding
import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.torberel.app.network.ngdp.models.SenderType
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderFragment
import dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectFragment
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenter
import fragments.SelectSenderHostFragment
import java.io.Serializable
import javax.inject.Inject

class SelectSenderActivity : SelectSenderScreenBaseActivity(), MessageView {

    companion object {
        /**
         * The list goes into an inner Bundle under "selectedSenders", and that Bundle is stored as
         * the "test2" extra, the same two keys that selectedSenders reads. The cast needs the
         * list's runtime class to be Serializable, or it throws ClassCastException.
         */
        fun createIntent(context: Context, data: List<ContactPoint>): Intent {
            val intent = Intent(context, SelectSenderActivity::class.java)

            val intentBundle = Bundle()

            intentBundle.putSerializable("selectedSenders", data as Serializable)

            intent.putExtra("test2", intentBundle)

            return intent
        }
    }

    private lateinit var binding: ToolbarTabsBinding

    @Inject
    lateinit var presenter: CommunicationPresenter

    val selectedSenders : List<ContactPoint>
        get(){
            // Recomputed from the intent on every access. A missing extra, a missing inner bundle
            // or a value of another type all yield an empty list.
            return (intent.extras?.get("test2") as? Bundle)?.get("selectedSenders") as? List<ContactPoint> ?: listOf()
        }

    fun configureToolbar() {
        binding.toolbar.setNavigationIcon(ResDrawable.NAVIGATION_ICON)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        addFragment(ResourceIds.fragmentContainer, SelectSenderHostFragment(), false)
        // Callers see RESULT_CANCELED unless a later setResult call replaces it.
        setResult(Activity.RESULT_CANCELED)

        presenter.onViewCreated(this)
    }

    fun showSenderTypeList(type: SenderType) {
        val args = Bundle().apply {
            putString("senderType", type.toString())
        }

        val fragment = SelectSenderFragment().apply { arguments = args }
        addFragment(ResourceIds.fragmentContainer, fragment, true)
    }

    fun showSenderSubjects(id: String) {
        val args = Bundle().apply {
            putString("senderSelected", id)
        }

        val fragment = SelectSenderSubjectFragment().apply { arguments = args }
        addFragment(ResourceIds.fragmentContainer, fragment, true)
    }

}
