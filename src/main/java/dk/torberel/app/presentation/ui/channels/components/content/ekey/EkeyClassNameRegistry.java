/*
 * Holds one fully qualified class name in a public, reassignable static string.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey;

public final class EkeyClassNameRegistry {
    public static String className = "dk.torberel.app.presentation.ui.channels.components.content.ekey.k";
}
