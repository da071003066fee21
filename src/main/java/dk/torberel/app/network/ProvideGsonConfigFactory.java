package dk.torberel.app.network;

import com.google.gson.Gson;

public final class ProvideGsonConfigFactory implements X7.d_2 {
  /**
   * Takes an existing Gson and returns the one that provideGsonConfig produces.
   */
  public static Gson provideGsonConfig(RestModule instance, Gson gson) {
    return X7.c_2.c(instance.provideGsonConfig(gson));
  }
}
