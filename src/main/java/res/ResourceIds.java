package res;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResourceIds {
  public static int components_container = R.id.components_container;
  public static int embedded_layout = R.id.embedded_layout;
  public static int fragmentContainer = R.id.fragmentContainer;
  public static int promulgation_container = R.id.promulgation_container;
  public static int promulgation_read_more = R.id.promulgation_read_more;
  public static int promulgation_title = R.id.promulgation_title;
  public static int viewer_container = R.id.viewerContainer;
}
