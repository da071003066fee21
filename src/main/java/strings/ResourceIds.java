package strings;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ResourceIds {
  public static int ageCredentialCardText = R.string.ageCredentialCardText;
  public static int cancelledActionLabel = R.string.cancelledActionLabel;
  public static int closeContentDescription = R.string.closeContentDescription;
  public static int credentialTitleFallback = R.string.credentialTitleFallback;
  public static int cvrNotSupportedMessage = R.string.cvrNotSupportedMessage;
  public static int cvrNotSupportedTitle = R.string.cvrNotSupportedTitle;
  public static int defaultActionLabel = R.string.defaultActionLabel;
  public static int getStartedButton = R.string.getStartedButton;
  public static int introductionBodyAgeCredential = R.string.introductionBodyAgeCredential;
  public static int introductionBodyBoth = R.string.introductionBodyBoth;
  public static int introductionBodyTorberelId = R.string.introductionBodyTorberelId;
  public static int introductionButtonAgeCredential = R.string.introductionButtonAgeCredential;
  public static int introductionButtonBoth = R.string.introductionButtonBoth;
  public static int introductionButtonTorberelId = R.string.introductionButtonTorberelId;
  public static int introductionTitleAgeCredential = R.string.introductionTitleAgeCredential;
  public static int introductionTitleBoth = R.string.introductionTitleBoth;
  public static int introductionTitleTorberelId = R.string.introductionTitleTorberelId;
  public static int nemsms_footer = R.string.nemsms_footer;
  public static int nemsms_footer_url = R.string.nemsms_footer_url;
  public static int nemsms_headline = R.string.nemsms_headline;
  public static int nemsms_helper = R.string.nemsms_helper;
  public static int nemsms_icon_description = R.string.nemsms_icon_description;
  public static int nemsms_input_hint = R.string.nemsms_input_hint;
  public static int nemsms_label = R.string.nemsms_label;
  public static int nemsms_remove = R.string.nemsms_remove;
  public static int nemsms_title = R.string.nemsms_title;
  public static int scanChipButton = R.string.scanChipButton;
  public static int scanChipDescription = R.string.scanChipDescription;
  public static int scanChipTitle = R.string.scanChipTitle;
  public static int scanCodeInstructionsDescription = R.string.scanCodeInstructionsDescription;
  public static int scanCodeInstructionsTitle = R.string.scanCodeInstructionsTitle;
  public static int torberelIdCardText = R.string.torberelIdCardText;
}
