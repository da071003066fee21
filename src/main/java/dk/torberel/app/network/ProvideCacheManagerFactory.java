/*
 * Supplies the HttpCollectorInterceptor made by the RestModule's provideCacheManager from the
 * context and a RetentionConfig, the type that ProvideCacheFactory supplies. A null result throws
 * NullPointerException.
 */
package dk.torberel.app.network;

import android.content.Context;

import app.vellanor.HttpCollectorInterceptor;

import app.vellanor.RetentionConfig;

public abstract class ProvideCacheManagerFactory implements dagger.internal.Provider {
  public static HttpCollectorInterceptor provideCacheManager(RestModule instance,
      Context ctx, RetentionConfig cache) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCacheManager(ctx, cache));
  }
}
