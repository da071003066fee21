/*
 * Contract that WalletValidationActivityBase casts its component to, in order to inject a
 * WalletValidationActivity.
 */
package dk.torberel.feature.wallet.validation;

public interface WalletValidationInjector {
    void inject(WalletValidationActivity walletValidationActivity);
}
