package dk.torberel.app.network;

import com.google.gson.Gson;

import retrofit2.Converter;

public final class ProvideConverterFactoryFactory implements X7.d_2 {
  /**
   * Builds a Converter.Factory from the given Gson through provideConverterFactory.
   */
  public static Converter.Factory provideConverterFactory(RestModule instance, Gson gson) {
    return X7.c_2.c(instance.provideConverterFactory(gson));
  }
}
