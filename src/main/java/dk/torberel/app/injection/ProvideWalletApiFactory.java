package dk.torberel.app.injection;

import dk.torberel.app.network.wallet.WalletApi;

import retrofit2.Retrofit;

public final class ProvideWalletApiFactory implements X7.d_2 {
  /**
   * Static, so callers need no factory instance, and the Retrofit goes to WalletModule.
   */
  public static WalletApi provideWalletApi(Retrofit retrofit) {
    return X7.c_2.c(WalletModule.INSTANCE.createWalletApi(retrofit));
  }
}
