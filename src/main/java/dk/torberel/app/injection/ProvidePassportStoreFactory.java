/*
 * Supplies the PassportScannerUi from PassportStoreModule.INSTANCE.createPassportStore, which
 * takes no inputs, and fails with NullPointerException on a null result.
 */
package dk.torberel.app.injection;

import dk.torberel.core.passport.PassportScannerUi;

public abstract class ProvidePassportStoreFactory implements dagger.internal.Provider {
  public static PassportScannerUi providePassportStore() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PassportStoreModule.INSTANCE.createPassportStore());
  }
}
