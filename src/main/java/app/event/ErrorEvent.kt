/*
 * Event that holds a Throwable, timestamped at creation through TimedEvent.
 */
package app.event

class ErrorEvent(private val exception: Throwable) : TimedEvent()
