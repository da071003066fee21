package dk.torberel.app.domain.interactors.senders

import app.presentation.common.AppDispatchers
import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.repositories.NgdpSenderRepository
import dk.torberel.app.domain.repositories.SenderCategoriesRepository
import dk.torberel.app.domain.repositories.SenderRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging.Logger

class GetSharedUserSendersInteractorImpl(executor: Executor,
                                         private val sendersRepository: SenderRepository,
                                         private val senderCategoriesRepository: SenderCategoriesRepository,
                                         private val ngdpSendersRepository: NgdpSenderRepository,
                                         private val appDispatchers: AppDispatchers
) : BaseInteractor(executor), SendersByUserInteractor
{
    private var input: SendersByUserInteractor.Input? = null
    private var output: SendersByUserInteractor.Callback? by PropertyDelegates.readWrite()

    override fun setInput(input: SendersByUserInteractor.Input) { this.input = input }

    override fun setCallback(callback: SendersByUserInteractor.Callback) { output = callback }

    private suspend fun doGetTorberel(userId: String)
    {
        // Repository calls and the output callbacks both run on the IO dispatcher.
        withContext(appDispatchers.ioDispatcher) {
            try
            {
                // A non-numeric userId makes toInt() throw; the outer catch reports it through
                // onError instead of letting it escape execute().
                getTorberelSenders(userId.toInt())
                    .catch {
                        output?.onError(it.toViewError())
                    }
                    .collect {
                        output?.onSendersLoaded(it)
                    }
            }
            catch (t: Throwable)
            {
                output?.onError(t.toViewError())
            }
        }
    }

    private suspend fun doGetNgdp(mailboxID: String)
    {
        withContext(appDispatchers.ioDispatcher) {
            getNgdpSenders(mailboxID)
                .catch {
                    output?.onError(it.toViewError())
                }
                .collect {
                    output?.onSendersLoaded(it)
                }
        }
    }

    private fun getTorberelSenders(userId: Int): Flow<List<Sender.TorberelSender>> = flow {
        emit(sendersRepository.getSenders(userId))
    }

    private suspend fun getNgdpSenders(mailboxID: String): Flow<List<Sender.NgdpSender>> = flow {
        try {
            val senderInfos = ngdpSendersRepository.getSenderInformationList(false, mailboxID)

            // A null senderId throws here, which the catch below reports as an error, and no list
            // is emitted.
            val senderIds = senderInfos.map { it.senderId!! }

            val senders = ngdpSendersRepository.getSenders(false, senderIds) ?: emptyList()

            // Senders are matched to their info by id; senders with no matching info keep their
            // own counts.
            senders.forEach { sender ->
                val infos = senderInfos.firstOrNull { it.senderId == sender.id }

                if (infos != null) {
                    // Counts are summed over all entries, e.g. totals 3 and 4 give 7. A null list
                    // gives 0; reduce needs at least one entry.
                    sender.totalMessages = infos.messageCountList?.map { it.totalMessages }?.reduce { i, j -> i + j }
                            ?: 0
                    sender.unreadMessageCount = infos.messageCountList?.map { it.unreadMessages }?.reduce { i, j -> i + j }
                            ?: 0
                }
            }

            emit(senders)
        }
        catch(t: Throwable)
        {
            Logger.e(t)
            output?.onError(t.toViewError())
        }
    }

    // A null input reports an empty ViewError. SourceMode.All does nothing, so no output callback
    // is made.
    override suspend fun execute()
    {
        val i = this.input
        if (i == null)
        {
            output?.onError(ViewError())
        }
        else
        {
            // based on the input setup we choose where to get the senders
            when (i.sourceMode)
            {
                SourceMode.Ngdp -> doGetNgdp(i.userId)
                SourceMode.Torberel -> doGetTorberel(i.userId)
                SourceMode.All ->
                {
                }
            }
        }
    }
}
