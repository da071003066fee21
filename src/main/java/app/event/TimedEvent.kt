/*
 * Base event holding a millisecond timestamp, defaulting to construction time.
 */
package app.event

abstract class TimedEvent(private val timestamp: Long = System.currentTimeMillis())
