package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi;

import retrofit2.Retrofit;

public final class ProvideBusinessEventLogServiceApiFactory implements X7.d_2 {
  /**
   * Creates the BusinessEventLogServiceApi from the supplied Retrofit through the given RestModule
   * instance.
   */
  public static BusinessEventLogServiceApi provideBusinessEventLogServiceApi(
      RestModule instance, Retrofit retrofit) {
    return X7.c_2.c(instance.provideBusinessEventLogServiceApi(retrofit));
  }
}
