package resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResLayout {
  public static int endOfListMessage = R.layout.end_of_list_message;
}
