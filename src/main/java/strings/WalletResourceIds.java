package strings;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class WalletResourceIds {
  public static int ageCredentialDisclaimer = R.string.ageCredentialDisclaimer;
  public static int ageCredentialTitle = R.string.ageCredentialTitle;
  public static int credentialDisclaimer = R.string.credentialDisclaimer;
  public static int credentialTitle = R.string.credentialTitle;
  public static int keyPickerSubtitle = R.string.keyPickerSubtitle;
  public static int keyPickerTitle = R.string.keyPickerTitle;
  public static int passportPhotoSubtitle = R.string.passportPhotoSubtitle;
  public static int passportPhotoTitle = R.string.passportPhotoTitle;
  public static int removeCredential = R.string.removeCredential;
  public static int removeDialogCancel = R.string.removeDialogCancel;
  public static int removeDialogConfirm = R.string.removeDialogConfirm;
  public static int removeDialogText = R.string.removeDialogText;
  public static int removeDialogTitle = R.string.removeDialogTitle;
}
