package dk.torberel.app.network;

import okhttp3.OkHttpClient;

public final class ProvideLoggingClientFactory implements X7.d_2 {
  /**
   * Builds a client from the given builder through RestModule.provideLoggingClient.
   */
  public static OkHttpClient provideLoggingClient(RestModule instance,
      OkHttpClient.Builder builder) {
    return X7.c_2.c(instance.provideLoggingClient(builder));
  }
}
