package app.vellanor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * No-op interceptor that passes through all requests unchanged.
 */
class HttpCollectorInterceptor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null
) : Interceptor {

    /**
     * Forwards the request unchanged and returns the response as is; the constructor arguments are
     * never read.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // No-op: just pass through the request without any interception
        return chain.proceed(chain.request())
    }

    /**
     * Builder whose settings are ignored; build() always creates a pass-through interceptor.
     */
    class Builder(private val context: Context) {

        /**
         * Ignores its argument and returns the same builder so chained calls still compile.
         */
        fun withCollector(collector: RetentionConfig): Builder = this

        fun withMaxContentLength(maxContentLength: Long): Builder = this

        /**
         * Only context is passed on; earlier builder settings have no effect.
         */
        fun build(): HttpCollectorInterceptor {
            return HttpCollectorInterceptor(
                context = context
            )
        }
    }
}
