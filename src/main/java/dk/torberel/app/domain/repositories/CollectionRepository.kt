/*
 * Contract for loading collection containers, with a caller-chosen cached flag.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.sender.CollectionContainer

interface CollectionRepository {
    suspend fun getCollections(cached:Boolean):List<CollectionContainer>
}
