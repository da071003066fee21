/*
 * Sends a new user profile to the remote API and reports the outcome to the output. Callers set
 * the output and input before execute runs. With no input, execute does nothing and calls no
 * output method. The request body is a JSON object built from the input's user and password, with
 * a nationality taken from the app config.
 */
package dk.torberel.app.keychain.interactors.user

import app.presentation.common.toViewError
import config.AppConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.nullable

class CreateUserInteractorImpl(executor: Executor,
                               private val api: Api,
                               private val appConfig: AppConfig) : BaseInteractor(executor), CreateUserInteractor
{
    // The JVM setter is renamed because the property's generated setter would clash with the
    // setOutput override, since both take an Output.
    @set:JvmName("setOutputValue")
    private var output: CreateUserInteractor.Output? by nullable()
    private var input: CreateUserInteractor.Input? = null

    override fun setOutput(output: CreateUserInteractor.Output)
    {
        this.output = output
    }

    override fun setInput(input: CreateUserInteractor.Input)
    {
        this.input = input
    }

    override suspend fun execute()
    {
        try
        {
            input?.let {
                val user = it.user
                val obj = JsonObject()
                obj.addProperty("name", user.name)
                obj.addProperty("identity", user.identity)
                obj.addProperty("password", it.password)
                obj.addProperty("identityType", "P")
                // The checks are independent, so if more than one is true, the later addProperty
                // replaces the earlier nationality; if none is true, no nationality is sent.
                if(appConfig.isSweden())
                    obj.addProperty("nationality", "SE")
                if(appConfig.isDenmark())
                    obj.addProperty("nationality", "DK")
                if(appConfig.isNorway())
                    obj.addProperty("nationality", "NO")
                // Emails go out as a JSON array holding only the user's primary email.
                val arr = JsonArray()
                arr.add(user.primaryEmail)
                obj.add("emails", arr)

                val response = api.createUserProfile(obj)
                if(response.isSuccessful)
                {
                    output?.onUserCreated(user)
                }
                else
                {
                    // A non-success status is reported using a new, empty Throwable, so no detail
                    // from the response reaches the output.
                    output?.onError(toViewError(Throwable()))
                }
            }
        }
        catch(t: Throwable)
        {
            // Failures while building or sending the request, including network exceptions, reach
            // the output as a view error rather than being thrown to the caller.
            output?.onError(toViewError(t))
        }
    }
}
