package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.PushInfo

/** The device's push registration: its token, whether it is registered, and the prompt state. */
interface PushManager
{
    suspend fun getPushInfo(): PushInfo
    fun setLastVersionCode(versionCode: Int)
    fun clearPushInfo()
    fun setPushToken(value: String?)
    fun unregister()
    fun setPushEnabled(value: Boolean)
    fun getDeviceId(): String
    fun getPushToken(): String?
    fun isPushEnabled(): Boolean
}
