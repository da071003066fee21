package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.MailboxServiceApi;

import retrofit2.Retrofit;

public final class ProvideMailboxServiceApiFactory implements X7.d_2 {
  /**
   * Creates the MailboxServiceApi from the supplied Retrofit through the given RestModule
   * instance.
   */
  public static MailboxServiceApi provideMailboxServiceApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideMailboxServiceApi(retrofit));
  }
}
