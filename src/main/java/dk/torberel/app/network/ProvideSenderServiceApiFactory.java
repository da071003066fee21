/*
 * Gets the SenderServiceApi that the passed RestModule creates on the given Retrofit; a null
 * result throws NullPointerException through Dagger's check.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.SenderServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideSenderServiceApiFactory implements dagger.internal.Provider {
  public static SenderServiceApi provideSenderServiceApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSenderServiceApi(retrofit));
  }
}
