package dk.torberel.app.network;

import dk.torberel.app.domain.managers.AuthService;

import dk.torberel.app.network.managers.AuthCredentialsManager;

public final class ProvideFileManagerFactory implements X7.d_2 {
  /**
   * Returns an AuthService built from the AuthCredentialsManager argument named gson.
   */
  public static AuthService provideFileManager(RestModule instance,
      AuthCredentialsManager gson) {
    return X7.c_2.c(instance.provideFileManager(gson));
  }
}
