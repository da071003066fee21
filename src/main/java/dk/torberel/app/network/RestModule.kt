/*
 * Supplies the network objects through factory functions. Gson instances feed converter factories,
 * and a builder from provideOkHttpBuilder is finished into clients that each carry a different set
 * of interceptors. Each Retrofit pairs one client and one converter factory under a base URL, and
 * the service providers at the end turn a Retrofit into an interface proxy. The only state kept is
 * the cookie jar's map. addInterceptor changes the builder it is called on, so interceptors added
 * by one provider stay on that builder instance.
 */
package dk.torberel.app.network

import android.content.Context
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.BasicAuthInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.vellanor.HttpCollectorInterceptor
import app.vellanor.RetentionConfig
import app.vellanor.RetentionPeriod
import auth.TokenAuthenticator
import auth.TokenInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import config.AppConfig
import app.metadata.MetadataAdapterFactory
import dk.torberel.app.domain.models.protocol.Metadata
import metadata.MetadataSerializer
import app.artifact.ArtifactFileDownloader
import app.fetcher.ArtifactFetcher
import dk.torberel.app.domain.managers.AttachmentManager
import dk.torberel.app.domain.managers.AuthService
import dk.torberel.app.network.managers.AuthCredentialsManager
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.network.ngdp.apis.ArtifactServiceApi
import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi
import dk.torberel.app.network.ngdp.apis.ContactServiceApi
import dk.torberel.app.network.ngdp.apis.LoginServiceApi
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.torberel.app.network.ngdp.apis.MessageServiceApi
import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi
import dk.torberel.app.network.ngdp.apis.SenderServiceApi
import dk.torberel.app.network.ngdp.apis.UserServiceApi
import interceptor.HeaderInterceptor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the HTTP clients and Retrofit services. The main Api lives under AppConfig's base URL;
 * the NGDP services, the Digst token endpoint, the login service and the wallet use absolute or
 * root-relative paths, so their Retrofits are rooted at the backend's scheme, host and port.
 */
class RestModule {

    /** The backend's root (scheme, host and port of AppConfig), where the NGDP paths start. */
    private fun rootUrl(appConfig: AppConfig): HttpUrl = HttpUrl.Builder()
        .scheme(appConfig.scheme)
        .host(appConfig.host)
        .apply { if (appConfig.port > 0) port(appConfig.port) }
        .build()

    /**
     * The HttpUrl from rootUrl has the path "/", which meets Retrofit's rule that a base URL's
     * last segment is empty. Only one converter factory is registered, so every body goes through
     * it.
     */
    private fun retrofit(baseUrl: HttpUrl, client: OkHttpClient, converterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(converterFactory).build()

    /**
     * Default settings: no custom adapters, and null fields are left out when JSON is written.
     */
    fun provideGson(): Gson = GsonBuilder().create()

    /** The main Api's Gson: a list in an envelope is unwrapped and keeps the envelope's metadata (its total …). */
    fun provideGsonAdapter(metadataAdapterFactory: MetadataAdapterFactory, metadataSerializer: MetadataSerializer): Gson =
        GsonBuilder().registerTypeAdapterFactory(metadataAdapterFactory).registerTypeAdapter(Metadata::class.java, metadataSerializer).create()

    /**
     * Registers only the Metadata serializer, without the envelope-unwrapping factory that
     * provideGsonAdapter adds.
     */
    fun provideGsonWithAdapters(metadataSerializer: MetadataSerializer): Gson =
        GsonBuilder().registerTypeAdapter(Metadata::class.java, metadataSerializer).create()

    fun provideRequestInfo(): MetadataSerializer = MetadataSerializer()

    /**
     * Copies the given Gson's settings and adds serializeNulls, so null fields are written as JSON
     * null. The Gson passed in keeps its own settings.
     */
    fun provideGsonConfig(gson: Gson): Gson = gson.newBuilder().serializeNulls().create()

    /**
     * Bodies are read and written by exactly the Gson passed in, with its adapters and null
     * handling.
     */
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /**
     * Built the same way as provideConverterFactory; the result differs only by the Gson it is
     * given.
     */
    fun provideJsonConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /**
     * Also a GsonConverterFactory, so it converts bodies as JSON through the given Gson.
     */
    fun provideXmlConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /** Keeps the backend's cookies for the app's lifetime, per host; an expired cookie is dropped. */
    fun provideCookieJar(context: Context): CookieJar = object : CookieJar {
        // Maps a host name to its cookies, in memory only, so a restarted process starts empty.
        // Each call of provideCookieJar gets its own map.
        private val cookies = mutableMapOf<String, List<Cookie>>()

        // Both methods lock the same jar object, so OkHttp threads never see the map in the middle
        // of an update.
        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Cookies are replaced by name within a host: stored [a=1, b=2] plus a response with
            // [b=3, c=4] gives [a=1, b=3, c=4]. Path and domain are not compared, and a cookie
            // that has already expired is stored too and is dropped only on load.
            this.cookies[url.host] = this.cookies[url.host].orEmpty().filter { old -> cookies.none { it.name == old.name } } + cookies
        }

        // OkHttp gives a cookie without an expiry the maximum date, so it passes the time check.
        // Cookie.matches rejects cookies whose domain, path or secure flag does not fit the URL.
        // Filtered cookies stay in the map.
        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            cookies[url.host].orEmpty().filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
    }

