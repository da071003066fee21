package dk.torberel.app.network;

import retrofit2.Retrofit;

public final class ProvideDigstApiFactory implements X7.d_2 {
  /**
   * Creates the DigstApi from the supplied Retrofit through the given RestModule instance.
   */
  public static DigstApi provideDigstApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideDigstApi(retrofit));
  }
}
