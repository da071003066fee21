/*
 * Supplies the Retrofit Converter.Factory that the RestModule's provideConverterFactory builds
 * from the given Gson, and throws NullPointerException on null.
 */
package dk.torberel.app.network;

import com.google.gson.Gson;

import retrofit2.Converter;

public abstract class ProvideConverterFactoryFactory implements dagger.internal.Provider {
  public static Converter.Factory provideConverterFactory(RestModule instance, Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(gson));
  }
}
