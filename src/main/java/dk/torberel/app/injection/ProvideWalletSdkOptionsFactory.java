package dk.torberel.app.injection;

import com.torrifen.walletsdk.WalletSdkOptions;

public final class ProvideWalletSdkOptionsFactory implements X7.d_2 {
  /**
   * Takes no inputs, and the options come entirely from WalletModule.createWalletSdkOptions.
   */
  public static WalletSdkOptions provideWalletSdkOptions() {
    return X7.c_2.c(WalletModule.INSTANCE.createWalletSdkOptions());
  }
}
