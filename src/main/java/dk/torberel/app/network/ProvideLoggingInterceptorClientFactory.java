/*
 * Builds an OkHttpClient through the RestModule's provideLoggingInterceptorClient from a
 * BasicAuthInterceptor and an OkHttpClient.Builder. A null client from the module throws
 * NullPointerException instead of being returned.
 */
package dk.torberel.app.network;

import app.network.interceptor.BasicAuthInterceptor;

import okhttp3.OkHttpClient;

public abstract class ProvideLoggingInterceptorClientFactory implements dagger.internal.Provider {
  public static OkHttpClient provideLoggingInterceptorClient(RestModule instance,
      BasicAuthInterceptor basicAuthInterceptor, OkHttpClient.Builder builder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptorClient(basicAuthInterceptor, builder));
  }
}
