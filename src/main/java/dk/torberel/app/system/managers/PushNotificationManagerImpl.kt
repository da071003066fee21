/*
 * Decides whether the user should be prompted to turn on push notifications, and keeps
 * push-related flags and the token in shared preferences. setLastVersionCode marks an upgrade when
 * the version code rises. getPushInfo combines that flag with the app state, the per-user settings
 * and the permission check. clearPushInfo resets the flag. Only the upgrade branch of getPushInfo
 * reaches the server.
 */
package dk.torberel.app.system.managers

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.PushNotificationManager
import dk.torberel.app.domain.managers.ReadinessCheck
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.PushInfo
import dk.torberel.app.network.Api

class PushNotificationManagerImpl(
    private val channelId: String,
    private val notificationManager: NotificationManagerCompat,
    private val prefManager: SharedPrefs,
    private val appStateManager: AppStateManager,
    private val userSettingsManager: UserSettingsManager,
    private val api: Api,
    private val permissionChecker: ReadinessCheck // Use this to check if permission to show was granted
): PushNotificationManager {

    //basics
    private val versionCodeKey = "app_version_code_key"
    /**
     * Persisted flag set by setLastVersionCode and cleared only by clearPushInfo, so a pending
     * upgrade survives restarts until the prompt flow clears it.
     */
    private val upgradeKey = "is_upgrade_key"
    private val firebaseTokenKey = "firebaseregistrationid"
    /**
     * Holds whatever setPushEnabled was given, not whether a token has been stored; isPushEnabled
     * reads it back with false as the default.
     */
    private val firebaseTokenSetKey = "firebaseregistrationidhasbeenset"

    private val appState:AppState? get() = appStateManager.state
    /**
     * Reads 0 when no code was ever stored, so the first setLastVersionCode call with any positive
     * code counts as an upgrade.
     */
    private val storedVersionCode:Int get() = prefManager.getInt(versionCodeKey, 0)
    private var isUpgrade:Boolean
        get() = prefManager.getBoolean(upgradeKey, false)
        private set(value) = prefManager.putBoolean(upgradeKey, value)

    /**
     * Checks run cheapest first: missing state or an unverified user return before the settings
     * lookup, and the network call happens only when an upgrade is pending.
     */
    override suspend fun getPushInfo(): PushInfo {
        // missingPush is true when the appstate is set, the user is verified and either
        //    a) the activate push prompt was never shown for this user or
        //    b) the app was just upgraded and push is disabled or the permission is missing

        val state = appState
        val loginState = state?.loginState
        val user = loginState?.selectedUser

        if(state == null || loginState == null || user == null) {
            return PushInfo(missingPush = false)
        }

        if(!user.verified) {
            return PushInfo(missingPush = false)
        }

        // A user who never saw the activate-push prompt gets it regardless of the upgrade flag or
        // server settings.
        if(!userSettingsManager.get(user.id).hasBeenShownActivatePush) {
            return PushInfo(missingPush = true)
        }

        if(!isUpgrade) {
            return PushInfo(missingPush = false)
        }

        // do a network call for push settings check
        val pushEnabled = isPushNotificationEnabled()

        // Both the server setting and the local permission must hold; for example, server true
        // with the permission missing still yields missingPush together with
        // missingUnlockOrUpgrade.
        if(pushEnabled && permissionChecker.isReady()) {
            return PushInfo(missingPush = false)
        }

        return PushInfo(missingPush = true, missingUnlockOrUpgrade = true)
    }

    override fun setLastVersionCode(versionCode: Int) {
        // Only a strictly higher code sets the flag: with 5 stored, 6 sets it, while 5 or 4 leave
        // it unchanged, and the stored code is overwritten in every case.
        if(versionCode > storedVersionCode) {
            isUpgrade = true
        }

        prefManager.putInt(versionCodeKey, versionCode)
    }

    override fun clearPushInfo() {
        isUpgrade = false
    }

    override fun setPushToken(value: String?) {
        // A null token is ignored, so the previously stored token stays in place.
        if(value != null) {
            prefManager.putString(firebaseTokenKey, value)
        }
    }

    override fun unregister() {
        val builder = NotificationChannelCompat.Builder(getDeviceId(), NotificationManagerCompat.IMPORTANCE_HIGH)

        builder.setName("Torberel")
        builder.setShowBadge(false)

        val compat = builder.build()
        notificationManager.createNotificationChannel(compat)
    }

    override fun setPushEnabled(value: Boolean) {
        prefManager.putBoolean(firebaseTokenSetKey, value)
    }

    /**
     * The device id is the channel id given to the constructor, and unregister uses it as the id
     * of the channel it builds.
     */
    override fun getDeviceId(): String {
        return channelId
    }

    override fun getPushToken(): String? {
        return prefManager.getString(firebaseTokenKey, null)
    }

    override fun isPushEnabled(): Boolean {
        return prefManager.getBoolean(firebaseTokenSetKey, false)
    }

    // WARNING: this requires a network call
    suspend fun isPushNotificationEnabled(): Boolean {
        // Any exception or a response without a body counts as disabled, so network failures make
        // getPushInfo report missing push after an upgrade.
        try {
            val response = api.getUserNotifications()
            return response.body()?.pushEnabled ?: false
        } catch (any: Exception) {
            return false
        }
    }
}
