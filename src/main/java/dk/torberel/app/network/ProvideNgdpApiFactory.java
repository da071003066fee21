package dk.torberel.app.network;

import retrofit2.Retrofit;

public final class ProvideNgdpApiFactory implements X7.d_2 {
  /**
   * Creates the NgdpApi from the supplied Retrofit through the given RestModule instance.
   */
  public static NgdpApi provideNgdpApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideNgdpApi(retrofit));
  }
}
