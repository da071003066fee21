package dk.torberel.app.injection;

import dk.torberel.core.passport.PassportScannerUi;

public final class ProvidePassportStoreFactory implements X7.d_2 {
  /**
   * Takes no inputs, and the PassportScannerUi comes from PassportStoreModule.createPassportStore.
   */
  public static PassportScannerUi providePassportStore() {
    return X7.c_2.c(PassportStoreModule.INSTANCE.createPassportStore());
  }
}
