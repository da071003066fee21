/*
 * Gets the MessageServiceApi that the passed RestModule creates on the given Retrofit, and throws
 * NullPointerException if the module yields null.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.MessageServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideMessageServiceApiFactory implements dagger.internal.Provider {
  public static MessageServiceApi provideMessageServiceApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMessageServiceApi(retrofit));
  }
}
