/*
 * Hosts the app's five main sections as fragments that take turns in one container, with a Compose
 * bottom bar showing which section is selected. A section can be chosen from the bar, from intent
 * extras at creation or in onNewIntent, or from saved state after recreation. Every route ends in
 * onSectionSelected, which swaps the fragment through replaceFragment and then syncs the toolbar
 * title, the toolbar icon and the tab layout. sectionState drives the bar, while currentSection
 * drives the toolbar, the tab layout and the saved state. The MainView callbacks show rating and
 * survey dialogs and send each choice to presenter.handleRatingFeedback.
 */
package dk.torberel.app.presentation.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import dk.torberel.app.R
import app.presentation.common.Verdict
import app.ui.binding.ComposeBinding
import delegates.propertyDelegate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.ngdp.NgdpPerformanceEvent
import dk.torberel.app.domain.models.rating.RatingType
import dk.torberel.app.presentation.base.BaseActivity.FragmentLazy
import dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewFragment
import dk.torberel.app.presentation.ui.home.screens.HomeFragment
import dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentFragment
import dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity
import dk.torberel.app.presentation.ui.profile.components.main.ProfileMainFragment
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.SubscriptionsFragment
import dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewFragment
import dk.taltaren.nstack.kotlin.NStack

class MainActivity : MainBaseActivity(), SectionSelectionListener, MainView, SenderCarouselComponentFragment.CarouselListener {
    /**
     * Must be assigned before onCreate reaches attachView; otherwise that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MainPresenter
    /**
     * The fragment now attached in the container. replaceFragment compares against it to skip a
     * switch to the same instance, and detaches it when another fragment takes over.
     */
    var shownFragment: Fragment? by propertyDelegate()

    /**
     * Constant, returned unchanged by isNavBarOverlay.
     */
    private val toolbarEnabled = true

    /**
     * Null until the first selection. It is saved as "currentsection" so that a recreated activity
     * reselects the same tab instead of reading the intent again.
     */
    private var currentSection: MainSection? = null
    
    // Compose state for current section - triggers recomposition when changed
    private val sectionState: MutableState<MainSection?> = mutableStateOf(null)
    
    // Compose binding
    private lateinit var binding: ComposeBinding
    
    /**
     * Set in onCreate from the intent and saved state, and cleared by consumeVerificationRequest.
     */
    private var verificationPending = false

    //
    // Fragments
    //
    private val homeFragment by FragmentLazy(supportFragmentManager, HomeFragment::class.simpleName!!) { HomeFragment() }

    private val channelsFragment by FragmentLazy(supportFragmentManager, ChannelOverviewFragment::class.simpleName!!) { ChannelOverviewFragment() }

    private val sendersFragment by FragmentLazy(supportFragmentManager, SenderOverviewFragment::class.simpleName!!) { SenderOverviewFragment() }

    private val mailFragment by FragmentLazy(supportFragmentManager, MailOverviewFragment::class.simpleName!!) { MailOverviewFragment() }

    private val profileFragment by FragmentLazy(supportFragmentManager, ProfileMainFragment::class.simpleName!!) { ProfileMainFragment() }

    companion object {
       /**
        * NEW_TASK together with CLEAR_TASK removes the existing task, so the new MainActivity
        * becomes its root. Both extras are read back in onCreate and handleIntent.
        */
       fun createIntent(context: Context, section: MainSection, requestVerification: Boolean = false): Intent {
            val intent = Intent(context, MainActivity::class.java)
                    .putExtra("section", section)
                    .putExtra("requestverification", requestVerification)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            return intent
        }
    }

    /**
     * This variant stores only the verification flag; the section is saved only by the
     * single-argument overload.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean("showverification",verificationPending)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("currentsection", currentSection)
        outState.putBoolean("showverification", verificationPending)
        super.onSaveInstanceState(outState)
    }
    
    // Navigation items for Compose bottom nav - as state so it can be updated
    private val navItemsState: MutableState<List<NavItem>> = mutableStateOf(createNavItems())
    
    /**
     * One entry per MainSection. Labels are read from Translation when the list is built and do
     * not change afterwards.
     */
    private fun createNavItems(): List<NavItem> = listOf(
        NavItem(MainSection.Home, R.drawable.ic_nav_home, MainSection.label(MainSection.Home)),
        NavItem(MainSection.Mail, R.drawable.ic_nav_mail, MainSection.label(MainSection.Mail)),
        NavItem(MainSection.Senders, R.drawable.ic_nav_senders, MainSection.label(MainSection.Senders)),
        NavItem(MainSection.Channels, R.drawable.ic_nav_channels, MainSection.label(MainSection.Channels)),
        NavItem(MainSection.Profile, R.drawable.ic_nav_profile, MainSection.label(MainSection.Profile))
    )

