/*
 * Gets the LoginServiceApi from the given RestModule for the supplied Retrofit, and throws
 * NullPointerException if the module returns null.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.LoginServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideLoginServiceApiFactory implements dagger.internal.Provider {
  public static LoginServiceApi provideLoginServiceApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoginServiceApi(retrofit));
  }
}
