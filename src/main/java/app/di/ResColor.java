package app.di;

import dk.torberel.app.R;

public final class ResColor {
  /**
   * Each literal id here is a fixed number with no link to R. It names a color only while the
   * resource table keeps that id.
   */
  public static int COLOR_7F06001D = 0x7f06001d;

  public static int COLOR_7F060024 = 0x7f060024;

  public static int COLOR_7F06003A = 0x7f06003a;

  public static int COLOR_7F06003D = 0x7f06003d;

  public static int COLOR_7F06004A = 0x7f06004a;

  public static int COLOR_7F06004B = 0x7f06004b;

  public static int COLOR_7F0600B8 = 0x7f0600b8;

  public static int COLOR_7F06049D = 0x7f06049d;

  public static int COLOR_7F0604B7 = 0x7f0604b7;

  public static int COLOR_7F0604CE = 0x7f0604ce;

  // Named members that the callers use.
  public static int COLOR_A = R.color.color_a;
  /**
   * DIVIDER and divider read the same R.color.divider id. So do ROW_BACKGROUND and rowBackground,
   * STATUS_IMPORTANT and statusImportant, and TEXT_UNREAD and textUnread. Pointing one name at
   * another resource leaves its twin unchanged.
   */
  public static int DIVIDER = R.color.divider;
  public static int EDIT_MODE_BACKGROUND = R.color.edit_mode_background;
  public static int FOLDER_ICON_TINT = R.color.folder_icon_tint;
  public static int HIGHLIGHT_BACKGROUND = R.color.highlight_background;
  public static int ICON_DISABLED = R.color.icon_disabled;
  public static int ICON_TINT = R.color.icon_tint;
  public static int NOTIFICATION_COLOR = R.color.notification_color;
  public static int ROW_BACKGROUND = R.color.row_background;
  public static int STATUS_IMPORTANT = R.color.status_important;
  public static int STATUS_NORMAL = R.color.status_normal;
  public static int TEXT_DISABLED = R.color.text_disabled;
  public static int TEXT_IMPORTANT = R.color.text_important;
  public static int TEXT_PRIMARY = R.color.text_primary;
  public static int TEXT_READ = R.color.text_read;
  public static int TEXT_SECONDARY = R.color.text_secondary;
  public static int TEXT_UNREAD = R.color.text_unread;
  public static int TOOLBAR = R.color.toolbar;
  /**
   * customTabColor, defaultBackground, selectedBackground and textDefault have no upper-case twin.
   * The other lower-camel names repeat an id declared above.
   */
  public static int customTabColor = R.color.custom_tab_color;
  public static int defaultBackground = R.color.default_background;
  public static int divider = R.color.divider;
  public static int rowBackground = R.color.row_background;
  public static int selectedBackground = R.color.selected_background;
  public static int statusImportant = R.color.status_important;
  public static int textDefault = R.color.text_default;
  public static int textUnread = R.color.text_unread;
}
