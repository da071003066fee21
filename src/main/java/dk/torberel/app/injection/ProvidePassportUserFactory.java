package dk.torberel.app.injection;

import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor;

import dk.torberel.core.passport.PassportCredentialStore;

public final class ProvidePassportUserFactory implements X7.d_2 {
  /**
   * The WalletPersistenceClient and the user-id interactor go to providePassportPersistenceClient
   * in this order.
   */
  public static PassportCredentialStore providePassportUser(
      WalletPersistenceClient sessionManager, GetCurrentUserIdInteractor userIdInteractor) {
    return X7.c_2.c(PassportPersistenceModule.INSTANCE.providePassportPersistenceClient(sessionManager, userIdInteractor));
  }
}
