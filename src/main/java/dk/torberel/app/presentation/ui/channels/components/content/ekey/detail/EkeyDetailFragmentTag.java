/*
 * Keeps a tag string in a public, non-final static field; its value matches
 * EkeyDetailFragmentRef's.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail;

public final class EkeyDetailFragmentTag {
  public static String fragmentTagName = "dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.f";
}
