package res;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class StringIds {
  public static int KEY_ALIAS = R.string.KEY_ALIAS;
}
