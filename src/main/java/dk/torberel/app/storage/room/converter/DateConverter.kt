/*
 * Maps a nullable epoch-millisecond Long to a Date and back, passing null through both ways.
 */
package dk.torberel.app.storage.room.converter

import java.util.Date

object DateConverter {
    fun toDate(dateLong: Long?): Date? {
        return if (dateLong == null) null else Date(dateLong!!)
    }

    fun toEpochMillis(date: Date?): Long? {
        return date?.getTime()
    }
}
