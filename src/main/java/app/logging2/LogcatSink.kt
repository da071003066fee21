package app.logging2

import android.util.Log

internal class LogcatSink(private val logLevel: Int, private val maxLogSize: Int) : LogSink {

  // Splits the message into chunks of at most maxLogSize characters
  private fun splitMessage(message: String): List<String> {
    val chunks = mutableListOf<String>()
    // maxLogSize must be positive, or step throws. The range always includes 0, so an empty
    // message still yields one empty chunk.
    for (start in 0..maxOf(message.length - 1, 0) step maxLogSize) {
      chunks.add(
          message.substring(
              start,
              if (start + maxLogSize < message.length) start + maxLogSize else message.length,
          ))
    }
    return chunks
  }

  override fun publish(record: LogSink.Record) {
    // Level 0 turns off all output.
    if (logLevel == 0) return
    val tag = record.sourceClassName ?: ""

    splitMessage(record.message).forEachIndexed { idx, msg ->
      when {
        // The throwable goes only with the first chunk, so its stack trace is printed once.
        record.level == 1 &&
            logLevel >= 1 &&
            idx == 0 &&
            record.thrown != null ->
            Log.e(tag, msg, record.thrown)
        record.level == 1 && logLevel >= 1 ->
            Log.e(tag, msg)
        // Levels 1, 2 and 3 map to error, info and debug. A record prints only when its level is
        // at most logLevel.
        record.level == 2 && logLevel >= 2 ->
            Log.i(tag, msg)
        record.level == 3 && logLevel >= 3 ->
            Log.d(tag, msg)
      }
    }
  }
}
