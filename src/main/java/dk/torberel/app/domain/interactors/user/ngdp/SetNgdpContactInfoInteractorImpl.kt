/*
 * Sends a mailbox's access settings to the contact-details endpoint, stores the access the server
 * returns on that mailbox, and can then unregister push notifications for it. The result goes to
 * the output set beforehand, together with the HTTP success flag.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import delegates.notNull
import dk.torberel.app.network.NgdpApi
import dk.torberel.app.network.ngdp.models.UpdateUserNotificationSettingsRequest
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SetNgdpContactInfoInteractorImpl(executor: Executor,
                                       private val api: NgdpApi,
                                       private val unregisterPushNotifications: UnregisterPushNotifications): BaseInteractor(executor), SetNgdpContactInfoInteractor
{
    private var input: SetNgdpContactInfoInteractor.Input? = null
    @set:JvmName("setOutputValue")
    private var output: SetNgdpContactInfoInteractor.Output? by notNull()

    override fun setInput(input: SetNgdpContactInfoInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: SetNgdpContactInfoInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        val mailbox = input?.mailbox
        val deletePush = input?.deletePush ?: false

        val access = mailbox?.access

        // Without a mailbox or its access there is nothing to send, so execute fails before any
        // network call.
        if(mailbox == null || access == null)
        {
            output?.onDone(false, null)
            return
        }

        // The request copies the current access settings.
        val request = UpdateUserNotificationSettingsRequest(
            version = access.version,
            introductionCompleted = access.introductionCompleted,
            smsNotificationSubscription = access.smsNotificationSubscription,
            emailNotificationSubscriptions = access.emailNotificationSubscriptions,
            pushNotificationSubscriptions = access.pushNotificationSubscriptions
        )

        // Null ids are sent as empty strings rather than stopping here.
        val res = api.setNgdpProfileContactDetails(
            mailboxId = mailbox.id ?: "",
            accessId = access.id ?: "",
            access = request
        )

        val newAccess = res.body()

        // The input's mailbox object is changed in place, so the caller's copy sees the new
        // access; on an empty body the old access stays.
        if(newAccess != null) {
            mailbox.access = newAccess
        }

        val mailboxId = mailbox.id
        // Push unregistering runs whether or not the update succeeded.
        if(deletePush && mailboxId != null)
            unregisterPushNotifications.invoke(mailboxId)

        // The mailbox is passed even on failure, but invokeSuspend turns a false flag into a
        // failure anyway.
        output?.onDone(res.isSuccessful, mailbox)
    }
}
