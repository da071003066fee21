package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.PushInfo

/**
 * Defines push setup: getting push info by suspending, storing or clearing the token, switching
 * push on or off, recording a version code and unregistering.
 */
interface PushNotificationManager {
    suspend fun getPushInfo(): PushInfo
    fun setLastVersionCode(versionCode:Int)
    fun clearPushInfo()
    fun setPushToken(token:String?)
    fun unregister()
    fun setPushEnabled(enabled:Boolean)
    fun getDeviceId(): String
    fun getPushToken(): String?
    fun isPushEnabled(): Boolean
}