    /**
     * A null intent does nothing. If the intent has both extras, the section is shown first and
     * then replaced by SubscriptionsFragment, while the bar stays on that section.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.let {
            val section = IntentCompat.getSerializableExtra(it, "section", MainSection::class.java)
            if (section != null) {
                   onSectionSelected(section)
            }
            var subscriptionId = it.getStringExtra("SUBSCRIPTION_ID")
            if (subscriptionId != null) {
                val fragment = SubscriptionsFragment()
                val args = Bundle().apply {
                    putString("SUBSCRIPTION_ID", subscriptionId)
                }
                fragment.arguments = args
                openFragment(fragment)
            }
        }
    }

    /**
     * Pops the whole back stack at once, adds the fragment only if the manager does not hold it
     * yet, and detaches the previous fragment instead of removing it. The commit is asynchronous,
     * but shownFragment is updated at once, so a second call with the same fragment returns early.
     */
    private fun replaceFragment(fragment:Fragment){
        if(shownFragment == fragment) return
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
        val transaction = supportFragmentManager.beginTransaction()
        if(!fragment.isAdded) {
            transaction.add(R.id.fragmentContainer, fragment, fragment::class.simpleName)
        }

        transaction.attach(fragment)
        val currentFragment = shownFragment
        if(currentFragment != null){
            transaction.detach(currentFragment)
        }

        transaction.commit()
        binding.fragmentContainer.performClick()
        this.shownFragment = fragment
    }

    /**
     * setContent runs only once. Later calls, such as those from the language listener, only
     * replace the item list.
     */
    private var bottomNavigationSet = false
    private var menuItemListener: ((MenuItem) -> Unit)? = null
    
    private fun setupBottomNavigation() {
        if (bottomNavigationSet) {
            // Update nav items when language changes
            navItemsState.value = createNavItems()
            return
        }
        bottomNavigationSet = true
        
        // Set up Compose bottom navigation using binding's composeView
        binding.composeView.setContent {
            // Reading both states inside the composition makes the bar recompose whenever either
            // one changes.
            val items = navItemsState.value
            val currentSection = sectionState.value
            TorbeRelNavigationBar(
                items = items,
                selectedSection = currentSection,
                onSectionSelected = { section -> onSectionSelected(section) }
            )
        }
    }

    /**
     * binding must be inflated before setupBottomNavigation and before any section is selected,
     * because those steps use binding.composeView and binding.fragmentContainer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Inflate the layout which contains the Compose bottom navigation
        binding = ComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setSupportActionBar(getToolbar())

        // Preserve the current section
        currentSection = savedInstanceState?.getSerializable("currentsection") as? MainSection

        // Always set up bottom navigation on create
        setupBottomNavigation()
        
        // Navigate to section if we have one, otherwise handle intent
        currentSection?.let {
            // A restored section wins over the intent, so after recreation the intent's section
            // and subscription extras are not applied again.
            onSectionSelected(it)
        } ?: run {
            handleIntent(intent)
        }

        presenter.attachView(this)

        // only respect request verification IF this NEW activity (savedInstanceState is null)
        // or if the previous state said we are supposed to show
        verificationPending = intent.getBooleanExtra("requestverification", false)
                && (savedInstanceState == null || savedInstanceState.getBoolean("showverification"))
        // Removed again in onDestroy.
        NStack.addLanguageChangeListener(languageChangeListener)
    }

    // Kept so that onDestroy removes the same listener from the global NStack.
    private val languageChangeListener = { _: java.util.Locale -> setupBottomNavigation() }

    override fun onDestroy() {
        NStack.removeLanguageChangeListener(languageChangeListener)
        super.onDestroy()
    }

    /**
     * Applies the section and subscription extras of the new intent. Its "requestverification"
     * extra is not read here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The tab layout is shown only for Mail; the toolbar is refreshed afterwards.
     */
    override fun onResume() {
        super.onResume()
        
        getTabLayout()?.visibility = if (currentSection == MainSection.Mail) View.VISIBLE else View.GONE
        
        // Update toolbar state for current section
        updateToolbarState()
    }
    
    override fun isNavBarOverlay(): Boolean {
        return toolbarEnabled
    }
    
    /**
     * The update is posted to the toolbar and reads currentSection when it runs. For Mail an
     * existing non-blank title is kept; every other section always gets its label.
     */
    fun updateToolbarState() {
        val toolbar = getToolbar() ?: return
        
        toolbar.post {
            val toolbarIcon = toolbar.findViewById<ImageView>(MailOverviewFragment.getToolbarIconId())
            toolbarIcon?.visibility = if (currentSection == MainSection.Mail) View.VISIBLE else View.GONE
            toolbar.isClickable = currentSection == MainSection.Mail
            if (currentSection == MainSection.Mail) {
                if (supportActionBar?.title.isNullOrBlank()) {
                    toolbar.title = currentSection?.let { MainSection.label(it) }
                }
            } else {
                toolbar.title = currentSection?.let { MainSection.label(it) }
            }
        }
    }

    /**
     * Carousel action, leads to the Senders section.
     */
    override fun onActionClicked() {
        this.onSectionSelected(MainSection.Senders)
    }
    
