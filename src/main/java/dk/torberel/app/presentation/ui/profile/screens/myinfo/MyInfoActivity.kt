/*
 * Hosts the my-info screen. It inflates its layout, attaches itself to the injected presenter and
 * copies the optional channel parcelable from the launching intent into a new MyInfoFragment
 * installed as root. A back-stack listener then closes the activity when the stack empties.
 */
package dk.torberel.app.presentation.ui.profile.screens.myinfo

import android.os.Bundle
import androidx.core.os.BundleCompat
import databinding.ActivityMyInfoBinding
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoFragment
import javax.inject.Inject
import app.di.ResourceIds

class MyInfoActivity : BaseMyInfoActivity(), MessageView
{
    @Inject
    lateinit var presenter: MyInfoPresenter
    private lateinit var binding: ActivityMyInfoBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(getToolbar())
        presenter.onViewCreated(this)
        val arguments = this.intent?.extras
        // channel is null when the intent has no extras or no Channel under the channel key, and
        // that null is still passed on to the fragment.
        val channel = arguments?.let { BundleCompat.getParcelable(it, "channel", Channel::class.java) }
        val fragment = MyInfoFragment()
        val bundle = Bundle()
        bundle.putParcelable("channel", channel)
        fragment.arguments = bundle
        setRootFragment(ResourceIds.fragmentContainer, fragment)
        // Close the screen once the last fragment has been popped
        supportFragmentManager.addOnBackStackChangedListener {
            // The isDestroyed check skips calling finish on an activity that is already torn down.
            if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed)
            {
                finish()
            }
        }
    }
}
