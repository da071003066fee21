/*
 * Feature switch whose isFeatureEnabled() always returns true, with no condition checked.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text;

public final class ReplyTextFlags {
  public static boolean isFeatureEnabled() {
    return true;
  }
}
