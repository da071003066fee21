package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.ContactServiceApi;

import retrofit2.Retrofit;

public final class ProvideContactServiceApiFactory implements X7.d_2 {
  /**
   * Creates the ContactServiceApi from the supplied Retrofit through the given RestModule
   * instance.
   */
  public static ContactServiceApi provideContactServiceApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideContactServiceApi(retrofit));
  }
}
