package common

import android.net.Uri
import app.storage.EncryptedPreferences
import config.AppConfig
import dk.torberel.app.domain.models.notification.ChannelData

// The app's own links: "<scheme>://subscriptions/<id>", "<scheme>://channels/<id>?reference=<ref>"
// and "<scheme>://channels/<name>".

fun isSubscriptionLink(uri: Uri, appConfig: AppConfig): Boolean =
    uri.scheme == appConfig.urlScheme && uri.host == "subscriptions"

fun isChannelLink(uri: Uri, appConfig: AppConfig): Boolean =
    uri.scheme == appConfig.urlScheme && uri.host == "channels" && uri.pathSegments.firstOrNull()?.toIntOrNull() != null

fun isChannelNameLink(uri: Uri): Boolean =
    uri.host == "channels" && uri.pathSegments.firstOrNull()?.let { it.toIntOrNull() == null } == true

/** The channel id and reference of a channel link; null when the link names no numeric id. */
fun parseChannelData(link: String, appConfig: AppConfig): ChannelData? {
    val uri = Uri.parse(link)
    if (!isChannelLink(uri, appConfig)) return null
    return ChannelData(uri.pathSegments.first().toInt(), uri.getQueryParameter("reference"))
}

/** The user ids whose ekey master key ("ekey_<id>") is stored. */
fun preferenceKeys(preferences: EncryptedPreferences): List<String> =
    preferences.keys().filter { it.startsWith("ekey_") && it != "ekey_all" }.map { it.removePrefix("ekey_") }
