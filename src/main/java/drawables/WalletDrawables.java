package drawables;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class WalletDrawables {
  public static int credentialCardBack = R.drawable.credential_card_back;
  public static int credentialCardFront = R.drawable.credential_card_front;
  public static int credentialCardLogo = R.drawable.credential_card_logo;
}
