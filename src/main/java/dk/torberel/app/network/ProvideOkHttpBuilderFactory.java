/*
 * Returns an OkHttpClient.Builder, not a client, that the RestModule prepares from the
 * HttpCollectorInterceptor and AppConfig; other factories here take such a builder. A null builder
 * throws NullPointerException.
 */
package dk.torberel.app.network;

import app.vellanor.HttpCollectorInterceptor;

import config.AppConfig;

import okhttp3.OkHttpClient;

public abstract class ProvideOkHttpBuilderFactory implements dagger.internal.Provider {
  public static OkHttpClient.Builder provideOkHttpBuilder(RestModule instance,
      HttpCollectorInterceptor httpCollectorInterceptor, AppConfig appConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOkHttpBuilder(httpCollectorInterceptor, appConfig));
  }
}
