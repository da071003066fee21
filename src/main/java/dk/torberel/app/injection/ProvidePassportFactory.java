package dk.torberel.app.injection;

import android.content.Context;

import dk.torberel.core.passport.PassportValidity;

public final class ProvidePassportFactory implements X7.d_2 {
  /**
   * Returns the PassportValidity built by NfcModule.provideNfcChecker from the given context.
   */
  public static PassportValidity providePassport(Context context) {
    return X7.c_2.c(NfcModule.INSTANCE.provideNfcChecker(context));
  }
}
