package config

import dk.taltaren.nstack.kotlin.NStack
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.domain.models.shared.ResourceLink
import java.net.URI
import java.util.Locale

/**
 * The app's configuration: its country, the backend's addresses, the sign-in client and the
 * feature flags.
 *
 * The backend's root URL, port included, is a setting: the system property [BACKEND_URL_PROPERTY]
 * (for example `http://127.0.0.1:8080/`, set by a run against the backend stand-in), else
 * [DEFAULT_BACKEND_URL]. Every base URL, host, scheme and sign-in address below follows it.
 */
open class AppConfig(private val country: Country = Country.Denmark) {

    enum class Country { Denmark, Sweden, Norway }

    class Brand(val id: String)
    class CprConfig(val length: Int)
    class NemsmsConfig(private val maxLength: Int) {
        fun maxLength(): Int = maxLength
    }
    class NumberLengthRange(val min: Int, val max: Int)
    class EnvironmentState(val map: Map<String, Environment>, val selected: Environment?)

    /** The backend's root for the selected environment: the setting, read on each use. */
    private val backendUrl: String
        get() = environmentState.selected?.rootUrl ?: backendUrlSetting()

    /** The environments the code names (the debug options map the country ones to their language), each on the backend setting. */
    val environments: Map<String, Environment>
        get() = listOf(PRODUCTION, "danish", "norwegian", "swedish").associateWith { Environment(it, backendUrlSetting()) }

    /** The selected environment's name; the debug screen switches it. */
    var environment: String = PRODUCTION

    val environmentState: EnvironmentState
        get() = environments.let { EnvironmentState(it, it[environment]) }

    fun getEnvironmentName(): String? = environment

    val configName: String get() = country.name.lowercase(Locale.ROOT)

    /** The main REST service's base URL. */
    val baseUrl: String get() = backendUrl + "api/"
    fun baseUrl(): String = baseUrl
    fun widgetApiUrl(): String = backendUrl + "widgetapi/"
    val scheme: String get() = URI(backendUrl).scheme
    val host: String get() = URI(backendUrl).host
    val port: Int get() = URI(backendUrl).port

    // sign-in (OIDC)
    val clientId: String = "torberel-app"
    val urlScheme: String = "torberel"
    val redirectUri: String get() = "$urlScheme://oauth/callback"
    fun redirectUri(): String = redirectUri
    fun appSwitchReturnUri(): String = "$urlScheme://oauth/appswitch"
    fun authorizeUrl(): String = backendUrl + "authorize"
    fun getLoginUrl(): String = authorizeUrl()
    fun idp(): String = loginIdp ?: "NGDPOIDC"
    fun applicationId(): String = "dk.torberel.app"
    fun tenantId(): String = "torberel"
    val verificationId: String? = null

    // country
    fun getCountry(): Country = country
    fun isDenmark(): Boolean = country == Country.Denmark
    fun isNorway(): Boolean = country == Country.Norway
    fun isSweden(): Boolean = country == Country.Sweden
    fun countryCode(): String = when (country) {
        Country.Denmark -> "+45"
        Country.Sweden -> "+46"
        Country.Norway -> "+47"
    }
    fun defaultLanguage(): String = when (country) {
        Country.Denmark -> "da-DK"
        Country.Sweden -> "sv-SE"
        Country.Norway -> "no-NO"
    }
    /** The app's language once translations are loaded, else the country's. */
    val acceptLanguage: String get() = NStack.language.takeIf { it != Locale.ROOT }?.toLanguageTag() ?: defaultLanguage()
    val brand: Brand get() = Brand(configName)
    val cprConfig = CprConfig(10)
    val numberLengthRange = NumberLengthRange(8, 8)
    fun nemsmsConfig(): NemsmsConfig = NemsmsConfig(numberLengthRange.max)
    fun nemsmsSubheadline(): String = countryCode()
    val logoResId: Int = android.R.drawable.sym_def_app_icon
    val surveyChance: Int = 10

    /** The configured links by type: the MitID sign-in page, and the backend's support and feedback pages. */
    val links: List<ResourceLink>
        get() = listOf(
            ResourceLink("logonMitId", Link(authorizeUrl())),
            ResourceLink("support", Link(backendUrl + "support")),
            ResourceLink("feedback", Link(backendUrl + "feedback")),
        )
    fun getResourceLink(type: String): ResourceLink? = links.firstOrNull { it.type == type }

    // login providers
    fun providerList(): List<AccountProvider> = listOf(
        AccountProvider("cpr", "CPR", null),
        AccountProvider("email", "E-mail", null),
        AccountProvider("ngdp", "MitID", "dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginFragment"),
        AccountProvider("mitid", "MitID", "app.login.mitid.MitIdLoginFragment"),
    )
    fun providerMap(): Map<String, AccountProvider> = providerList().associateBy { it.providerId }
    fun findProvider(id: String): AccountProvider? = providerMap()[id]
    val defaultProviderId: String? = "cpr"

    // debug overrides of the login method
    private var ngdpStatusOverride: NgdpStatus? = null
    private var idpOption: String? = null
    private var loginIdp: String? = null
    fun getNgdpStatus(): NgdpStatus? = ngdpStatusOverride
    fun setNgdpStatus(status: NgdpStatus?) { ngdpStatusOverride = status }
    fun getNgdpStatusOverride(): NgdpStatus? = ngdpStatusOverride
    fun getIdpOption(): String? = idpOption
    fun setIdpOption(idp: String?) { idpOption = idp }
    fun getLoginMethodOverride(): String? = idpOption
    fun isLoginOverrideEnabled(): Boolean = ngdpStatusOverride != null || idpOption != null
    fun getLoginIdp(): String? = loginIdp
    fun setLoginIdp(idp: String?) { loginIdp = idp }

    // build and feature flags
    val isDebug: Boolean = false
    val isDebugMode: Boolean get() = isDebug
    val isTest: Boolean get() = environment != PRODUCTION
    fun isBeta(): Boolean = false
    fun isMockingEnabled(): Boolean = false
    fun usesAppPreferences(): Boolean = true
    fun useAppPrefs(): Boolean = usesAppPreferences()
    fun useEnableBiometricActivity(): Boolean = true
    fun isNgdpEnabled(): Boolean = isDenmark()
    @get:JvmName("ngdpEnabled")
    val isNgdpEnabled: Boolean get() = isNgdpEnabled()
    fun isNgdpAllowed(): Boolean = isNgdpEnabled()
    fun isNgdpAvailable(): Boolean = isNgdpEnabled()
    val isWriteEnabled: Boolean = true
    val isSignEnabled: Boolean = true
    val isOverlayButtonsEnabled: Boolean = true
    val isFeatureFlagEnabled: Boolean = true
    fun isActionEnabled(): Boolean = true
    fun isFeedbackEnabled(): Boolean = true
    fun isPublicSegmentRegistrationEnabled(): Boolean = true
    fun isSharedUsersEnabled(): Boolean = true
    fun isUserSurveyEnabled(): Boolean = true
    fun shouldEnableNPS(): Boolean = true
    fun isWalletEnabled(): Boolean = true
    fun isWalletIssuanceEnabled(): Boolean = true

    companion object {
        const val BACKEND_URL_PROPERTY = "app.backendUrl"
        const val DEFAULT_BACKEND_URL = "https://api.mailbox.example/"
        const val PRODUCTION = "production"

        private fun backendUrlSetting(): String =
            System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL).let { if (it.endsWith("/")) it else "$it/" }
    }
}
