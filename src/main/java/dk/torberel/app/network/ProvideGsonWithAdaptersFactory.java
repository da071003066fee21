/*
 * Gets a Gson from the RestModule's provideGsonWithAdapters, which takes only a
 * MetadataSerializer; a null result throws NullPointerException.
 */
package dk.torberel.app.network;

import metadata.MetadataSerializer;

import com.google.gson.Gson;

public abstract class ProvideGsonWithAdaptersFactory implements dagger.internal.Provider {
  public static Gson provideGsonWithAdapters(RestModule instance,
      MetadataSerializer metadataSerializer) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGsonWithAdapters(metadataSerializer));
  }
}
