/*
 * Builds a GET URL for one channel item from the configured base URL, runs it synchronously on
 * OkHttp and passes the body text to the output. setInput and setOutput must be called before
 * execute. A missing input or login token is thrown and reaches onError through the shared catch,
 * as do network exceptions.
 */
package dk.torberel.app.domain.interactors.channel

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates
import okhttp3.OkHttpClient
import okhttp3.Request
import config.AppConfig

class GetChannelContentItemLinkInteractorImpl(executor: Executor, private val httpClient: OkHttpClient, private val appStateManager: AppStateManager, private val appConfig: AppConfig) : BaseInteractor(executor), GetChannelContentItemLinkInteractor {
    private var input: GetChannelContentItemLinkInteractor.Input? = null
    private var output: GetChannelContentItemLinkInteractor.Output? = null

    override fun setInput(input: GetChannelContentItemLinkInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: GetChannelContentItemLinkInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            val input = input ?: throw RuntimeException("bad args")

            val token = appStateManager.getState()?.loginState?.token ?: throw RuntimeException("No access token found")
            var url = "${appConfig.baseUrl()}channels/${input.channelId}/content/home/goto/${input.itemId}"

            // The tag is added only when it is non-blank and differs from itemId; for tag "a b"
            // the query becomes ?tag=a+b.
            if(!input.tag.isBlank() && input.itemId != input.tag)
            {
                url += "?tag=${java.net.URLEncoder.encode(input.tag, "UTF-8")}"
            }

            val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                // string() reads and closes the body; a null body reports nothing to the output.
                response.body?.string()?.let {
                    output?.onContent(it)
                }
            } else {
                // Non-2xx responses are closed here and reported with a default ViewError.
                response.close()
                output?.onError(ViewError())
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            output?.onError(t.toViewError())
        }
    }
}
