/*
 * Requests the open-content link for a channel with a synchronous OkHttp GET and hands the body
 * text to the output. Input and output are set first. Execute then builds the URL and runs the
 * call inside use, so the response is closed on both branches. Every thrown error, including a
 * missing input, goes to onContentLinkError.
 */
package dk.torberel.app.domain.interactors.channel

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates
import okhttp3.OkHttpClient
import okhttp3.Request
import config.AppConfig
import java.net.URLEncoder

class GetChannelContentLinkInteractorImpl(executor: Executor, private val httpClient: OkHttpClient, private val appConfig: AppConfig) : BaseInteractor(executor), GetChannelContentLinkInteractor {
    private var output: GetChannelContentLinkInteractor.Output? = null
    private var input: GetChannelContentLinkInteractor.Input? = null

    override fun setInput(input: GetChannelContentLinkInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: GetChannelContentLinkInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            // Missing input is thrown so it reaches onContentLinkError through the catch below.
            val input = input ?: throw RuntimeException("bad args")

            var url = "${appConfig.baseUrl()}channels/${input.channelId}/content/open"
            // Only null skips the query; an empty string still adds ?reference= with an empty
            // value, and "x&y" is encoded as x%26y.
            if(input.referenceData != null)
            {
                url += "?reference=${URLEncoder.encode(input.referenceData, "UTF-8")}"
            }

            val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()
            httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                response.body?.string()?.let {
                    output?.onContentLink(it)
                }
            } else {
                // A non-2xx status gets a default ViewError rather than one derived from the
                // response.
                output?.onContentLinkError(ViewError())
            }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            output?.onContentLinkError(t.toViewError())
        }
    }
}
