/*
 * Supplies the ArtifactRequest that the RestModule's provideRequest builds from an
 * ArtifactRepository, and throws NullPointerException on a null result.
 */
package dk.torberel.app.network;

import artifact.ArtifactRepository;

import download.ArtifactRequest;

public abstract class ProvideRequestFactory implements dagger.internal.Provider {
  public static ArtifactRequest provideRequest(RestModule instance,
      ArtifactRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequest(repository));
  }
}
