/*
 * Declares how sender categories are loaded: the whole list (optionally cached) or one category
 * with its senders.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.SenderCategory

interface SenderCategoriesRepository {
    /** The category with its senders. */
    suspend fun getSendersByCategory(catId: Long): SenderCategory

    suspend fun getSenderCategories(cached: Boolean): List<SenderCategory>
}
