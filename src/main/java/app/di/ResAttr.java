package app.di;

/**
 * These fields are not final, so they are not compile-time constants. Callers read them at run
 * time rather than inlining the values.
 */
public final class ResAttr {
  public static int ATTR_7F01003A = 0x7f01003a;

  public static int ATTR_7F01003E = 0x7f01003e;

  public static int ATTR_7F01003F = 0x7f01003f;

  public static int ATTR_7F010040 = 0x7f010040;

  public static int ATTR_7F010041 = 0x7f010041;

  public static int ATTR_7F010042 = 0x7f010042;

  public static int ATTR_7F010043 = 0x7f010043;
}
