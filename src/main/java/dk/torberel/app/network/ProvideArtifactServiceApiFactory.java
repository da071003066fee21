package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.ArtifactServiceApi;

import retrofit2.Retrofit;

public final class ProvideArtifactServiceApiFactory implements X7.d_2 {
  /**
   * Creates the ArtifactServiceApi from the supplied Retrofit through the given RestModule
   * instance.
   */
  public static ArtifactServiceApi provideArtifactServiceApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideArtifactServiceApi(retrofit));
  }
}
