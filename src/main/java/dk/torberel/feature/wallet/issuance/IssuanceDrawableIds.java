/*
 * A single reassignable static int id named for the issuance icon.
 */
package dk.torberel.feature.wallet.issuance;

public final class IssuanceDrawableIds {
    public static int issuanceIcon = 2131231306;
}
