package dk.torberel.app.network;

import com.google.gson.Gson;

import retrofit2.Converter;

public final class ProvideXmlConverterFactoryFactory implements X7.d_2 {
  /**
   * Takes a Gson argument, and provideXmlConverterFactory decides how it is used.
   */
  public static Converter.Factory provideXmlConverterFactory(RestModule instance,
      Gson gson) {
    return X7.c_2.c(instance.provideXmlConverterFactory(gson));
  }
}
