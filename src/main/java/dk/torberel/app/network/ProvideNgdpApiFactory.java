/*
 * Gets the NgdpApi from the RestModule for the given Retrofit, and throws NullPointerException on
 * null.
 */
package dk.torberel.app.network;

import retrofit2.Retrofit;

public abstract class ProvideNgdpApiFactory implements dagger.internal.Provider {
  public static NgdpApi provideNgdpApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNgdpApi(retrofit));
  }
}
