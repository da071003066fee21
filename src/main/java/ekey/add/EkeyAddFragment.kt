/*
 * Shows a screen of three rows, each of which opens a detail screen for one category, and sets up
 * the shared activity toolbar for that screen. When the view is created, the presenter is told
 * first, then the toolbar is set, then the click handlers are attached. Each click builds an
 * EkeyDetailFragment with the chosen category in its arguments and adds it to the activity's
 * container.
 */
package ekey.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.ResDrawable
import app.di.ResourceIds
import app.ui.binding.LinearSectionBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailCategory
import dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailFragment

class EkeyAddFragment : EkeyBaseFragment(), MessageView {

    /**
     * Must be assigned before onViewCreated runs, or reading it throws.
     */
    lateinit var presenter: EkeyAddPresenter

    private var _binding: LinearSectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: LinearSectionBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LinearSectionBinding.inflateInto(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated(this)

        setupToolbar()

        // Rows map out of order: first to PIN, second to LOGIN, third to NOTE.
        binding.thirdSection.setOnClickListener{
            openCategory(EkeyDetailCategory.NOTE)
        }

        binding.firstSection.setOnClickListener{
            openCategory(EkeyDetailCategory.PIN)
        }

        binding.secondSection.setOnClickListener{
            openCategory(EkeyDetailCategory.LOGIN)
        }

    }

    private fun setupToolbar() {
        // If there is no base activity or no toolbar, the toolbar is left untouched.
        getBaseActivity()?.let { activity ->
            activity.toolbar?.let { toolbar ->
                toolbar.menu?.clear()
                toolbar.title = Translation.ekey.addItemTopBarTitle
                toolbar.setNavigationIcon(ResDrawable.DRAWABLE_BACK)
                toolbar.setNavigationOnClickListener {
                    this@EkeyAddFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun openCategory(category: EkeyDetailCategory){
        val fragment = EkeyDetailFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("category", category)
        }
        getBaseActivity()?.addFragment(ResourceIds.resourceIdContainer, fragment, true)
    }

}
