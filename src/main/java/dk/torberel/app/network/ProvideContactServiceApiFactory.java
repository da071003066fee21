/*
 * Gets the ContactServiceApi from the passed RestModule for the given Retrofit; a null from the
 * module raises NullPointerException instead of being returned.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.ContactServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideContactServiceApiFactory implements dagger.internal.Provider {
  public static ContactServiceApi provideContactServiceApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContactServiceApi(retrofit));
  }
}
