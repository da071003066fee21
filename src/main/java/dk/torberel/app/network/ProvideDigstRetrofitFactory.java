/*
 * Produces the Retrofit from the RestModule's provideDigstRetrofit using a built OkHttpClient, the
 * converter factory and AppConfig. A null result fails Dagger's check and throws
 * NullPointerException.
 */
package dk.torberel.app.network;

import config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class ProvideDigstRetrofitFactory implements dagger.internal.Provider {
  public static Retrofit provideDigstRetrofit(RestModule instance, OkHttpClient client,
      Converter.Factory gsonConverterFactory, AppConfig appConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDigstRetrofit(client, gsonConverterFactory, appConfig));
  }
}