    /**
     * sectionState is set first so the bar highlights the new section. currentSection is set only
     * after the fragment swap, so the toolbar code below sees the new value. Home refreshes its
     * presenter before it is shown, and Mail logs the inbox-open event first.
     */
    override fun onSectionSelected(section: MainSection) {
        sectionState.value = section
        when (section) {
            MainSection.Home -> {
                homeFragment.refreshPresenter()
                replaceFragment(homeFragment)
            }
            MainSection.Mail -> {
                logPerformanceEvent(true, NgdpPerformanceEvent.INBOX_OPEN_MEASUREMENT)
                replaceFragment(mailFragment)
            }
            MainSection.Channels -> {
                replaceFragment(channelsFragment)
            }
            MainSection.Senders -> {
                replaceFragment(sendersFragment)
            }
            MainSection.Profile -> {
                replaceFragment(homeFragment)
                profileFragment.retryConnection()
                replaceFragment(profileFragment)
            }
        }
        currentSection = section
        
        // Update toolbar for current section
        val toolbar = getToolbar()
        if (toolbar != null) {
            val toolbarIcon = toolbar.findViewById<ImageView>(MailOverviewFragment.getToolbarIconId())
            toolbarIcon?.visibility = if (currentSection == MainSection.Mail) View.VISIBLE else View.GONE
            // For Mail the toolbar becomes clickable and its icon is shown. Any other section
            // hides the icon and turns clicking off.
            toolbar.isClickable = section == MainSection.Mail
            if (currentSection == MainSection.Mail) {
                if (supportActionBar?.title.isNullOrBlank()) {
                    toolbar.title = MainSection.label(section)
                }
            } else {
                toolbar.title = MainSection.label(section)
            }
        }
        getTabLayout()?.visibility = if (currentSection != MainSection.Mail) View.GONE else View.VISIBLE
    }

    fun setMenuItemListener(listener: ((MenuItem) -> Unit)?) {
        this.menuItemListener = listener
    }

    /**
     * Goes through replaceFragment, so the fragment takes over the container without a back-stack
     * entry.
     */
    override fun openFragment(fragment: Fragment) {
        replaceFragment(fragment)
    }

    override fun openFeedback() {
        startActivity(FeedbackActivity.createIntent(this))
    }

    /**
     * replaceFragment empties the back stack and adds no entries, so this pops only entries that
     * were added by other means.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Yes, No and Snooze map to Positive, Negative and Skip for RATEREMINDER; cancelling the
     * dialog also counts as Skip.
     */
    override fun showRateReminder() {
        MaterialAlertDialogBuilder(this).setTitle(Translation.rateprompt.title).setMessage(Translation.rateprompt.message)
            .setPositiveButton(Translation.rateprompt.buttonYes) { _, _ ->
                presenter.handleRatingFeedback(Verdict.Positive, RatingType.RATEREMINDER)
            }
            .setNegativeButton(Translation.rateprompt.buttonNo) { _, _ ->
                presenter.handleRatingFeedback(Verdict.Negative, RatingType.RATEREMINDER)
            }
            .setNeutralButton(Translation.rateprompt.snooze) { _, _ ->
                presenter.handleRatingFeedback(Verdict.Skip, RatingType.RATEREMINDER)
            }
            .setOnCancelListener { presenter.handleRatingFeedback(Verdict.Skip, RatingType.RATEREMINDER) }
            .setCancelable(true)
            .show()
    }

    /**
     * If no app handles the market: scheme, ActivityNotFoundException is caught and the same page
     * opens as a web address instead.
     */
    override fun openStoreRating() {
        val appPackageName = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    /**
     * Same mapping as the rate reminder, reported as RatingType.NPS.
     */
    override fun showNpsSurvey() {
        MaterialAlertDialogBuilder(this).setTitle(Translation.rateprompt.npsTitle).setMessage(Translation.rateprompt.npsMessage)
            .setPositiveButton(Translation.defaultSection.yes) { _, _ ->
                presenter.handleRatingFeedback(Verdict.Positive, RatingType.NPS)
            }
            .setNegativeButton(Translation.defaultSection.no) { _, _ ->
                presenter.handleRatingFeedback(Verdict.Negative, RatingType.NPS)
            }
            .setNeutralButton(Translation.defaultSection.skip) { _, _ ->
                presenter.handleRatingFeedback(Verdict.Skip, RatingType.NPS)
            }
            .setCancelable(true)
            .setOnCancelListener { presenter.handleRatingFeedback(Verdict.Skip, RatingType.NPS) }
            .show()
    }

    /**
     * Opens the survey page in a viewer for ACTION_VIEW.
     */
    override fun dismissNpsReminder() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://da.research.net/r/KX572PM?p=Android")))
        } catch (e: Exception) {
        }
    }

    /**
     * Return true if verification was requested and we are on home-tab
     * This method will clear the pending state if run and verification was pending
     */
    fun consumeVerificationRequest(): Boolean {
        val res = verificationPending && currentSection == MainSection.Home
        // Cleared even when the result is false. Example: calling this while Mail is shown returns
        // false and drops the pending request.
        verificationPending = false
        return res
    }
}
