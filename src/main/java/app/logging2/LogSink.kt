package app.logging2

import eu.europa.ec.eudi.wallet.EudiWalletConfig
import java.time.Instant

/**
 * A fun interface, so a lambda can serve as a sink.
 */
internal fun interface LogSink {
  fun publish(record: Record)

  data class Record(
      val level: Int,
      val instant: Instant = Instant.now(),
      val message: String,
      val thrown: Throwable? = null,
      val sourceClassName: String? = null,
      val sourceMethod: String? = null,
  )

  companion object Factory {
    fun create(config: EudiWalletConfig): LogSink {
      // Passes logLevel as the log level and logSizeLimit as the maximum chunk size.
      return LogcatSink(config.logLevel, config.logSizeLimit)
    }
  }
}
