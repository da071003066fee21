package dk.torberel.app.network;

import metadata.MetadataSerializer;

import com.google.gson.Gson;

public final class ProvideGsonWithAdaptersFactory implements X7.d_2 {
  /**
   * Passes the MetadataSerializer to provideGsonWithAdapters on the given module instance.
   */
  public static Gson provideGsonWithAdapters(RestModule instance,
      MetadataSerializer metadataSerializer) {
    return X7.c_2.c(instance.provideGsonWithAdapters(metadataSerializer));
  }
}
