/*
 * Supplies the Converter.Factory from the RestModule's provideXmlConverterFactory, which is given
 * a Gson; a null result throws NullPointerException.
 */
package dk.torberel.app.network;

import com.google.gson.Gson;

import retrofit2.Converter;

public abstract class ProvideXmlConverterFactoryFactory implements dagger.internal.Provider {
  public static Converter.Factory provideXmlConverterFactory(RestModule instance,
      Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideXmlConverterFactory(gson));
  }
}
