/*
 * Shows the saved users in a horizontal pager that ends with an add-user page, and routes taps to
 * the presenter or pushes login, signup, welcome and debug screens onto the activity's fragment
 * container. onViewCreated attaches the presenter and sets up the pager; each onResume reloads the
 * logo, refreshes providers and reloads users. The presenter answers through showUsers,
 * selectUser, setSignupCardVisible and onUserSelected. showUsers installs a fresh UserPagerAdapter
 * each time, and selectUser depends on that adapter already being set. Debug mode adds clickable
 * title texts, debug labels and long-press menus on each user page.
 */
package dk.torberel.app.presentation.ui.login.components

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import config.AccountProvider
import config.AppConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.R
import app.ui.binding.OnboardingPagerBinding
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.presentation.ui.debug.components.DebugOptionsFragment
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivity
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserHelper
import dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserFragment
import dk.torberel.app.presentation.ui.start.components.signup.NameMailComponentFragment
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import app.presentation.common.fadeIn
import javax.inject.Inject
import logging.Logger
import app.startup.WelcomeFragment
import app.viewbinding.viewBinding

class UserCarouselComponentFragment : BaseUserCarouselFragment(), UserCarouselView
{
    // Bound to the view inflated from fragment_user_carousel_component in onCreateView, so that
    // layout must carry the ids OnboardingPagerBinding expects.
    private val binding by viewBinding(OnboardingPagerBinding::bind)

    @Inject
    lateinit var presenter: UserCarouselPresenter

