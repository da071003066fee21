package app.di;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class StartContract {
  public static int dialogTheme = R.style.DialogTheme;
}
