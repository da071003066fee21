package images;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class DrawableIds {
  public static int passportScanIntro = R.drawable.passport_scan_intro;
}
