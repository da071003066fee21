/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail;

public final class EkeyDetailFragmentRef {
  public static String fragmentClassName = "dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.f";
}
