/*
 * Produces the auth Retrofit by handing the RestModule an OkHttpClient.Builder rather than a built
 * client, along with the converter factory and AppConfig. A null result throws
 * NullPointerException.
 */
package dk.torberel.app.network;

import config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class ProvideAuthRetrofitFactory implements dagger.internal.Provider {
  public static Retrofit provideAuthRetrofit(RestModule instance, OkHttpClient.Builder client,
      Converter.Factory gsonConverterFactory, AppConfig appConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(client, gsonConverterFactory, appConfig));
  }
}
