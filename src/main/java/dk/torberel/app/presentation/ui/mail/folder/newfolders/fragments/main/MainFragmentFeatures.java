/*
 * Reports a feature switch that is unconditionally on: isEnabled always returns true.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main;

public final class MainFragmentFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
