/*
 * Gets the DigstApi from the RestModule for the given Retrofit, and rejects a null with
 * NullPointerException.
 */
package dk.torberel.app.network;

import retrofit2.Retrofit;

public abstract class ProvideDigstApiFactory implements dagger.internal.Provider {
  public static DigstApi provideDigstApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDigstApi(retrofit));
  }
}
