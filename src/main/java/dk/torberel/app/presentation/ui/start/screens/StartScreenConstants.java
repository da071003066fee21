/*
 * Declares an empty final class with no fields or methods, so it holds no state or behaviour.
 */
package dk.torberel.app.presentation.ui.start.screens;

public final class StartScreenConstants {
}
