/*
 * Holds a fully qualified class name string in a non-final static field.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main;

public final class MainFragmentClassNames {
    public static String fragmentClassName = "dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.w";
}
