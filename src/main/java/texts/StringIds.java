package texts;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class StringIds {
  public static int forcedUpdateMessage = R.string.forcedUpdateMessage;
  public static int forcedUpdateTitle = R.string.forcedUpdateTitle;
  public static int recommendedUpdateMessage = R.string.recommendedUpdateMessage;
  public static int recommendedUpdateTitle = R.string.recommendedUpdateTitle;
  public static int updateLaterButton = R.string.updateLaterButton;
  public static int updateNowButton = R.string.updateNowButton;
}
