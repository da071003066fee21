/*
 * Supplies a PassportValidity built by NfcModule.INSTANCE.provideNfcChecker from the context; a
 * null result raises NullPointerException instead of being returned.
 */
package dk.torberel.app.injection;

import android.content.Context;

import dk.torberel.core.passport.PassportValidity;

public abstract class ProvidePassportFactory implements dagger.internal.Provider {
  public static PassportValidity providePassport(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NfcModule.INSTANCE.provideNfcChecker(context));
  }
}
