/*
 * Exposes the same class name string through another public, reassignable static field.
 */
package dk.torberel.app.presentation.ui.authentication;

public final class AuthenticationClassNames {
    public static String className = "dk.torberel.app.presentation.ui.authentication.i";
}
