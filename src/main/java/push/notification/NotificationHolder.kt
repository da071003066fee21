/*
 * Contract to load push data from a Bundle, then check, take or read its user id.
 */
package push.notification

import android.os.Bundle
import dk.torberel.app.domain.models.notification.NotificationData

interface NotificationHolder {
    
    fun load(data: Bundle?)
    fun pop(): NotificationData?
    fun hasNotification(): Boolean
    
    fun getUserId(): Int?
}
