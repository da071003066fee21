/*
 * Supplies the MetadataSerializer from the RestModule's no-argument provideRequestInfo, and throws
 * NullPointerException on null.
 */
package dk.torberel.app.network;

import metadata.MetadataSerializer;

public abstract class ProvideRequestInfoFactory implements dagger.internal.Provider {
  public static MetadataSerializer provideRequestInfo(RestModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequestInfo());
  }
}
