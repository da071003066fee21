package providers

import com.google.gson.JsonParser
import config.AppConfig
import resolver.Resolver
import resolver.ResolverResult
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException

/**
 * Stand-in for the library's Google resolver: asks DNS over HTTPS in Google's JSON form (Status,
 * AD, Answer) at the backend's root + "resolve", the address that AppConfig's setting gives (the
 * backend stand-in answers from its seeded zones).
 */
class GoogleDnsResolver : Resolver {
    override fun resolve(name: String): ResolverResult {
        val root = System.getProperty(AppConfig.BACKEND_URL_PROPERTY, AppConfig.DEFAULT_BACKEND_URL).trimEnd('/')
        val answer = JsonParser.parseString(URL("$root/resolve?name=${URLEncoder.encode(name, "UTF-8")}&type=A&do=1").readText()).asJsonObject
        if (answer["Status"].asInt != 0) throw UnknownHostException(name)
        val addresses = answer.getAsJsonArray("Answer")?.map { it.asJsonObject["data"].asString }.orEmpty()
        return ResolverResult(addresses, answer["AD"].asBoolean)
    }
}
