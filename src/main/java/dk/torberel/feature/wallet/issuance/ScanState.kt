/*
 * Sealed set of scan states; only Error carries data, a message, and all others are singleton
 * objects.
 */
package dk.torberel.feature.wallet.issuance

public sealed class ScanState {
  public object Idle : ScanState()

  public object Scanning : ScanState()

  public object Completed : ScanState()

  public data class Error(
    public val message: String,
  ) : ScanState()

  public object Cancelled : ScanState()

  public object Failed : ScanState()
}
