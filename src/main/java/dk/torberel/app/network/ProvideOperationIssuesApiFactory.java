/*
 * Gets the OperationIssuesApi that the RestModule creates on the given Retrofit, and throws
 * NullPointerException if the module returns null.
 */
package dk.torberel.app.network;

import retrofit2.Retrofit;

public abstract class ProvideOperationIssuesApiFactory implements dagger.internal.Provider {
  public static OperationIssuesApi provideOperationIssuesApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOperationIssuesApi(retrofit));
  }
}
