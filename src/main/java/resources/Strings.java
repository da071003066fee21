package resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class Strings {
  public static int continueButton = R.string.continueButton;
  public static int givenNamesLabel = R.string.givenNamesLabel;
  public static int passportInfoDescription = R.string.passportInfoDescription;
  public static int passportInfoTitle = R.string.passportInfoTitle;
  public static int passportNumberHint = R.string.passportNumberHint;
  public static int passportNumberLabel = R.string.passportNumberLabel;
  public static int surnameLabel = R.string.surnameLabel;
}
