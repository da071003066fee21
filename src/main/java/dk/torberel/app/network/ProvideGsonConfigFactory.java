/*
 * Passes an existing Gson to the RestModule's provideGsonConfig and returns its result, throwing
 * NullPointerException on null.
 */
package dk.torberel.app.network;

import com.google.gson.Gson;

public abstract class ProvideGsonConfigFactory implements dagger.internal.Provider {
  public static Gson provideGsonConfig(RestModule instance, Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGsonConfig(gson));
  }
}
