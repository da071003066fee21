/*
 * Gives Java code one place to read the passport form and scan screens' string ids from. Each
 * static field copies its R.string value when the class is first loaded.
 */
package localization;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResourceIds {
  /**
   * These are plain static ints, not final constants, so callers are not compiled with the value
   * inlined. Each read fetches the stored field.
   */
  public static int dateOfBirthLabel = R.string.dateOfBirthLabel;
  public static int dateOfExpiryLabel = R.string.dateOfExpiryLabel;
  public static int passportFormDescription = R.string.passportFormDescription;
  public static int passportFormLink = R.string.passportFormLink;
  public static int passportFormTitle = R.string.passportFormTitle;
  public static int passportFormTopBarTitle = R.string.passportFormTopBarTitle;
  public static int passportNumberHint = R.string.passportNumberHint;
  public static int passportNumberLabel = R.string.passportNumberLabel;
  public static int passportScanTopBarTitle = R.string.passportScanTopBarTitle;
  public static int scanIntroDescription = R.string.scanIntroDescription;
  public static int scanIntroTitle = R.string.scanIntroTitle;
  public static int scanPassportCodeDescription = R.string.scanPassportCodeDescription;
  public static int scanPassportCodeTitle = R.string.scanPassportCodeTitle;
}
