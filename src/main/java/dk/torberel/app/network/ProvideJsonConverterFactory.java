/*
 * Supplies the Converter.Factory from the RestModule's provideJsonConverterFactory for the given
 * Gson; a null result throws NullPointerException.
 */
package dk.torberel.app.network;

import com.google.gson.Gson;

import retrofit2.Converter;

public abstract class ProvideJsonConverterFactory implements dagger.internal.Provider {
  public static Converter.Factory provideJsonConverterFactory(RestModule instance,
      Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideJsonConverterFactory(gson));
  }
}
