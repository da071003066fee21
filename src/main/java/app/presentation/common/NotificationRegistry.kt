package app.presentation.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Hands the app's own broadcasts with the added actions (such as "session_expired", sent through
 * util.SessionNotifier) to a screen's listener while the screen is registered.
 */
class NotificationRegistry {
    interface ListenerModel {
        fun onNotification(intent: Intent)
    }

    private val filter = IntentFilter()
    private var listener: ListenerModel? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            listener?.onNotification(intent)
        }
    }

    fun addAction(action: String) = filter.addAction(action)

    fun setListener(listener: ListenerModel?) {
        this.listener = listener
    }

    fun register(context: Context) = LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)

    fun unregister(context: Context) = LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
}
