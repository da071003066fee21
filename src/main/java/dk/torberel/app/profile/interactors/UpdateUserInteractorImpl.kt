/*
 * Builds a JSON body from the input user's profile fields and sends it to the repository's
 * updateProfile; any throw is reported as an error and logged.
 */
package dk.torberel.app.profile.interactors

import app.presentation.common.toViewError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import delegates.delegate
import dk.torberel.app.domain.repositories.UserRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import logging.Logger

class UpdateUserInteractorImpl(executor: Executor, private val userRestRepo: UserRepository) : BaseInteractor(executor), UpdateUserInteractor {
    override var input: UpdateUserInteractor.Input? = null
    override var output: UpdateUserInteractor.Output? by delegate()

    override suspend fun execute() {
        try {
            val user = input?.user
            val jsonObj = JsonObject()
            // With no input user nothing is sent, yet onSuccess is still called.
            if (user != null) {
                jsonObj.addProperty("name", user.name)
                jsonObj.addProperty("mobilenumber", user.mobilenumber?.value)
                jsonObj.addProperty("newsletter", user.newsletter)
                // identityEmail is added only when the user has an email identifier.
                user.identifiers?.email?.let { email ->
                    jsonObj.addProperty("identityEmail", email.value)
                }
                // The secondary email is only sent for verified users
                val emailsArr = JsonArray()
                // For a verified user with a secondary email the array holds two entries, primary
                // first; otherwise it holds just the primary.
                emailsArr.add(user.primaryEmail)
                if (user.verified)
                    user.secondaryEmail?.let { emailsArr.add(it) }
                jsonObj.add("emails", emailsArr)
                userRestRepo.updateProfile(jsonObj)
            }
            output?.onSuccess()
        } catch (e: Throwable) {
            // The error is passed on with shouldDisplay set to false, then logged.
            output?.onError(e.toViewError(shouldDisplay = false))
            Logger.logError(e)
        }
    }
}
