/*
 * Turns the given Retrofit into a WalletApi through WalletModule.INSTANCE.createWalletApi, and
 * throws NullPointerException if the module returns null.
 */
package dk.torberel.app.injection;

import dk.torberel.app.network.wallet.WalletApi;

import retrofit2.Retrofit;

public abstract class ProvideWalletApiFactory implements dagger.internal.Provider {
  public static WalletApi provideWalletApi(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.createWalletApi(retrofit));
  }
}
