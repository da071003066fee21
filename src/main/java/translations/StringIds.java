package translations;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class StringIds {
  public static int reply_warning_leave = R.string.reply_warning_leave;
  public static int reply_warning_message = R.string.reply_warning_message;
  public static int reply_warning_title = R.string.reply_warning_title;
}
