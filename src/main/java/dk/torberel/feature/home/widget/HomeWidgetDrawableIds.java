/*
 * Six public static int ids named for widget drawables. Because they are non-final, callers read
 * them at run time rather than having them inlined as constants.
 */
package dk.torberel.feature.home.widget;

public final class HomeWidgetDrawableIds {
    public static int widgetBackground = 2131231310;
    public static int widgetIcon = 2131231311;
    public static int widgetLogo = 2131231316;
    public static int widgetBadge = 2131231317;
    public static int widgetArrow = 2131231319;
    public static int widgetDivider = 2131231320;
}
