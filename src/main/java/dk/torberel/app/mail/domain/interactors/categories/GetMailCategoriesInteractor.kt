/*
 * Declares how mail folders are loaded for an optional user: as a flow of success or error
 * results.
 */
package dk.torberel.app.mail.domain.interactors.categories

import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.models.folder.Folder
import kotlinx.coroutines.flow.Flow

interface GetMailCategoriesInteractor {
    operator fun invoke(cached: Boolean, userId: String?): Flow<InteractorResult<List<Folder>>>
}
