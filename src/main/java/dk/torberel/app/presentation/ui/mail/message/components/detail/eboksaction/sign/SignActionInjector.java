/*
 * Assigns the injected presenter directly to a SignButtonFragment field, which must be reachable
 * from this package.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign;

public final class SignActionInjector {
   public static void injectPresenter(SignButtonFragment instance, SignButtonPresenter presenter) {
      instance.presenter = presenter;
   }
}
