package dk.torberel.app.network;

import android.content.Context;

import app.vellanor.RetentionConfig;

public final class ProvideCacheFactory implements X7.d_2 {
  /**
   * Returns the RetentionConfig built from the given context by RestModule.provideCache.
   */
  public static RetentionConfig provideCache(RestModule instance, Context ctx) {
    return X7.c_2.c(instance.provideCache(ctx));
  }
}
