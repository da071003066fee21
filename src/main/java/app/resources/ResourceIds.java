package app.resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResourceIds {
  public static int walletBtnText = R.string.walletBtnText;
  public static int walletSkipBtnText = R.string.walletSkipBtnText;
}
