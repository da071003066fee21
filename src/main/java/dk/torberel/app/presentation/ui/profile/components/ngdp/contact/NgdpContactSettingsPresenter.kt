/*
 * Loads and saves the email and SMS notification contacts of one mailbox and pushes them to the
 * view. refreshView runs the get interactor, whose onDone caches the returned mailbox.
 * saveContactDetails edits that cached mailbox in place and hands it to the set interactor, whose
 * onResult replaces the cache on success. Both callbacks redraw the details in read-only mode.
 * verifyContactDetails reads ids from the cache, so it shows a request only after a load has
 * filled it.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.contact

import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpContactInfoInteractor
import dk.torberel.app.domain.interactors.user.ngdp.SetNgdpContactInfoInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.ngdp.models.EmailNotificationSubscription
import dk.torberel.app.network.ngdp.models.Mailbox
import dk.torberel.app.network.ngdp.models.SmsNotificationSubscription
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import util.copyList

class NgdpContactSettingsPresenter(
    private val getNgdpContactInfoInteractor: GetNgdpContactInfoInteractor,
    private val setNgdpContactInfoInteractor: SetNgdpContactInfoInteractor
) : BasePresenterImpl<NgdpContactView>(), NgdpContactPresenter, GetNgdpContactInfoInteractor.Output,
    SetNgdpContactInfoInteractor.Output {

    /**
     * Registering as output of both interactors lets their results reach onDone and onResult, and
     * it happens before refreshView or a save can start them.
     */
    init {
        getNgdpContactInfoInteractor.output = this
        setNgdpContactInfoInteractor.setOutput(this)
    }

    /**
     * Last mailbox received; it stays null until a load returns one, and while it is null the
     * edits in saveContactDetails do nothing.
     */
    private var mailbox: Mailbox? = null

    /**
     * Set by a failed load so that a second consecutive failure does not reload again; cleared by
     * any success.
     */
    private var reloadAfterFailure = false

    private fun setContactDetails(editMode: Boolean) {
        runWithView {
            hideLoading()
            val mails = mailbox?.access?.emailNotificationSubscriptions ?: emptyList()
            val phoneNumber = mailbox?.access?.smsNotificationSubscription
            showContactDetails(mails, phoneNumber, editMode)
        }
    }

    private fun showFullLoading() {
        runWithView {
            showFullLoading()
        }
    }

    private fun showSemiLoading() {
        runWithView {
            showSemiLoading()
        }
    }

    /**
     * On failure the error is shown and, unless the previous load also failed, a reload starts,
     * but the last known details are still displayed.
     */
    override fun onDone(success: Boolean, mailbox: Mailbox?) {
        if (!success) {
            runWithView {
                showError(ViewError())
            }
            if (!reloadAfterFailure) {
                reloadAfterFailure = true
                refreshView()
            }
        } else {
            reloadAfterFailure = false
        }

        // A null mailbox leaves the cache untouched rather than clearing it.
        mailbox?.let {
            this.mailbox = it
        }

        setContactDetails(editMode = false)
    }

    override fun refreshView() {
        showFullLoading()
        launchInScope {
            getNgdpContactInfoInteractor.run()
        }
    }

    override fun verifyContactDetails(data: String, type: String, index: Int) {
        val subscriptionId = when (type) {
            "email" -> {
                // The index addresses the cached email list, so it must follow the order the view
                // was given.
                mailbox?.access?.emailNotificationSubscriptions?.let { list ->
                    list[index].id
                }
            }
            "phone" -> {
                mailbox?.access?.smsNotificationSubscription?.let {
                    it.id
                }
            }
            else -> {
                null
            }
        }
        // Unknown types or a missing subscription show nothing; the request also stops silently if
        // the mailbox or access id is null.
        if (subscriptionId != null) {
            runWithView {
                val mailboxId = mailbox?.id ?: return@runWithView
                val accessId = mailbox?.access?.id ?: return@runWithView
                showVerificationRequest(data, type, mailboxId, accessId, subscriptionId)
            }
        }
    }

    override fun saveContactDetails(mails: List<String>, phoneNumber: String?) {
        showSemiLoading()

        // Keep existing subscriptions for unchanged addresses; the remaining addresses become new ones
        val clonedMails = copyList(mails).toMutableList()
        val mailList: MutableList<EmailNotificationSubscription> = mutableListOf()
        val oldList = mailbox?.access?.emailNotificationSubscriptions
        oldList?.forEach { subscription ->
            mails.forEach { mail ->
                if (subscription.email == mail) {
                    mailList.add(subscription)
                    clonedMails.remove(mail)
                }
            }
        }

        clonedMails.forEach { mail ->
            mailList.add(EmailNotificationSubscription(0, email = mail))
        }
        mailbox?.access?.emailNotificationSubscriptions = mailList

        if (phoneNumber != null) {
            // The first three characters are dropped before comparing with the stored number; an
            // unchanged number keeps its subscription, and a changed one gets a new one with id 0.
            val clonedNumber = phoneNumber.substring(3)
            val oldNumber = mailbox?.access?.smsNotificationSubscription?.mobileNumber
            if (clonedNumber != oldNumber) {
                mailbox?.access?.smsNotificationSubscription = SmsNotificationSubscription(0, false, mobileNumber = clonedNumber)
            }
        } else {
            // A null number removes the SMS subscription.
            mailbox?.access?.smsNotificationSubscription = null
        }

        launchInScope {
            // The cached mailbox, already edited above, is what gets sent.
            setNgdpContactInfoInteractor.setInput(SetNgdpContactInfoInteractor.Input(mailbox, deletePush = false))
            setNgdpContactInfoInteractor.run()
        }
    }

    override fun onResult(success: Boolean, mailbox: Mailbox?) {
        // On failure the cache is not restored, so the redraw shows the edits made by
        // saveContactDetails rather than the last loaded values.
        if (success) {
            this.mailbox = mailbox
        }
        setContactDetails(editMode = false)
    }
}
