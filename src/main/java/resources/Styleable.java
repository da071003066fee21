package resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class Styleable {
  public static int[] MaxHeightScrollView = R.styleable.MaxHeightScrollView;
  public static int MaxHeightScrollView_maxHeight = R.styleable.MaxHeightScrollView_maxHeight;
}
