/*
 * Shows the activity log in a fragment placed in the layout's fragment container, with the header
 * toolbar acting as the action bar. onCreate adds the log fragment and then sets up the toolbar.
 * The toolbar's up button is passed to the back dispatcher, and a back press finishes the
 * activity.
 */
package dk.torberel.app.presentation.ui.activitylog.screens

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import databinding.ActivityLogBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.ui.activitylog.component.NgdpActivityLogFragment
import app.di.LayoutIds
import app.di.ResourceIds

class NgdpActivityLogActivity : ActivityLogScreenBaseActivity(LayoutIds.ACTIVITY_LOG)
{
    companion object

    /**
     * Bound to the content view on first access. NONE skips locking because only main-thread lifecycle callbacks
     * use it.
     */
    private val binding: ActivityLogBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityLogBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun configureActionBar()
    {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(Translation.accessibility.navigateBackButton)
    }

    private fun initToolbar()
    {
        setSupportActionBar(binding.header.toolbar)
        configureActionBar()
    }

    override fun onBackPressed() = finish()

    override fun onCreate(savedInstanceState: Bundle?) = let {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) // ensure loaded once
        {
            addFragmentOnTop(
                ResourceIds.FRAGMENT_CONTAINER,
                NgdpActivityLogFragment.newInstance()
            )
        }
        // The binding is resolved here on first access, from the first child of the content frame
        // at that moment.
        initToolbar()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean = if(item.itemId == android.R.id.home) {
        onBackPressedDispatcher.onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }
}
