package dk.torberel.app.network;

import retrofit2.Retrofit;

public final class ProvideApiFactory implements X7.d_2 {
  /**
   * Creates the Api from the supplied Retrofit through the given RestModule instance.
   */
  public static Api provideApi(RestModule instance, Retrofit retrofit) {
    return X7.c_2.c(instance.provideApi(retrofit));
  }
}
