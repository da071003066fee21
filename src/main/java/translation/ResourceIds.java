package translation;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResourceIds {
  public static int consentPrivacyPolicy = R.string.consentPrivacyPolicy;
  public static int consentTitle = R.string.consentTitle;
}
