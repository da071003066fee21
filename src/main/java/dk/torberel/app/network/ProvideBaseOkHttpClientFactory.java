/*
 * Asks the RestModule for the base OkHttpClient, giving it the token interceptor, the token
 * authenticator and an OkHttpClient.Builder to build from. Dagger's check turns a null return into
 * a NullPointerException.
 */
package dk.torberel.app.network;

import auth.TokenAuthenticator;

import auth.TokenInterceptor;

import okhttp3.OkHttpClient;

public abstract class ProvideBaseOkHttpClientFactory implements dagger.internal.Provider {
  public static OkHttpClient provideBaseOkHttpClient(RestModule instance,
      TokenInterceptor tokenInterceptor, TokenAuthenticator tokenAuthenticator,
      OkHttpClient.Builder clientBuilder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBaseOkHttpClient(tokenInterceptor, tokenAuthenticator, clientBuilder));
  }
}
