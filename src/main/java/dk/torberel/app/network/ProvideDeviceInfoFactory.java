package dk.torberel.app.network;

import app.metadata.MetadataAdapterFactory;

public final class ProvideDeviceInfoFactory implements X7.d_2 {
  /**
   * Returns a MetadataAdapterFactory from provideDeviceInfo and takes no inputs beyond the module.
   */
  public static MetadataAdapterFactory provideDeviceInfo(RestModule instance) {
    return X7.c_2.c(instance.provideDeviceInfo());
  }
}
