package app.di;

/**
 * These fields are not final, so callers read each value at run time instead of inlining it.
 * Reassigning one changes what every reader sees.
 */
public final class ResColor {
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
}
