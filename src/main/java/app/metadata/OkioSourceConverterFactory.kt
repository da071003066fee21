/*
 * Lets Retrofit hand back a response body as a BufferedSource, so the caller can stream it instead
 * of having it converted.
 */
package app.metadata

import java.lang.reflect.Type
import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Converter
import retrofit2.Retrofit

class OkioSourceConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // Returning null passes every other type on to the next converter factory.
        if (BufferedSource::class.java != type) return null

        return Converter<ResponseBody, BufferedSource> {
            it.source()
        }
    }

}
