package resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class StringResources {
  public static int genericError = R.string.genericError;
}
