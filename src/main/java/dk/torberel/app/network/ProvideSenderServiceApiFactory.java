package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.SenderServiceApi;

import retrofit2.Retrofit;

public final class ProvideSenderServiceApiFactory implements X7.d_2 {
  /**
   * Creates the SenderServiceApi from the supplied Retrofit through the given RestModule instance.
   */
  public static SenderServiceApi provideSenderServiceApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideSenderServiceApi(retrofit));
  }
}
