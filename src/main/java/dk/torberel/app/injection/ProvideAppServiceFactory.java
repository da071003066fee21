/*
 * Hands out the CredentialClient made by the module singleton's provideWalletInteractor from a
 * wallet repository and an auth service, and rejects a null result with a NullPointerException
 * through Dagger's precondition check.
 */
package dk.torberel.app.injection;

import dk.torberel.app.domain.managers.AuthService;
import dk.torberel.app.domain.repositories.WalletRepository;

public abstract class ProvideAppServiceFactory implements dagger.internal.Provider {
  public static CredentialClient provideAppService(WalletRepository walletRepository,
      AuthService authService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WalletProvidersModule.INSTANCE.provideWalletInteractor(walletRepository, authService));
  }
}
