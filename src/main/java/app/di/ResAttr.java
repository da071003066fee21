/*
 * Holds animation resource ids as static int fields. Some are raw hexadecimal literals, and the
 * named ones are copied from R.anim when the class is initialized.
 */
package app.di;

import dk.torberel.app.R;

public final class ResAttr {
  /**
   * A literal has no link to R, so it matches a resource only while the resource table keeps that
   * number.
   */
  public static int ATTR_7F01003A = 0x7f01003a;

  public static int ATTR_7F01003E = 0x7f01003e;

  public static int ATTR_7F01003F = 0x7f01003f;

  public static int ATTR_7F010040 = 0x7f010040;

  public static int ATTR_7F010041 = 0x7f010041;

  public static int ATTR_7F010042 = 0x7f010042;

  public static int ATTR_7F010043 = 0x7f010043;

  // Named members that the callers use.
  public static int ENTER_ANIM = R.anim.enter_anim;
  public static int EXIT_ANIM = R.anim.exit_anim;
  public static int finishEnter = R.anim.finish_enter;
  public static int finishExit = R.anim.finish_exit;
  public static int openEnter = R.anim.open_enter;
  public static int openExit = R.anim.open_exit;
}
