/*
 * Shows a legal document, either the terms or the privacy statement, in a web view. newInstance
 * puts the sub-path and the terms flag into the arguments, and onCreate reads them back.
 * onViewCreated attaches the presenter and passes it the sub-path. The presenter then answers
 * through showUrl, which loads the address in the device's NStack language. The binding exists
 * only between onCreateView and onDestroyView.
 */
package dk.torberel.app.presentation.ui.profile.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentLegalDocumentBinding
import dk.torberel.app.domain.models.Translation
import dk.taltaren.nstack.kotlin.NStack
import extensions.loadLocalized
import javax.inject.Inject

class LegalDocumentFragment : ProfileComponentHiltBase(), PrivacyView
{
    @Inject
    lateinit var presenter: PrivacyPresenterContract

    private var binding: FragmentLegalDocumentBinding? = null
    // Throws if it is read while binding is null, which is before onCreateView or after
    // onDestroyView.
    private val getBinding: FragmentLegalDocumentBinding get() = binding!!
    private var url: String? = null
    private var isTerms = false

    companion object
    {
        fun newInstance(subUrl: String, isTerms: Boolean): LegalDocumentFragment
        {
            val fragment = LegalDocumentFragment()
            // onCreate overwrites this field from the arguments, and the arguments copy is the one
            // that survives when the system recreates the fragment.
            fragment.isTerms = isTerms
            val args = Bundle()
            args.putString("url", subUrl)
            args.putBoolean("isTerms", isTerms)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url")
        // If the arguments are missing, the flag is false, so the privacy statement title is
        // shown.
        isTerms = arguments?.getBoolean("isTerms", false) ?: false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        inflater.inflate(R.menu.menu_legal_document, menu)
        // Sets the title from the flag, then hides every item that is currently in the activity
        // toolbar's menu.
        baseActivity?.toolbar?.title = if (isTerms) Translation.signup.termsTitle else Translation.profile.privacyStatement
        baseActivity?.toolbar?.menu?.let {
            for (i in 0 until it.size())
            {
                it.getItem(i).isVisible = false
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = FragmentLegalDocumentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            android.R.id.home ->
            {
                // The up arrow is handled like a back press, and returning true marks the event as
                // consumed.
                activity?.onBackPressedDispatcher?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is attached before loadUrl, because the presenter answers through showUrl
        // on the attached view.
        presenter.onViewCreated(this)
        // If there is no url argument, nothing is requested and the web view stays empty.
        url?.let {
            presenter.loadUrl(it)
        }
        // Enables the onCreateOptionsMenu callback, which sets the toolbar title.
        setHasOptionsMenu(true)
    }

    override fun showUrl(urlString: String)
    {
        // use locale language
        getBinding.webView.loadLocalized(urlString, NStack.language.language)
    }
}
