package dk.torberel.app.network;

import config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProvideDigstRetrofitFactory implements X7.d_2 {
  /**
   * Takes a built client, a converter and AppConfig, passed unchanged to provideDigstRetrofit.
   */
  public static Retrofit provideDigstRetrofit(RestModule instance, OkHttpClient client,
      Converter.Factory gsonConverterFactory, AppConfig appConfig) {
    return X7.c_2.c(instance.provideDigstRetrofit(client, gsonConverterFactory, appConfig));
  }
}
