package dk.torberel.app.network;

import metadata.MetadataSerializer;

public final class ProvideRequestInfoFactory implements X7.d_2 {
  /**
   * Returns a MetadataSerializer from provideRequestInfo and takes only the module instance.
   */
  public static MetadataSerializer provideRequestInfo(RestModule instance) {
    return X7.c_2.c(instance.provideRequestInfo());
  }
}
