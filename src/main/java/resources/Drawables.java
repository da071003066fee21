package resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class Drawables {
  public static int widgetIcon = R.drawable.widget_icon;
}
