/*
 * Reports the ekey detail feature as enabled; the check always returns true.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail;

public final class EkeyDetailFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
