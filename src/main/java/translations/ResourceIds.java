package translations;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResourceIds {
  public static int CONSENT_CUSTOMER_TEXT = R.string.CONSENT_CUSTOMER_TEXT;
  public static int CONSENT_SWITCH_TEXT = R.string.CONSENT_SWITCH_TEXT;
  public static int PRIVACY_POLICY_TEXT = R.string.PRIVACY_POLICY_TEXT;
  public static int REMOVE_CONSENT_CANCEL_TEXT = R.string.REMOVE_CONSENT_CANCEL_TEXT;
  public static int REMOVE_CONSENT_TEXT = R.string.REMOVE_CONSENT_TEXT;
  public static int consented = R.string.consented;
  public static int errorCodeTemplate = R.string.errorCodeTemplate;
  public static int errorTitle = R.string.errorTitle;
}
