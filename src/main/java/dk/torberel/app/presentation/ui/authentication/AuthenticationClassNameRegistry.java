/*
 * Holds one fully qualified class name in a public, reassignable static string.
 */
package dk.torberel.app.presentation.ui.authentication;

public final class AuthenticationClassNameRegistry {
    public static String className = "dk.torberel.app.presentation.ui.authentication.i";
}
