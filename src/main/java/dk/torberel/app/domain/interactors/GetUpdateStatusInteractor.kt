/*
 * Decides whether the running app version needs an update by testing it against the forced and
 * recommended version ranges in the login-method response. invoke first checks shared preferences
 * for a stored mock response, which is used only when mocking is enabled and is removed after one
 * use. Otherwise it calls the API. resolveUpdateStatus checks the forced range before the
 * recommended one, and isInRange relies on compareVersions and parseVersion to compare versions
 * numerically, part by part. Any exception along the way yields NOT_NEEDED.
 */
package dk.torberel.app.domain.interactors

import config.AppConfig
import com.google.gson.Gson
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.login.AppUpdate
import dk.torberel.app.domain.models.login.LoginMethodResponse
import dk.torberel.app.domain.models.login.UpdateRange
import dk.torberel.app.network.Api
import logging.Logger

class GetUpdateStatusInteractor(
    private val api: Api,
    private val prefManager: SharedPrefs,
    private val appConfig: AppConfig
) {
    enum class UpdateStatus { NOT_NEEDED, RECOMMENDED, FORCED }


    /**
     * Returns 1, 0 or -1 by comparing the parts as numbers, so "1.10" against "1.9" gives 1
     * because 10 > 9. Missing parts count as 0, so "1.2" equals "1.2.0".
     */
    private fun compareVersions(version1: String, version2: String): Int {
        // Split the version strings into parts
        val parts1 = parseVersion(version1)
        val parts2 = parseVersion(version2)

        // Compare each part of the version
        val maxLength = maxOf(parts1.size, parts2.size)
        for (i in 0 until maxLength) {
            // Default to 0 if the version part is missing
            val part1 = parts1.getOrElse(i) { 0 }
            val part2 = parts2.getOrElse(i) { 0 }

            if (part1 != part2) {
                return if (part1 > part2) 1 else -1
            }
        }

        // If all parts are equal, versions are the same
        return 0
    }

    /**
     * Splits on dots after trimming. An empty segment, as in "1..2" or an empty string, fails the
     * require check, and a non-numeric segment such as "1.a" makes toInt throw
     * NumberFormatException.
     */
    private fun parseVersion(version: String): List<Int> {
        val parts = version.trim().split('.')
        require(parts.isNotEmpty()) { "Version must not be empty" }
        return parts.map {
            require(it.isNotEmpty()) { "Empty version segment is not allowed" }
            it.toInt()
        }
    }

    private fun isInRange(version: String, range: UpdateRange): Boolean {
        // If both fromVersion and toVersion are null, the range is invalid
        if (range.fromVersion == null && range.toVersion == null) {
            return false
        }

        // Set defaults for open-ended ranges
        val rangeMin = range.fromVersion ?: "0.0.0" // Minimum possible version
        // Both bounds are inclusive. With only fromVersion "2.0" set, version "2.5.1" is in range,
        // because the upper bound defaults to Int.MAX_VALUE as its first part.
        val rangeMax = range.toVersion
            ?: "2147483647.0.0" // Max reasonable version (handles large values)

        // Compare versions
        val isAfterMin = compareVersions(version, rangeMin) >= 0
        val isBeforeMax = compareVersions(version, rangeMax) <= 0

        return isAfterMin && isBeforeMax
    }

    suspend operator fun invoke(currentVersion: String) : UpdateStatus {
        try {
            val mockIfPresent = prefManager.getString("update_mock", null)?.let {
                Gson().fromJson(
                    it,
                    LoginMethodResponse::class.java
                )
            }
            // A stored mock response is used once, and only when mocking is enabled
            if (appConfig.isMockingEnabled()) {
                Logger.log("mocked app update : $mockIfPresent")
                mockIfPresent?.appUpdate?.let { appUpdate ->
                    prefManager.remove("update_mock")
                    return resolveUpdateStatus(currentVersion, appUpdate)
                }
            }

            // A failed response, or one without appUpdate, falls through to NOT_NEEDED.
            val loginMethods = api.getLoginMethod()
            if (loginMethods.isSuccessful) {
                loginMethods.body()?.appUpdate?.let { appUpdate ->
                    return resolveUpdateStatus(currentVersion, appUpdate)
                }
            }
            return UpdateStatus.NOT_NEEDED
        } catch (e : Exception) {
            e.printStackTrace()
            return UpdateStatus.NOT_NEEDED
        }
    }

    fun resolveUpdateStatus(
        currentVersion: String,
        appUpdate: AppUpdate
    ): UpdateStatus {
        return when {
            // Forced is checked first, so a version inside both ranges resolves to FORCED. A null
            // range counts as no match.
            appUpdate.forced?.let { isInRange(currentVersion, it) } == true -> UpdateStatus.FORCED
            appUpdate.recommended?.let {
                isInRange(
                    currentVersion,
                    it
                )
            } == true -> UpdateStatus.RECOMMENDED

            else -> UpdateStatus.NOT_NEEDED
        }
    }


    companion object {
    }
}
