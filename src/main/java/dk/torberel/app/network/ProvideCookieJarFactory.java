package dk.torberel.app.network;

import android.content.Context;

import okhttp3.CookieJar;

public final class ProvideCookieJarFactory implements X7.d_2 {
  /**
   * The CookieJar is built from the given context by the RestModule instance.
   */
  public static CookieJar provideCookieJar(RestModule instance, Context context) {
    return X7.c_2.c(instance.provideCookieJar(context));
  }
}
