/*
 * Supplies the RetentionConfig that the RestModule's provideCache makes from the context; a null
 * result throws NullPointerException.
 */
package dk.torberel.app.network;

import android.content.Context;

import app.vellanor.RetentionConfig;

public abstract class ProvideCacheFactory implements dagger.internal.Provider {
  public static RetentionConfig provideCache(RestModule instance, Context ctx) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCache(ctx));
  }
}
