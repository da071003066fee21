/*
 * Gets the BusinessEventLogServiceApi from the given RestModule for the supplied Retrofit and
 * passes the result through Dagger's non-null check, so a null throws NullPointerException.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideBusinessEventLogServiceApiFactory implements dagger.internal.Provider {
  public static BusinessEventLogServiceApi provideBusinessEventLogServiceApi(
      RestModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBusinessEventLogServiceApi(retrofit));
  }
}
