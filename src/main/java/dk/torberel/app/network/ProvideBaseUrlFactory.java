package dk.torberel.app.network;

import config.AppConfig;

public final class ProvideBaseUrlFactory implements X7.d_2 {
  /**
   * The base URL string comes from AppConfig through RestModule.provideBaseUrl.
   */
  public static String provideBaseUrl(RestModule instance, AppConfig appConfig) {
    return X7.c_2.c(instance.provideBaseUrl(appConfig));
  }
}
