/*
 * Holds app version, OS name defaulting to Android, OS version and device.
 */
package dk.torberel.app.domain.models.protocol

data class AppInfo(
    var version: String = "",
    var os: String = "Android",
    var osVersion: String = "",
    var device: String = ""
)
