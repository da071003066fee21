/*
 * Supplies the AuthService that the RestModule's provideFileManager builds from an
 * AuthCredentialsManager, and throws NullPointerException if the module returns null.
 */
package dk.torberel.app.network;

import dk.torberel.app.domain.managers.AuthService;

import dk.torberel.app.network.managers.AuthCredentialsManager;

public abstract class ProvideFileManagerFactory implements dagger.internal.Provider {
  public static AuthService provideFileManager(RestModule instance,
      AuthCredentialsManager gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFileManager(gson));
  }
}
