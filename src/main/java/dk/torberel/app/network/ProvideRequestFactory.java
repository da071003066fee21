package dk.torberel.app.network;

import artifact.ArtifactRepository;

import download.ArtifactRequest;

public final class ProvideRequestFactory implements X7.d_2 {
  /**
   * Returns an ArtifactRequest built from the given ArtifactRepository by provideRequest.
   */
  public static ArtifactRequest provideRequest(RestModule instance,
      ArtifactRepository repository) {
    return X7.c_2.c(instance.provideRequest(repository));
  }
}
