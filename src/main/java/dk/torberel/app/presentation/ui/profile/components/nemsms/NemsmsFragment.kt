/*
 * Shows and edits the user's NemSMS mobile number on a screen that the injected presenter drives
 * through the NemsmsView callbacks. onViewCreated fills in the texts, caps the input length from
 * AppConfig and hands the fragment to the presenter. The presenter then calls showSubscription,
 * which switches the headline, contact icon, number field and remove caption between display and
 * edit mode. The edit menu item also acts as save: when the presenter reports valid input, the
 * typed number goes to saveNumber, otherwise edit mode is requested. The menu reference is kept so
 * the item title can follow the mode.
 */
package dk.torberel.app.presentation.ui.profile.components.nemsms

import androidx.core.view.MenuItemCompat
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import config.AppConfig
import app.ui.binding.ItemDetailBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.NemsmsFragment as NemsmsDrawerFragment
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import app.presentation.common.openUrl
import javax.inject.Inject
import app.contacts.NemSmsSubscription
import app.di.LayoutIds
import app.di.MenuRes
import resources.ViewIds
import strings.ResourceIds
import app.viewbinding.viewBinding

class NemsmsFragment : NemSmsHiltBase(LayoutIds.fragment_nemsms), NemsmsView {

    /**
     * Bound lazily from the fragment_nemsms layout passed to the base class, so it is usable only
     * while the fragment's view exists.
     */
    private val binding by viewBinding(ItemDetailBinding::bind)

    @Inject
    lateinit var presenter: NemsmsPresenter

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Null until onCreateOptionsMenu runs, and showSubscription skips the menu title update while
     * it is null.
     */
    private var optionsMenu: Menu? = null

    /**
     * Each missing translation falls back to an empty string instead of leaving the layout's own
     * text.
     */
    private fun setTranslatedTexts() {
        binding.headline.text = getNSString(ResourceIds.nemsms_headline) ?: ""
        binding.helper.text = getNSString(ResourceIds.nemsms_helper) ?: ""
        binding.caption.text = getNSString(ResourceIds.nemsms_remove) ?: ""
        binding.input.hint = getNSString(ResourceIds.nemsms_input_hint) ?: ""
        binding.icon.contentDescription = getNSString(ResourceIds.nemsms_icon_description) ?: ""
        binding.label.text = getNSString(ResourceIds.nemsms_label) ?: ""
        binding.footer.text = getNSString(ResourceIds.nemsms_footer) ?: ""
    }

    private fun bindClickListeners() {
        binding.headline.setOnClickListener {
            presenter.onEditRequested()
        }
        binding.icon.setOnClickListener {
            presenter.onPickContactClicked()
        }
        binding.footer.setOnClickListener {
            // Nothing happens when the URL translation is missing, and if opening the URL fails
            // the callback shows a translated error.
            getNSString(ResourceIds.nemsms_footer_url)?.let {
                openUrl(it) { _ -> showError(ViewError(null, Translation.error.openUrlError)) }
            }
        }
        binding.caption.setOnClickListener {
            presenter.onRemoveClicked()
        }
    }

    /**
     * True only for a non-null subscription whose confirmedDateTime is null, so a null
     * subscription gives false.
     */
    private fun isActiveSubscription(subscription: NemSmsSubscription?): Boolean {
        if (subscription != null && subscription.confirmedDateTime == null) {
            return true
        }
        return false
    }

    override fun setRemoveButtonVisible(isVisible: Boolean) {
        binding.caption.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSubscription(subscription: NemSmsSubscription?, editMode:Boolean) {
        // Blank numbers are treated as no number
        val mobileNumber = subscription?.mobileNumber
        // For example, null or "   " becomes null, while "12345678" is kept as it is.
        val number:String? = if(mobileNumber != null && !mobileNumber.isBlank()) mobileNumber else null

        // With no number outside edit mode, only the headline shows and the container hides. In
        // edit mode the container and contact icon show whatever the number is, so "12345678" with
        // editMode true gives headline gone and icon and container visible.
        binding.headline.visibility = if (number== null && !editMode) View.VISIBLE else View.GONE
        binding.icon.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.container.visibility = if (number == null && !editMode) View.GONE else View.VISIBLE

        if(optionsMenu != null){
            val menuItem = optionsMenu!!.findItem(ViewIds.action_edit)
            menuItem.title = if (editMode) Translation.defaultSection.save else Translation.defaultSection.edit
        }

        // Shown only outside edit mode, and only for a subscription that isActiveSubscription
        // accepts.
        binding.caption.visibility = if(!editMode && isActiveSubscription(subscription)) View.VISIBLE else View.GONE

        binding.input.setText(number ?: "")
        // TYPE_NULL outside edit mode keeps the field from bringing up a soft keyboard, and edit
        // mode switches it to numeric input.
        binding.input.inputType = if (editMode) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.nemsms, menu)
        // Stored after inflation so showSubscription can later retitle the edit item.
        optionsMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.action_edit -> {
                // The presenter decides whether the input is valid. The number is read from the
                // field only when it accepts, and otherwise the tap asks to enter edit mode.
                if(presenter.isInputValid()){
                    val number = binding.input.text.toString()
                    presenter.saveNumber(number)
                }
                else
                {
                    presenter.onEditRequested()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Resets the title to the edit text each time the menu is prepared, and sets the edit
        // content description for accessibility.
        menu.findItem(ViewIds.action_edit).title = Translation.defaultSection.edit
        MenuItemCompat.setContentDescription(menu.findItem(ViewIds.action_edit), Translation.folders.topbarEdit)
    }

    override fun onResume() {
        super.onResume()
        // Notifies the presenter on every resume, not only when the view is first created.
        presenter.onViewResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBaseActivity()?.toolbar?.title = getNSString(ResourceIds.nemsms_title) ?: ""
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        this.setHasOptionsMenu(true)

        setTranslatedTexts()

        binding.subheadline.text = appConfig.nemsmsSubheadline()
        binding.input.filters =
            arrayOf(InputFilter.LengthFilter(appConfig.nemsmsConfig().maxLength()))

        // The fragment is handed to the presenter before the click listeners are attached.
        presenter.onViewCreated(this)

        bindClickListeners()
    }


    override fun showEditDrawer(phone: String, contactId: String, subscriptionId: String) {
        // Packs the phone, contact and subscription ids as arguments for the drawer fragment,
        // which the base activity opens; nothing opens when no base activity is available.
        val bundle = NemsmsDrawerFragment.createArguments(phone, contactId, subscriptionId)
        getBaseActivity()?.openComponentDrawer(
            NemsmsDrawerFragment::class.java,
            bundle)
    }
}
