package drawables;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class PassportIcons {
  public static int passport = R.drawable.passport;
}
