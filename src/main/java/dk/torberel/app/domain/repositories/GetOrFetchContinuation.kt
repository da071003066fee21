/*
 * A flow block that skips the call if caching is on and the key was already fetched. Otherwise it
 * calls the remote message list for its folder key and stores any metadata that getMetaData finds.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.message.Message.TorberelMessage
import metadata.getMetaData
import kotlinx.coroutines.flow.FlowCollector

class GetOrFetchContinuation(
    private val cached: Boolean,
    private val repo: TorberelMessageRoomAndRestRepository,
    private val key: MessageFolder
) : suspend (FlowCollector<List<TorberelMessage>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<TorberelMessage>>) {
        // A missing map entry counts as not fetched.
        if (cached && repo.fetchedKeys[key] == true)
            return

        val list = repo.callGetMessageListRemote(key)
        getMetaData(list)?.let {
            repo.metadataByKey[key] = it
        }

    }

}
