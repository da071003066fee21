/*
 * Hosts the delete-account flow. After inflating its layout, it attaches itself to the injected
 * presenter, sets up a toolbar with the up button shown and installs the message fragment as root.
 * The back action and the toolbar home button both just finish the activity.
 */
package dk.torberel.app.presentation.ui.profile.screens.deleteuser

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import databinding.ActivityDeleteUserBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import javax.inject.Inject
import app.profile.deleteuser.DeleteUserMsgFragment
import app.di.ResourceIds

class DeleteUserActivity : BaseDeleteUserActivity(), MessageView
{
    @Inject
    lateinit var presenter: DeleteUserPresenter
    private lateinit var binding: ActivityDeleteUserBinding

    override fun onBackPressed()
    {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onViewCreated(this)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The verifiedUser intent extra defaults to true when the caller did not set it.
        setRootFragment(
            ResourceIds.fragmentContainer,
            DeleteUserMsgFragment.Factory.newInstance(intent.getBooleanExtra("verifiedUser", true)))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        val toolbar = getToolbar()
        // The title is set from Translation each time the options menu is created.
        toolbar?.title = Translation.profile.deleteAccountBtn
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == android.R.id.home)
        {
            finish()
            return true
        }
        // Other menu items are reported as unhandled without consulting the superclass.
        return false
    }

    companion object
}
