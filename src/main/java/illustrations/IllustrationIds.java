package illustrations;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class IllustrationIds {
  public static int scanChipIllustration = R.drawable.scan_chip_illustration;
}