    @Inject
    lateinit var formatter: Formatter

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        return inflater.inflate(R.layout.fragment_user_carousel_component, container, false)
    }

    override fun onResume()
    {
        super.onResume()
        // Runs on every resume, so the user list and providers are reloaded each time the screen
        // comes back to the foreground.
        binding.image.setImageResource(appConfig.logoResId)
        presenter.refreshProviders()
        presenter.loadUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        configurePager()

        if (appConfig.isDebugMode)
        {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.setOnClickListener { onDebugClick(it) }
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setOnClickListener { onDebugUserClick(it) }
        }

        binding.card.setOnClickListener { onOperationStatusClick(it) }

        arguments?.let {
            if (it.getBoolean(ARG_SHOW_SIGNUP))
            {
                // Clearing the arguments stops the signup screen from opening again when the view
                // is recreated, e.g. on returning through the back stack.
                arguments = null
                showSignupScreen()
                // showStartContent is called only when the host is a StartActivity; other hosts
                // just get the signup fragment.
                if (activity is StartActivity)
                {
                    (activity as StartActivity?)?.showStartContent()
                }
            }
        }
    }

    override fun onUserSelected(provider: AccountProvider?)
    {
        Logger.logv("ProviderId: ${provider?.providerId}")
        // "email", "cpr" and a null provider all go to LoginChooserFragment with that id. Any
        // other provider gets a new instance of its own fragmentClass, or null if it has none.
        val fragment = when (val providerId = provider?.providerId)
        {
            "email", "cpr", null -> LoginChooserFragment.newInstance(providerId)
            else -> provider?.fragmentClass?.newInstance()
        }
        getBaseActivity()?.addFragmentOnTop(R.id.fragmentContainer, fragment, true)
    }

    private fun onDebugClick(view: View)
    {
        getBaseActivity()?.openComponentDrawer(DebugOptionsFragment::class.java)
    }

    private fun configurePager()
    {
        binding.pager.clipToPadding = false
        // Example: at density 2.75 this is 99.0, truncated to 99 px on each side; with
        // clipToPadding off, neighbouring pages show inside that padding.
        val margin = resources.displayMetrics.density * 36 // 36dp in pixels
        val padding = margin.toInt()
        binding.pager.setPadding(padding, 0, padding, 0)
        binding.pager.pageMargin = 0
        // Keeps up to ten pages on each side of the current one alive instead of recreating them
        // while swiping.
        binding.pager.offscreenPageLimit = 10
    }

    private fun onDebugUserClick(view: View)
    {
        getBaseActivity()?.startActivity(Intent(activity, DebugUserActivity::class.java))
    }

    private fun onOperationStatusClick(view: View)
    {
        showOperationStatusDialog()
    }

    override fun showUsers(users: List<Pair<User, UserSettings>>)
    {
        // Replaces any earlier adapter; selectUser reads the user list back from this adapter.
        binding.pager.adapter = UserPagerAdapter(users)

        // Without any users the welcome screen is shown instead
        if (users.isEmpty())
        {
            // The empty-users case still leaves the add-user page in the pager, since getCount is
            // users.size + 1; the presenter is told and WelcomeFragment is placed on top.
            presenter.onNoUsers()
            getBaseActivity()?.addFragmentOnTop(
                R.id.fragmentContainer,
                WelcomeFragment()
            )
        }

    }

    override fun setSignupCardVisible(show: Boolean)
    {
        if (show)
        {
            binding.card.fadeIn()
            // Showing the card also opens the operation status dialog at once, the same dialog a
            // tap on the card opens.
            showOperationStatusDialog()
        }
        else
        {
            binding.card.visibility = View.GONE
        }
    }

    // Page positions 0 to users.size - 1 are users and position users.size is the add-user page;
    // with two users, getCount is 3 and position 2 is add-user.
    inner class UserPagerAdapter(val users: List<Pair<User, UserSettings>>) :
        PagerAdapter()
    {

        override fun instantiateItem(collection: ViewGroup, position: Int): Any
        {
            val inflater = LayoutInflater.from(context)

            // The last item in the collection is an addUser page
            return if (position < users.size)
            {
                val (user, settings) = users[position]
                val layout =
                    inflater.inflate(R.layout.viewholder_user_carousel, collection, false) as ViewGroup

                if (appConfig.isDebugMode)
                {
                    // Builds one line per known fact, e.g. provider "cpr", verified and no
                    // fingerprint give "cpr\nverified\n"; if none apply, the debug view keeps its
                    // inflated state.
                    var replaceDebugText = ""
                    if (settings.lastLoginProviderId != null)
                        replaceDebugText += "${settings.lastLoginProviderId}\n"
                    if (user.verified) replaceDebugText += "verified\n"
                    if (settings.hasFingerprint) replaceDebugText += "fingerprint\n"
                    if (!replaceDebugText.isBlank())
                    {
                        layout.findViewById<TextView?>(R.id.debugInfoTv)?.let { debugView ->
                            debugView.text = replaceDebugText
                            debugView.visibility = View.VISIBLE
                        }

                    }
                }

                layout.findViewById<TextView?>(R.id.nameTv)?.text = user.name
                // The page is added to the pager's container here and returned as its own key,
                // which isViewFromObject and destroyItem rely on.
                collection.addView(layout)

                layout.findViewById<LinearLayout?>(R.id.userLl)?.let { button ->
                    button.setOnClickListener {
                        presenter.onUserSelected(
                            user
                        )
                    }

                    if (appConfig.isDebugMode)
                    {
                        // Returning true consumes the long press, so the normal click that selects
                        // the user does not also fire.
                        button.setOnLongClickListener {
                            // On debug, show the selected user debug menu
                            DebugUserHelper.setUser(user)
                            getBaseActivity()?.startActivity(
                                Intent(
                                    activity,
                                    DebugUserActivity::class.java
                                )
                            )
                            true
                        }
                    }
                }

                if (appConfig.isDebugMode)
                {
                    layout.findViewById<TextView?>(R.id.debugLabelTv)?.let {
                        it.visibility = View.VISIBLE
                    }
                }

                // Removal is only asked for here; presenter.removeUser runs only when the dialog's
                // positive button is pressed.
                layout.findViewById<ImageView?>(R.id.removeUserIv)?.setOnClickListener {
                    showRemoveUserDialog(
                        user
                    )
                }
                layout
            }
            else
            {
                val layout = inflater.inflate(R.layout.viewholder_user_carousel_add_user, collection, false) as ViewGroup
                layout.findViewById<TextView?>(R.id.nameTv)?.text = Translation.start.addNewUser
                layout.findViewById<LinearLayout?>(R.id.addUserLl)?.setOnClickListener {
                    showLoginWelcome()
                }
                collection.addView(layout)
                layout
            }
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any)
        {
            // The key returned by instantiateItem is the page view itself, so it can be removed
            // directly.
            collection.removeView(view as View)
        }

        override fun getCount(): Int = users.size + 1 // The addUser button

        override fun isViewFromObject(view: View, obj: Any): Boolean
        {
            // Identity comparison works because each page's key object is the very view that was
            // added.
            return view === obj
        }

        private fun showLoginWelcome()
        {
            getBaseActivity()?.addFragmentOnTop(R.id.fragmentContainer, NewUserFragment(), true)
        }

    }

    private fun showRemoveUserDialog(user: User)
    {
        // With no activity (fragment detached) no dialog is shown and nothing is removed.
        activity?.let { activity ->
            MaterialAlertDialogBuilder(activity)
                .setTitle(Translation.start.confimRemoveUserTitle)
                .setMessage(Translation.start.confirmRemoveUserMessage)
                .setPositiveButton(Translation.defaultSection.ok) { _, _ ->
                    presenter.removeUser(user)
                }
                .setNegativeButton(Translation.defaultSection.cancel) { _, _ ->
                    // Nothing
                }
                .show()
        }
    }

    private fun showOperationStatusDialog()
    {
        // requireContext throws if the fragment is not attached when this runs.
        MaterialAlertDialogBuilder(requireContext()).setTitle(Translation.operationStatus.title)
            .setMessage(Translation.operationStatus.message)
            .setPositiveButton(Translation.defaultSection.ok) { _, _ ->
                // Nothing
            }
            .create()
            .show()
    }

    private fun showSignupScreen()
    {
        getBaseActivity()?.addFragmentOnTop(
            R.id.fragmentContainer,
            NameMailComponentFragment(),
            true
        )
    }

    override fun selectUser(user: User)
    {
        // Select the user in the pager
        val pagerAdapter = binding.pager.adapter as UserPagerAdapter
        // Matches users with ==, so the User type's equality decides; an unknown user gives -1 and
        // the pager stays where it is.
        val index = pagerAdapter.users.indexOfFirst { it.first == user }
        if (index >= 0)
            binding.pager.setCurrentItem(index, true)
    }

    companion object
    {
        const val ITEM_SPACING = 8

        /**
         * If UserCarouselComponentFragment is added with this argument set to true it
         * shows the signup screen when its view is created
         */
        private const val ARG_SHOW_SIGNUP = "showSignup"

        // Lets callers build the arguments Bundle with the same key that onViewCreated reads.
        fun getArgumentKey() = ARG_SHOW_SIGNUP
    }

}
