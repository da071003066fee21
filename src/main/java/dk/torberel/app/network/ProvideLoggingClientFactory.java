/*
 * Builds an OkHttpClient through the RestModule's provideLoggingClient from a builder, and throws
 * NullPointerException if the module returns null.
 */
package dk.torberel.app.network;

import okhttp3.OkHttpClient;

public abstract class ProvideLoggingClientFactory implements dagger.internal.Provider {
  public static OkHttpClient provideLoggingClient(RestModule instance,
      OkHttpClient.Builder builder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoggingClient(builder));
  }
}
