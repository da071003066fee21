/*
 * Produces the WalletPersistenceClient from
 * WalletProvidersModule.INSTANCE.provideDigstAuthenticator, passing the DigstAccessTokenManager,
 * the secure storage and the context in that order. A null return from the module throws
 * NullPointerException instead of being handed on.
 */
package dk.torberel.app.injection;

import android.content.Context;

import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.domain.managers.SecureStorage;

public abstract class ProvideSessionManagerFactory implements dagger.internal.Provider {
  public static WalletPersistenceClient provideSessionManager(
      DigstAccessTokenManager digstAuthenticator, SecureStorage secureStorage, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WalletProvidersModule.INSTANCE.provideDigstAuthenticator(digstAuthenticator, secureStorage, context));
  }
}
