/*
 * Signals widget I/O failures as an IOException carrying only a message.
 */
package dk.torberel.feature.home.widget

import java.io.IOException

internal class WidgetIOException(message: String) : IOException(message)
