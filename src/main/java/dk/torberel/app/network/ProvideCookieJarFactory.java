/*
 * Supplies the OkHttp CookieJar that the RestModule builds from the context; a null jar throws
 * NullPointerException.
 */
package dk.torberel.app.network;

import android.content.Context;

import okhttp3.CookieJar;

public abstract class ProvideCookieJarFactory implements dagger.internal.Provider {
  public static CookieJar provideCookieJar(RestModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCookieJar(context));
  }
}
