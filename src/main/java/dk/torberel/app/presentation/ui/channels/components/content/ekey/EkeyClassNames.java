/*
 * Exposes the same class name string through another public, reassignable static field.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey;

public final class EkeyClassNames {
    public static String className = "dk.torberel.app.presentation.ui.channels.components.content.ekey.k";
}
