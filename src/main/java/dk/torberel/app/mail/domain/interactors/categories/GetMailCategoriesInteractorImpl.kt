/*
 * Loads folders from the folder repository inside a cold flow. Each fetch is emitted as a success,
 * and any thrown error becomes one error result. When cached is true, the flow emits twice: first
 * the cached list, then a fresh fetch.
 */
package dk.torberel.app.mail.domain.interactors.categories

import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.repositories.FolderRepository2
import app.presentation.common.toViewError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMailCategoriesInteractorImpl constructor(private val foldersRepositoryMail: FolderRepository2) : GetMailCategoriesInteractor {

    override fun invoke(cached: Boolean, userId: String?): Flow<InteractorResult<List<Folder>>> = flow {
        try {
            // A userId that is null or not an integer is passed to the repository as a null id.
            val response = foldersRepositoryMail.getFolders(cached, userId?.toIntOrNull())
            emit(InteractorResult.Success(response))
            if (cached) {
                // If this fresh fetch fails, the cached success has already been emitted, so
                // collectors see a success followed by an error.
                val realResponse = foldersRepositoryMail.getFolders(false, userId?.toIntOrNull())
                emit(InteractorResult.Success(realResponse))
            }
        } catch (e: Throwable) {
            emit(InteractorResult.Error(e.toViewError()))
        }
    }
}
