/*
 * Searches two message repositories with the same text, merges both result lists and passes them,
 * newest first, to the registered output. setInput must be called before execute runs, or execute
 * returns without doing anything. Any Throwable from either repository, the sort or the onMessages
 * callback is turned into a ViewError and sent to onError.
 */
package dk.torberel.app.mail.domain.interactors.message

import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import java.util.Date

class GetMessagesBySearchInteractorImpl(
    executor: Executor,
    private val messagesRepository: TorberelMessageRepository,
    private val ngdpMessageRepository: NgdpMessageRepository,
    private val torberelFormatter: Formatter,
    private val userRoleRepository: UserRoleRepository
) : BaseInteractor(executor), GetMessagesBySearchInteractor {
    private var input: GetMessagesBySearchInteractor.Input? = null
    // Its own JVM setter name: setOutput is the interface's.
    @set:JvmName("assignOutput")
    private var output: GetMessagesBySearchInteractor.Output? by PropertyDelegates.delegate()

    /**
     * Comparater to sort messages by descending date
     */
    private class DateComparator(private val torberelFormatter: Formatter) : Comparator<Message> {
        // The date arguments are swapped so later dates sort first: for o at time 10 and o1 at
        // time 30, compareValues(30, 10) is positive, so o goes after o1.
        override fun compare(o: Message, o1: Message): Int {
            return compareValues<Date>(torberelFormatter.getMessageDate(o1), torberelFormatter.getMessageDate(o))
        }
    }

    private fun sortByDate(list: List<Message>): List<Message> {
        // sortedWith is stable, so messages with equal dates keep their merge order, with
        // repository search results ahead of ngdp ones.
        return list.sortedWith(DateComparator(torberelFormatter))
    }

    override fun setInput(input: GetMessagesBySearchInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: GetMessagesBySearchInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        // Without an input no error is reported; the call just ends.
        val input = input ?: return
        try {
            // offset and limit page only this search, so the merged list can hold more than limit
            // messages.
            val messages = messagesRepository.searchMessages(
                input.searchText, input.userId,
                input.offset, input.limit
            )
            // the page argument is left to the repository's default
            val ngdpMessages =
                ngdpMessageRepository.getMessagesPage(searchValue = input.searchText, mailboxId = input.mailboxId ?: userRoleRepository.getMailboxId())

            output?.onMessages(sortByDate(messages + ngdpMessages))
        } catch (e: Throwable) {
            output?.onError(e.toViewError())
        }
    }
}
