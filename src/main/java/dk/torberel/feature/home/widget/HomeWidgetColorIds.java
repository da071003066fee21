/*
 * Four public, non-final static int ids named for widget colors, so any code may reassign them.
 */
package dk.torberel.feature.home.widget;

public final class HomeWidgetColorIds {
    public static int primaryColor = 2131100879;
    public static int secondaryColor = 2131100880;
    public static int accentColor = 2131100881;
    public static int textColor = 2131100882;
}
