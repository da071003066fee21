package drawables;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class IconResources {
  public static int back = R.drawable.back;
}
