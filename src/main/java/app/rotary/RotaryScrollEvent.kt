/*
 * Holds one rotary scroll reading (pixel deltas, uptime, device id), with equality, hashing and
 * text form over all four values.
 */
package app.rotary

class RotaryScrollEvent(
  private val verticalScrollPixels: Float,
  private val horizontalScrollPixels: Float,
  private val uptimeMillis: Long,
  private val inputDeviceId: Int,
) {
  override fun equals(other: Any?): Boolean {
    // Null or any other type falls through to false, and equality needs every field to match.
    if (other is RotaryScrollEvent) {
      if (other.verticalScrollPixels == verticalScrollPixels &&
          other.horizontalScrollPixels == horizontalScrollPixels &&
          other.uptimeMillis == uptimeMillis &&
          other.inputDeviceId == inputDeviceId) {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    // Folds the four field hashes with multiplier 31, so equal events hash alike.
    var result = verticalScrollPixels.hashCode()
    result = 31 * result + horizontalScrollPixels.hashCode()
    result = 31 * result + uptimeMillis.hashCode()
    result = 31 * result + inputDeviceId.hashCode()
    return result
  }

  override fun toString(): String =
      "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
          "horizontalScrollPixels=$horizontalScrollPixels," +
          "uptimeMillis=$uptimeMillis," +
          "deviceId=$inputDeviceId)"
}
