/*
 * Decides whether the owner mailbox's contact details are stale. It loads the first owner role and
 * its mailbox, parses the access lastUpdated date, and reports true only when more than 90 whole
 * days have passed. Any failure reports false.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.managers.Formatter
import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.network.ngdp.models.isOwner
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds

class UpdateNgdpContactInteractorImpl(
    executor: Executor,
    private val userRepository: UserRoleRepository,
    private val mailboxRepository: MailboxRepository,
    private val api: MailboxServiceApi,
    private val torberelFormatter: Formatter,
    private val prefManager: SharedPrefs) : BaseInteractor(executor), UpdateNgdpContactInteractor {

    override var output: UpdateNgdpContactInteractor.Output? by PropertyDelegates.nullable()

    override suspend fun execute() {

        try {
            val userRole = api.mailboxServiceGetUserRoles().body()?.items?.firstOrNull {
                it.isOwner}

            val ngdpMailbox = api.mailboxServiceGetMailboxById(userRole?.mailboxId!!)
                .body()!!
            ngdpMailbox.access!!.let { contact ->
                val lastUpdatedDate = torberelFormatter.parseDate(contact.lastUpdated)

               // A null parse result throws here and ends in onResult(false).
               val lastUpdated = Date().time - lastUpdatedDate!!.time
                // inWholeDays truncates, so 90 days and 23 hours gives 90 and reports false, while
                // 91 days reports true; a lastUpdated in the future gives a negative count and
                // false.
                val days = lastUpdated.milliseconds.inWholeDays
                output?.onResult(days > 90)
            }

        } catch (e: Exception) {

            output?.onResult(false)

        }
    }
}
