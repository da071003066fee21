package texts;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class TranslationKeys {
  public static int loginErrorMessage = R.string.loginErrorMessage;
  public static int loginErrorTitle = R.string.loginErrorTitle;
}
