/*
 * Holds one fully qualified class name in a public, mutable static field.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text;

public final class NgdpReplyClassKeyA {
  public static String className = "dk.torberel.app.presentation.ui.mail.message.screens.reply_text.p";
}
