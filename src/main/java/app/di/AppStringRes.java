package app.di;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class AppStringRes {
  public static int appName = R.string.app_name;
}
