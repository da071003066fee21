/*
 * Supplies the WalletSdkOptions created by WalletModule.INSTANCE.createWalletSdkOptions with no
 * inputs; a null result throws NullPointerException.
 */
package dk.torberel.app.injection;

import com.torrifen.walletsdk.WalletSdkOptions;

public abstract class ProvideWalletSdkOptionsFactory implements dagger.internal.Provider {
  public static WalletSdkOptions provideWalletSdkOptions() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WalletModule.INSTANCE.createWalletSdkOptions());
  }
}
