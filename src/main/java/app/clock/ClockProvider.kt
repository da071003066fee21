package app.clock

import clockbase.ClockProviderBase
import db.PlatformImplementations
import moderntime.ModernTimeSource
import java.time.Instant
import timing.StackTraceInfo
import timing.Timestamp
import conversion.TimestampConverter

/**
 * Provider that picks implementations by the Android SDK level, read reflectively:
 * - API 34+: [ModernTimeSource]
 * - API 26+: a clock based on [java.time.Instant]
 * - below: a clock based on [System.currentTimeMillis]
 *
 * When the SDK level cannot be read, the newest implementations are used.
 */
internal open class ClockProvider : ClockProviderBase() {

  /**
   * Read once, on first access. Where android.os.Build cannot be loaded, the lookup throws and
   * sdkInt is null.
   */
  private object BuildVersion {
    val sdkInt: Int? =
        try {
          val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
          // SDK_INT is static, so the receiver is null. Non-Int or non-positive values count as
          // unknown.
          val value = field.get(null)
          (value as? Int)?.takeIf { it > 0 }
        } catch (_: Throwable) {
          null
        }
  }

  private fun isSdkAtLeast(version: Int): Boolean {
    // An unknown SDK passes every check, so the newest implementations are chosen.
    val current = BuildVersion.sdkInt ?: return true
    return current >= version
  }

  override fun createTimeSource(): PlatformImplementations {
    return when {
      // Below 34 the base class's time source is used.
      isSdkAtLeast(34) -> ModernTimeSource()
      else -> super.createTimeSource()
    }
  }

  override fun createClock(): StackTraceInfo =
      when {
        // java.time is available on Android from API 26.
        isSdkAtLeast(26) -> InstantClock()
        else -> SystemClock2()
      }

  /**
   * Clock implementation using [java.time.Instant] for wall-clock time.
   */
  private class InstantClock : StackTraceInfo {
    override fun now(): Timestamp {
      val instant = Instant.now()
      return TimestampConverter.fromInstant(instant)
    }
  }

  /**
   * Fallback clock for devices below API 26, based on [System.currentTimeMillis].
   */
  private class SystemClock2 : StackTraceInfo {
    override fun now(): Timestamp =
        Timestamp.fromEpochMillis(System.currentTimeMillis())
  }
}
