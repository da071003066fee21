package dk.torberel.app.network;

import app.network.interceptor.BasicAuthInterceptor;

import okhttp3.OkHttpClient;

public final class ProvideLoggingInterceptorClientFactory implements X7.d_2 {
  /**
   * Passes the BasicAuthInterceptor and the builder, in that order, to
   * provideLoggingInterceptorClient.
   */
  public static OkHttpClient provideLoggingInterceptorClient(RestModule instance,
      BasicAuthInterceptor basicAuthInterceptor, OkHttpClient.Builder builder) {
    return X7.c_2.c(instance.provideLoggingInterceptorClient(basicAuthInterceptor, builder));
  }
}
