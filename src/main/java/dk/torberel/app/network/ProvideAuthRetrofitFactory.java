package dk.torberel.app.network;

import config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProvideAuthRetrofitFactory implements X7.d_2 {
  /**
   * Takes a builder rather than a built client, unlike the other Retrofit providers here.
   */
  public static Retrofit provideAuthRetrofit(RestModule instance, OkHttpClient.Builder client,
      Converter.Factory gsonConverterFactory, AppConfig appConfig) {
    return X7.c_2.c(instance.provideAuthRetrofit(client, gsonConverterFactory, appConfig));
  }
}
