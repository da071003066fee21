/*
 * Builds the PassportCredentialStore by passing a WalletPersistenceClient and the current-user-id
 * interactor to PassportPersistenceModule.INSTANCE.providePassportPersistenceClient. Dagger's
 * non-null check makes a null from the module throw NullPointerException instead of reaching
 * callers.
 */
package dk.torberel.app.injection;

import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor;

import dk.torberel.core.passport.PassportCredentialStore;

public abstract class ProvidePassportUserFactory implements dagger.internal.Provider {
  public static PassportCredentialStore providePassportUser(
      WalletPersistenceClient sessionManager, GetCurrentUserIdInteractor userIdInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PassportPersistenceModule.INSTANCE.providePassportPersistenceClient(sessionManager, userIdInteractor));
  }
}
