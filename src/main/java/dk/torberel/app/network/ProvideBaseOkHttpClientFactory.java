package dk.torberel.app.network;

import auth.TokenAuthenticator;

import auth.TokenInterceptor;

import okhttp3.OkHttpClient;

public final class ProvideBaseOkHttpClientFactory implements X7.d_2 {
  /**
   * Combines the token interceptor, the authenticator and an existing builder through the given
   * RestModule instance.
   */
  public static OkHttpClient provideBaseOkHttpClient(RestModule instance,
      TokenInterceptor tokenInterceptor, TokenAuthenticator tokenAuthenticator,
      OkHttpClient.Builder clientBuilder) {
    return X7.c_2.c(instance.provideBaseOkHttpClient(tokenInterceptor, tokenAuthenticator, clientBuilder));
  }
}
