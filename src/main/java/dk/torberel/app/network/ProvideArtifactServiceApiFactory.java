/*
 * Gets the ArtifactServiceApi from the given RestModule instance for the supplied Retrofit; the
 * module method's result is checked, and a null throws NullPointerException.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.ArtifactServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideArtifactServiceApiFactory implements dagger.internal.Provider {
  public static ArtifactServiceApi provideArtifactServiceApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideArtifactServiceApi(retrofit));
  }
}
