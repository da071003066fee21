package translations;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResourceMap {
  public static int credentialIssuanceError = R.string.credentialIssuanceError;
  public static int errorCodeTemplate = R.string.errorCodeTemplate;
}
