/*
 * Produces the client Retrofit from the RestModule using an already built OkHttpClient, the
 * converter factory and AppConfig. Dagger's non-null check turns a null result into a
 * NullPointerException.
 */
package dk.torberel.app.network;

import config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class ProvideClientRetrofitFactory implements dagger.internal.Provider {
  public static Retrofit provideClientRetrofit(RestModule instance, OkHttpClient client,
      Converter.Factory gsonConverterFactory, AppConfig appConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClientRetrofit(client, gsonConverterFactory, appConfig));
  }
}
