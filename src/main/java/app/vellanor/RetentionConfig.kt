package app.vellanor

import android.content.Context

/**
 * No-op retention configuration; only the notification flag is kept.
 */
class RetentionConfig(
    context: Context,
    private val showNotification: Boolean,
    retentionPeriod: RetentionPeriod
)
