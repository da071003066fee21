/*
 * Returns the WalletClient from WalletProvidersModule.INSTANCE.provideWalletSessionHandler for the
 * given context and session manager, and throws NullPointerException if the module returns null.
 */
package dk.torberel.app.injection;

import android.content.Context;

public abstract class ProvideDataSourceFactory implements dagger.internal.Provider {
  public static WalletClient provideDataSource(Context context, WalletSessionManager sessionHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WalletProvidersModule.INSTANCE.provideWalletSessionHandler(context, sessionHandler));
  }
}
