/*
 * Supplies the AccessTokenInterceptor that the RestModule's provideSession builds from the
 * AppStateManager, and throws NullPointerException if the module returns null.
 */
package dk.torberel.app.network;

import app.network.interceptor.AccessTokenInterceptor;

import dk.torberel.app.domain.managers.AppStateManager;

public abstract class ProvideSessionFactory implements dagger.internal.Provider {
  public static AccessTokenInterceptor provideSession(RestModule instance,
      AppStateManager appStateManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSession(appStateManager));
  }
}
