/*
 * Asks the passed RestModule for an Api built on the given Retrofit, and rejects null with
 * NullPointerException.
 */
package dk.torberel.app.network;

import retrofit2.Retrofit;

public abstract class ProvideApiFactory implements dagger.internal.Provider {
  public static Api provideApi(RestModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
