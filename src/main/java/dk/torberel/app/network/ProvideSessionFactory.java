package dk.torberel.app.network;

import app.network.interceptor.AccessTokenInterceptor;

import dk.torberel.app.domain.managers.AppStateManager;

public final class ProvideSessionFactory implements X7.d_2 {
  /**
   * Returns an AccessTokenInterceptor built from the AppStateManager by provideSession.
   */
  public static AccessTokenInterceptor provideSession(RestModule instance,
      AppStateManager appStateManager) {
    return X7.c_2.c(instance.provideSession(appStateManager));
  }
}
