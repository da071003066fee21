/*
 * Gets a Gson from the RestModule's no-argument provideGson, and throws NullPointerException on
 * null.
 */
package dk.torberel.app.network;

import com.google.gson.Gson;

public abstract class ProvideGsonFactory implements dagger.internal.Provider {
  public static Gson provideGson(RestModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
