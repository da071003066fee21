package dk.torberel.app.network;

import config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProvideClientRetrofitFactory implements X7.d_2 {
  /**
   * Takes an already built OkHttpClient plus a converter and AppConfig, all passed to RestModule.
   */
  public static Retrofit provideClientRetrofit(RestModule instance, OkHttpClient client,
      Converter.Factory gsonConverterFactory, AppConfig appConfig) {
    return X7.c_2.c(instance.provideClientRetrofit(client, gsonConverterFactory, appConfig));
  }
}
