/*
 * Gets the MailboxServiceApi that the passed RestModule creates on the given Retrofit; Dagger's
 * check throws NullPointerException on a null result.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.MailboxServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideMailboxServiceApiFactory implements dagger.internal.Provider {
  public static MailboxServiceApi provideMailboxServiceApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMailboxServiceApi(retrofit));
  }
}
