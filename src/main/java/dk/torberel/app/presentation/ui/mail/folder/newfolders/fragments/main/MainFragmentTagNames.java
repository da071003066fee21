/*
 * Holds a fully qualified tag name string in a non-final static field.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main;

public final class MainFragmentTagNames {
    public static String fragmentTagName = "dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.w";
}
