package dk.torberel.app.network;

import com.google.gson.Gson;

public final class ProvideGsonFactory implements X7.d_2 {
  /**
   * Builds a Gson from the module alone, with no adapters or serializer passed in.
   */
  public static Gson provideGson(RestModule instance) {
    return X7.c_2.c(instance.provideGson());
  }
}
