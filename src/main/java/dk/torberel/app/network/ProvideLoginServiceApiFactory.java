package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.LoginServiceApi;

import retrofit2.Retrofit;

public final class ProvideLoginServiceApiFactory implements X7.d_2 {
  /**
   * Creates the LoginServiceApi from the supplied Retrofit through the given RestModule instance.
   */
  public static LoginServiceApi provideLoginServiceApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideLoginServiceApi(retrofit));
  }
}
