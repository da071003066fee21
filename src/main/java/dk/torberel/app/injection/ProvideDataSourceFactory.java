package dk.torberel.app.injection;

import android.content.Context;

public final class ProvideDataSourceFactory implements X7.d_2 {
  /**
   * Builds the WalletClient through provideWalletSessionHandler, and the session manager is passed
   * as given.
   */
  public static WalletClient provideDataSource(Context context, WalletSessionManager sessionHandler) {
    return X7.c_2.c(WalletProvidersModule.INSTANCE.provideWalletSessionHandler(context, sessionHandler));
  }
}
