/*
 * Re-sends the owner mailbox's notification settings with profile contact details set to null,
 * then reports the outcome to output. execute takes the first owner role, loads its mailbox,
 * copies the version, introduction flag and SMS, push and email subscriptions from its access, and
 * posts them through NgdpApi. The enable flag from input is never sent; it is only passed back to
 * onResult, and becomes false when input or its flag is null.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.network.ngdp.models.isOwner
import dk.torberel.app.network.NgdpApi
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.torberel.app.network.ngdp.models.UpdateUserNotificationSettingsRequest
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class UpdateNgdpContactInfoDateInteractorImpl(
    executor: Executor,
    private val api: MailboxServiceApi,
    private val ngdpApi: NgdpApi,
    private val prefManager: SharedPrefs) : BaseInteractor(executor), UpdateNgdpContactInfoDateInteractor {
    override var input: UpdateNgdpContactInfoDateInteractor.Input? = null
    override var output: UpdateNgdpContactInfoDateInteractor.Output? by PropertyDelegates.nullable()

    override suspend fun execute() {

        try {
            val userRole = api.mailboxServiceGetUserRoles().body()?.items?.firstOrNull {
                it.isOwner}

            // A missing owner role, mailboxId, response body or access throws through !!, which
            // the catch below turns into onResult(false, ...).
            val ngdpMailbox = api.mailboxServiceGetMailboxById(userRole?.mailboxId!!)
                .body()!!


            ngdpMailbox.access!!.let { contact ->
                val newAccess = UpdateUserNotificationSettingsRequest(
                    version = contact.version,
                    introductionCompleted = contact.introductionCompleted,
                    smsNotificationSubscription = contact.smsNotificationSubscription,
                    pushNotificationSubscriptions = contact.pushNotificationSubscriptions,
                    emailNotificationSubscriptions = contact.emailNotificationSubscriptions,
                    profileContactDetails = null
                )

                // An absent mailbox or access id is sent as an empty string rather than stopping
                // the call, so the server's response decides success.
                val result = ngdpApi.setNgdpProfileContactDetails(
                    mailboxId = ngdpMailbox.id ?: "",
                    accessId = contact.id ?: "",
                    access = newAccess
                )
                val success = result.isSuccessful
                output?.onResult(success, input?.enable?: false)
            }
        } catch (e: Exception) {
            output?.onResult(false, input?.enable?: false)
        }
    }
}
