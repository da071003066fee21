/*
 * Gets the base URL string from the RestModule, which is given the AppConfig; a null string throws
 * NullPointerException.
 */
package dk.torberel.app.network;

import config.AppConfig;

public abstract class ProvideBaseUrlFactory implements dagger.internal.Provider {
  public static String provideBaseUrl(RestModule instance, AppConfig appConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBaseUrl(appConfig));
  }
}
