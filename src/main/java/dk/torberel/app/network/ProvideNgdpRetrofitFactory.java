/*
 * Produces a Retrofit through the RestModule's provideNgdpRetrofit from a built OkHttpClient, the
 * converter factory and AppConfig. Dagger's non-null check throws NullPointerException if the
 * module returns null.
 */
package dk.torberel.app.network;

import config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class ProvideNgdpRetrofitFactory implements dagger.internal.Provider {
  public static Retrofit provideNgdpRetrofit(RestModule instance, OkHttpClient client,
      Converter.Factory gsonConverterFactory, AppConfig appConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNgdpRetrofit(client, gsonConverterFactory, appConfig));
  }
}