    /**
     * Handed to provideCacheManager, which makes it the collector of the HttpCollectorInterceptor.
     */
    fun provideCache(ctx: Context): RetentionConfig = RetentionConfig(ctx, false, RetentionPeriod.ONE_HOUR)

    fun provideCacheManager(ctx: Context, cache: RetentionConfig): HttpCollectorInterceptor =
        HttpCollectorInterceptor.Builder(ctx).withCollector(cache).build()

    /**
     * Each call gives a new builder: 30 s to connect, 60 s between reads, and OkHttp's default
     * write timeout. The collector comes first in the chain, so it sees each request before the
     * interceptors added later rewrite it, and sees the response after they have handled it.
     */
    fun provideOkHttpBuilder(httpCollectorInterceptor: HttpCollectorInterceptor, appConfig: AppConfig): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(httpCollectorInterceptor)

    fun provideSession(appStateManager: AppStateManager): AccessTokenInterceptor = AccessTokenInterceptor(appStateManager)

    /** The main client: the user's token, the base URL's host, the language and the backend's error replies. */
    fun provideInterceptingClient(
        builder: OkHttpClient.Builder,
        accessTokenInterceptor: AccessTokenInterceptor,
        headerInterceptor: HeaderInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
        acceptLanguageInterceptor: AcceptLanguageInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
        cookieJar: CookieJar,
        appConfig: AppConfig
    ): OkHttpClient = builder
        .addInterceptor(baseUrlInterceptor)
        .addInterceptor(headerInterceptor)
        .addInterceptor(acceptLanguageInterceptor)
        .addInterceptor(accessTokenInterceptor)
        .addInterceptor(serverErrorInterceptor)
        .cookieJar(cookieJar)
        .build()

    /** The NGDP client: the Digst access token on each request, refreshed on a 401. */
    fun provideBaseOkHttpClient(
        tokenInterceptor: TokenInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        clientBuilder: OkHttpClient.Builder
    ): OkHttpClient = clientBuilder
        .addInterceptor(tokenInterceptor)
        .authenticator(tokenAuthenticator)
        .build()

    /**
     * Builds the builder as it is, with nothing beyond what it already carries and no cookie jar.
     */
    fun provideLoggingClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    /** The sign-in client: the app's Basic credentials. */
    fun provideLoggingInterceptorClient(basicAuthInterceptor: BasicAuthInterceptor, builder: OkHttpClient.Builder): OkHttpClient =
        builder.addInterceptor(basicAuthInterceptor).build()

    /**
     * Read from AppConfig.baseUrl() on each call; NetworkManager appends oauth/token to the same
     * value.
     */
    fun provideBaseUrl(appConfig: AppConfig): String = appConfig.baseUrl()

    fun provideDeviceInfo(): MetadataAdapterFactory = MetadataAdapterFactory()

