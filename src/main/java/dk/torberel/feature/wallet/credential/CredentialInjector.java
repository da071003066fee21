/*
 * Contract that CredentialActivityBase casts its component to, in order to inject a
 * CredentialActivity.
 */
package dk.torberel.feature.wallet.credential;

public interface CredentialInjector {
    void inject(CredentialActivity credentialActivity);
}
