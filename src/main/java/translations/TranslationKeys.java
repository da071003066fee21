package translations;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class TranslationKeys {
  public static int ngdpChangeMessage = R.string.ngdpChangeMessage;
  public static int ngdpChangeTitle = R.string.ngdpChangeTitle;
  public static int ngdpTokenInvalidText = R.string.ngdpTokenInvalidText;
  public static int ngdpTokenValidText = R.string.ngdpTokenValidText;
}
