/*
 * Loads the current user through the verification interactor, whose listener is this presenter. It
 * fills the view in onGetUser and remembers the user and whether the shown e-mail is verified.
 * Saving compares the edited fields with that remembered user. It runs only the needed
 * interactors, one after another inside one launched block, and any failure is collected in one
 * variable. With no failure it reloads from the API; otherwise it shows the error and stays.
 */
package dk.torberel.app.presentation.ui.profile.components.myinfo

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.profile.interactors.ChangeMailInteractor
import dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor
import dk.torberel.app.profile.interactors.UpdateUserInteractor
import dk.torberel.app.profile.interactors.UserVerificationInteractor
import dk.torberel.app.profile.interactors.VerifyPhoneInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The user's own information: name, mobile number and e-mail with their verification state. Saving
 * sends a changed name to the profile, a changed or not yet verified e-mail for verification (the
 * backend mails a link; the identity e-mail's link is mailed again) and a changed mobile number for
 * verification (the backend sends a code), then shows the user again.
 */
class MyInfoPresenterImpl(
    private val userVerificationInteractor: UserVerificationInteractor,
    private val updateUserInteractor: UpdateUserInteractor,
    private val changeMailInteractor: ChangeMailInteractor,
    private val verifyPhoneInteractor: VerifyPhoneInteractor,
    private val resendIdentityEmailVerificationInteractor: ResendIdentityEmailVerificationInteractor
) : BasePresenterImpl<MyInfoView>(), MyInfoPresenter, UserVerificationInteractor.UserVerificationListener
{
    // Null until the first onGetUser; save does nothing before then.
    private var user: User? = null
    // Kept from onGetUser so save can resend a shown e-mail that is not verified, even when
    // unchanged.
    private var emailVerified = false

    init
    {
        // Set once at construction, so each load reports back through onGetUser or onGetUserError.
        userVerificationInteractor.setListener(this)
    }

    override fun onViewCreated(view: MyInfoView)
    {
        super.onViewCreated(view)
        load()
    }

    // The first load passes false for fetching from the API; refresh after a save passes true.
    override fun load() = show(fetchFromApi = false)

    override fun refresh() = show(fetchFromApi = true)

    private fun show(fetchFromApi: Boolean)
    {
        runWithView { it.showLoading() }
        userVerificationInteractor.verify(UserVerificationInteractor.UserVerificationInput(fetchFromApi))
        launchInteractor(userVerificationInteractor)
    }

    override fun onGetUser(user: User)
    {
        this.user = user
        // The secondary e-mail is shown when present, else the primary, else nothing.
        val email = user.secondaryEmail ?: user.primaryEmail ?: ""
        // Only the identity e-mail carries a verified flag; another address waits for its link.
        emailVerified = user.identifiers?.email?.let { it.verified && it.value == email } ?: false
        runWithView {
            it.setLoading(false)
            it.setName(user.name ?: "")
            it.showMobile(user.mobilenumber?.value ?: "", user.mobilenumber?.verified ?: false)
            it.showEmailStatus(email, emailVerified, user.verified)
            // The verify button appears only for a shown e-mail that is not verified.
            it.setVerifyButtonVisible(email.isNotEmpty() && !emailVerified)
        }
    }

    override fun onGetUserError(error: ViewError)
    {
        runWithView {
            it.setLoading(false)
            it.showError(error)
        }
    }

    override fun save(closeView: Boolean)
    {
        // Without a loaded user there is nothing to compare against, so the save is dropped.
        val user = user ?: return
        runWithView { view ->
            view.setLoading(true)
            // Read on the calling side before launching, so the block works on a snapshot of the
            // fields.
            val name = view.name
            val mail = view.emailText().trim()
            val mobile = view.mobileText().trim()
            launchInScope {
                // Shared by every interactor's error handler; a later failure overwrites an
                // earlier one, so only the last error is shown.
                var failure: ViewError? = null
                // A null stored name compares unequal to the empty field, so the update then runs
                // with an empty name.
                if (name != user.name)
                {
                    updateUserInteractor.output = object : UpdateUserInteractor.Output {
                        override fun onError(error: ViewError) { failure = error }
                        override fun onSuccess() {}
                    }
                    updateUserInteractor.input = UpdateUserInteractor.Input(user.copy(name = name))
                    updateUserInteractor.run()
                }
                val identityMail = user.identifiers?.email
                // An unverified identity e-mail, left as it is, gets its link mailed again instead
                // of being changed.
                if (mail.isNotEmpty() && mail == identityMail?.value && !identityMail.verified)
                {
                    resendIdentityEmailVerificationInteractor.invoke().onFailure { failure = ViewError() }
                }
                else if (mail.isNotEmpty() && (mail != (user.secondaryEmail ?: user.primaryEmail) || !emailVerified))
                {
                    changeMailInteractor.setListener(object : ChangeMailInteractor.ChangeMailOutput {
                        override fun onSuccess() {}
                        override fun onError(error: ViewError?) { failure = error ?: ViewError() }
                    })
                    changeMailInteractor.setInput(ChangeMailInteractor.Input(mail))
                    changeMailInteractor.run()
                }
                // An emptied field sends nothing, so the number cannot be cleared here.
                if (mobile.isNotEmpty() && mobile != user.mobilenumber?.value)
                {
                    verifyPhoneInteractor.setOutput(object : VerifyPhoneInteractor.Output {
                        override fun onSuccess() {}
                        override fun onError(error: ViewError) { failure = error }
                    })
                    verifyPhoneInteractor.setInput(VerifyPhoneInteractor.Input(mobile))
                    verifyPhoneInteractor.run()
                }
                // The view's loading state stays on through refresh, whose onGetUser turns it off.
                failure?.let { error -> runWithView { it.setLoading(false); it.showError(error) } } ?: refresh()
            }
        }
    }
}
