/*
 * Contract that IssuanceActivityBase casts its component to, in order to inject an
 * IssuanceActivity.
 */
package dk.torberel.feature.wallet.issuance;

public interface IssuanceInjector {
    void inject(IssuanceActivity issuanceActivity);
}
