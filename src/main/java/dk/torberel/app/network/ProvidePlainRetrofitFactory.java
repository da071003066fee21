package dk.torberel.app.network;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProvidePlainRetrofitFactory implements X7.d_2 {
  /**
   * Unlike the other Retrofit providers, this one takes no AppConfig or base URL.
   */
  public static Retrofit providePlainRetrofit(RestModule instance,
      OkHttpClient client, Converter.Factory gsonConverterFactory) {
    return X7.c_2.c(instance.providePlainRetrofit(client, gsonConverterFactory));
  }
}
