/*
 * A static setter that stores a verification component in a NemsmsFragment's field and replaces
 * any earlier value.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.nemsms;

public final class NemsmsMembersInjector {
  public static void injectField(NemsmsFragment paramNemsmsFragment,
      NemSmsVerificationComponentContract paramNemSmsVerificationComponentContract) {
    paramNemsmsFragment.verificationComponent = paramNemSmsVerificationComponentContract;
  }
}
