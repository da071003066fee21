package resources;

import dk.torberel.app.R;

/* Resource holder: each field points at the app's generated R (src/main/res). */
public final class ValidationResourceIds {
  public static int ageCredentialTitle = R.string.ageCredentialTitle;
  public static int alternativePurposeTitle = R.string.alternativePurposeTitle;
  public static int approveHint = R.string.approveHint;
  public static int claimAge = R.string.claimAge;
  public static int claimAgeOver = R.string.claimAgeOver;
  public static int claimAgeRange = R.string.claimAgeRange;
  public static int claimBirthDate = R.string.claimBirthDate;
  public static int claimCprNumber = R.string.claimCprNumber;
  public static int claimName = R.string.claimName;
  public static int defaultPurposeTitle = R.string.defaultPurposeTitle;
  public static int errorCodeLabel = R.string.errorCodeLabel;
  public static int errorDescription = R.string.errorDescription;
  public static int errorMessage = R.string.errorMessage;
  public static int errorTitle = R.string.errorTitle;
  public static int identityTitle = R.string.identityTitle;
  public static int requestSubtitle = R.string.requestSubtitle;
  public static int requestTitle = R.string.requestTitle;
  public static int successMessage = R.string.successMessage;
  public static int successTitle = R.string.successTitle;
}
