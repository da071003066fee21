/*
 * Builds a Gson through the RestModule's provideGsonAdapter from a MetadataAdapterFactory and a
 * MetadataSerializer. Dagger's precondition check turns a null Gson into a NullPointerException
 * instead of passing it on.
 */
package dk.torberel.app.network;

import app.metadata.MetadataAdapterFactory;

import metadata.MetadataSerializer;

import com.google.gson.Gson;

public abstract class ProvideGsonAdapterFactory implements dagger.internal.Provider {
  public static Gson provideGsonAdapter(RestModule instance,
      MetadataAdapterFactory metadataAdapterFactory, MetadataSerializer metadataSerializer) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGsonAdapter(metadataAdapterFactory, metadataSerializer));
  }
}
