/*
 * Supplies the MetadataAdapterFactory from the RestModule's provideDeviceInfo, which takes no
 * inputs, and throws NullPointerException on a null result.
 */
package dk.torberel.app.network;

import app.metadata.MetadataAdapterFactory;

public abstract class ProvideDeviceInfoFactory implements dagger.internal.Provider {
  public static MetadataAdapterFactory provideDeviceInfo(RestModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo());
  }
}
