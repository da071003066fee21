/*
 * Gathers reassignable static int ids: four literal ones named as styles, and four copied from
 * R.anim when the class initializes. Assigning to these fields never changes R itself.
 */
package dk.torberel.feature.wallet.credential;

import dk.torberel.app.R;

public final class CredentialStyleIds {
    public static int styleA = 2130772031;
    public static int styleB = 2130772032;
    public static int styleC = 2130772033;
    public static int styleD = 2130772034;

    // The transitions that PassportScanActivity runs when it opens and closes.
    public static int openEnter = R.anim.open_enter;
    public static int openExit = R.anim.open_exit;
    public static int closeEnter = R.anim.close_enter;
    public static int closeExit = R.anim.close_exit;
}
