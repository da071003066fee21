/*
 * Hosts the channel overview fragment in its container under a toolbar titled with the channels
 * translation, and closes itself once its fragment back stack is emptied. The injected presenter
 * receives this activity as its view right after the layout is set.
 */
package dk.torberel.app.presentation.ui.channels.screens.overview

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.di.ResourceIds
import dk.torberel.app.databinding.ChannelOverviewBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseActivity
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewFragment
import javax.inject.Inject

class ChannelOverviewActivity : ChannelOverviewBaseActivity(), MessageView
{
    @Inject
    lateinit var presenter: ChannelOverviewPresenter

    // Obtained through BaseActivity.FragmentLazy, keyed by the fragment class's simple name and
    // built by createFragment when needed.
    private val fragment: ChannelOverviewFragment by BaseActivity.FragmentLazy(supportFragmentManager, ChannelOverviewFragment::class.simpleName!!, this::createFragment)

    private lateinit var binding: ChannelOverviewBinding

    private fun createFragment(): ChannelOverviewFragment {
        return ChannelOverviewFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ChannelOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onViewCreated(this)

        setupToolbar()
        // Registered before the fragment is shown, so any later pop that leaves no entries ends
        // the activity.
        supportFragmentManager.addOnBackStackChangedListener {
            closeIfNoBackStack()
        }
        showFragment(ResourceIds.FRAGMENT_CONTAINER, fragment)
    }

    private fun closeIfNoBackStack()
    {
        // The isDestroyed check keeps finish from being called on an activity already torn down.
        if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed)
        {
            finish()
        }
    }

    private fun setupToolbar() 
    {
        val toolbar = binding.root.findViewById<Toolbar>(ResourceIds.TOOLBAR)
        toolbar.title = Translation.channels.title
    }

}
