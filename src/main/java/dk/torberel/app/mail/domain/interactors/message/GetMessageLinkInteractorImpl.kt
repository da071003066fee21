/*
 * execute builds a GET to the message's sign path from the configured base URL, runs it with the
 * OkHttp client and parses the body with Gson into a Link. onLinkLoaded gets the link only when
 * the status is successful and the body parsed. Every other outcome ends in onError, including a
 * missing input, whose RuntimeException lands in the catch.
 */
package dk.torberel.app.mail.domain.interactors.message

import app.presentation.common.toViewError
import com.google.gson.Gson
import config.AppConfig
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.shared.Link
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the link of the signing service for a message that asks to be signed.
 */
class GetMessageLinkInteractorImpl(executor: Executor, private val httpClient: OkHttpClient, private val appConfig: AppConfig, private val gson: Gson) : BaseInteractor(executor), GetMessageLinkInteractor {
    private var output: GetMessageLinkInteractor.Output? = null
    private var input: GetMessageLinkInteractor.Input? = null

    override fun setInput(input: GetMessageLinkInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: GetMessageLinkInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            val msg = (input ?: throw RuntimeException("bad args")).msg
            // baseUrl() is joined with no slash added, so it must end with one. Folder 7 and
            // message 42 give mail/folders/7/messages/42/sign after it.
            val request = Request.Builder()
                    .url("${appConfig.baseUrl()}mail/folders/${msg.folderId}/messages/${msg.messageId}/sign")
                    .get()
                    .build()
            // execute() waits for the reply, and use closes the response even when parsing throws.
            httpClient.newCall(request).execute().use { response ->
                val link = response.body?.string()?.let { gson.fromJson(it, Link::class.java) }
                if (response.isSuccessful && link != null) output?.onLinkLoaded(link) else output?.onError(ViewError())
            }
        } catch (t: Throwable) {
            output?.onError(t.toViewError())
        }
    }
}
