/*
 * Builds a Retrofit through the RestModule's providePlainRetrofit from only an OkHttpClient and a
 * converter factory, with no AppConfig or base URL argument. A null result throws
 * NullPointerException.
 */
package dk.torberel.app.network;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class ProvidePlainRetrofitFactory implements dagger.internal.Provider {
  public static Retrofit providePlainRetrofit(RestModule instance,
      OkHttpClient client, Converter.Factory gsonConverterFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePlainRetrofit(client, gsonConverterFactory));
  }
}
