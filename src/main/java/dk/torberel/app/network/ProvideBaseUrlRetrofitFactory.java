/*
 * Builds a Retrofit through the RestModule from a ready OkHttpClient, the converter factory and a
 * base URL passed in as a plain String. A null Retrofit throws NullPointerException.
 */
package dk.torberel.app.network;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class ProvideBaseUrlRetrofitFactory implements dagger.internal.Provider {
  public static Retrofit provideBaseUrlRetrofit(RestModule instance,
      OkHttpClient client, Converter.Factory gsonConverterFactory,
      String baseUrl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBaseUrlRetrofit(client, gsonConverterFactory, baseUrl));
  }
}
