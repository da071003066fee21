package dk.torberel.app.network;

import retrofit2.Retrofit;

public final class ProvideOperationIssuesApiFactory implements X7.d_2 {
  /**
   * Accepts any Retrofit, and the caller's choice decides which base URL is used.
   */
  public static OperationIssuesApi provideOperationIssuesApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideOperationIssuesApi(retrofit));
  }
}
