package app.di;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class StyleIds {
  public static int DIALOG_THEME = R.style.DialogTheme;
}
