package dk.torberel.app.network;

import com.google.gson.Gson;

import retrofit2.Converter;

public final class ProvideJsonConverterFactory implements X7.d_2 {
  /**
   * Builds a Converter.Factory from the given Gson through provideJsonConverterFactory.
   */
  public static Converter.Factory provideJsonConverterFactory(RestModule instance,
      Gson gson) {
    return X7.c_2.c(instance.provideJsonConverterFactory(gson));
  }
}
