package strings;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class WalletStrings {
  public static int backCardText = R.string.backCardText;
  public static int createCredentialsButton = R.string.createCredentialsButton;
  public static int createCredentialsTitle = R.string.createCredentialsTitle;
  public static int frontCardText = R.string.frontCardText;
  public static int loginRequiredButton = R.string.loginRequiredButton;
  public static int loginRequiredTitle = R.string.loginRequiredTitle;
}