    /** The NGDP artifact files' fetcher: it downloads them from the artifact service under AppConfig's base URL. */
    fun provideInterceptor(context: Context, appConfig: AppConfig, client: OkHttpClient, attachmentManager: AttachmentManager): ArtifactFetcher =
        ArtifactFileDownloader(context, appConfig, client, attachmentManager)

    /** The sign-in client that the login interactors and the token manager call. */
    fun provideFileManager(authCredentialsManager: AuthCredentialsManager): AuthService = authCredentialsManager

    /**
     * Retrofit throws IllegalArgumentException if the string is not a valid URL or does not end in
     * "/"; relative service paths then resolve under that path.
     */
    fun provideBaseUrlRetrofit(client: OkHttpClient, gsonConverterFactory: Converter.Factory, baseUrl: String): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(gsonConverterFactory).build()

    /**
     * The base is the scheme, host and optional port. With a port of 0 or less, none is set and
     * the scheme's default applies, for example 443 for https. Paths starting with "/" ignore any
     * path in AppConfig's base URL.
     */
    fun provideClientRetrofit(client: OkHttpClient, gsonConverterFactory: Converter.Factory, appConfig: AppConfig): Retrofit =
        retrofit(rootUrl(appConfig), client, gsonConverterFactory)

    /**
     * Same root as provideClientRetrofit; only the client and converter factory passed in differ.
     */
    fun provideNgdpRetrofit(client: OkHttpClient, gsonConverterFactory: Converter.Factory, appConfig: AppConfig): Retrofit =
        retrofit(rootUrl(appConfig), client, gsonConverterFactory)

    fun provideDigstRetrofit(client: OkHttpClient, gsonConverterFactory: Converter.Factory, appConfig: AppConfig): Retrofit =
        retrofit(rootUrl(appConfig), client, gsonConverterFactory)

    /**
     * The builder is built here, so this Retrofit's client carries only what is already on that
     * builder.
     */
    fun provideAuthRetrofit(client: OkHttpClient.Builder, gsonConverterFactory: Converter.Factory, appConfig: AppConfig): Retrofit =
        retrofit(rootUrl(appConfig), client.build(), gsonConverterFactory)

    /** For calls that give their whole URL (@Url); the base is never used. */
    fun providePlainRetrofit(client: OkHttpClient, gsonConverterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder().baseUrl("http://localhost/").client(client).addConverterFactory(gsonConverterFactory).build()

    /**
     * Retrofit.create returns a new proxy on each call, and Api's relative paths resolve against
     * the Retrofit passed in.
     */
    fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    fun provideNgdpApi(retrofit: Retrofit): NgdpApi = retrofit.create(NgdpApi::class.java)

    fun provideDigstApi(retrofit: Retrofit): DigstApi = retrofit.create(DigstApi::class.java)

    fun provideLoginServiceApi(retrofit: Retrofit): LoginServiceApi = retrofit.create(LoginServiceApi::class.java)

    fun provideOperationIssuesApi(retrofit: Retrofit): OperationIssuesApi = retrofit.create(OperationIssuesApi::class.java)

    fun provideMessageServiceApi(retrofit: Retrofit): MessageServiceApi = retrofit.create(MessageServiceApi::class.java)

    fun provideMailboxServiceApi(retrofit: Retrofit): MailboxServiceApi = retrofit.create(MailboxServiceApi::class.java)

    fun provideArtifactServiceApi(retrofit: Retrofit): ArtifactServiceApi = retrofit.create(ArtifactServiceApi::class.java)

    fun provideContactServiceApi(retrofit: Retrofit): ContactServiceApi = retrofit.create(ContactServiceApi::class.java)

    fun provideOrganisationServiceApi(retrofit: Retrofit): OrganisationServiceApi = retrofit.create(OrganisationServiceApi::class.java)

    fun provideSenderServiceApi(retrofit: Retrofit): SenderServiceApi = retrofit.create(SenderServiceApi::class.java)

    fun provideBusinessEventLogServiceApi(retrofit: Retrofit): BusinessEventLogServiceApi = retrofit.create(BusinessEventLogServiceApi::class.java)

    fun provideUserServiceApi(retrofit: Retrofit): UserServiceApi = retrofit.create(UserServiceApi::class.java)
}
