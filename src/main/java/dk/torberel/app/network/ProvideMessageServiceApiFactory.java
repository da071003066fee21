package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.MessageServiceApi;

import retrofit2.Retrofit;

public final class ProvideMessageServiceApiFactory implements X7.d_2 {
  /**
   * Creates the MessageServiceApi from the supplied Retrofit through the given RestModule
   * instance.
   */
  public static MessageServiceApi provideMessageServiceApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideMessageServiceApi(retrofit));
  }
}
