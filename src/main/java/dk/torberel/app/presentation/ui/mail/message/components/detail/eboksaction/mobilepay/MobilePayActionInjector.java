/*
 * Assigns the injected presenter directly to a MobilePayActionFragment2 field, which must be
 * visible from this package.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay;

public final class MobilePayActionInjector {
   public static void injectPresenter(MobilePayActionFragment2 instance, MobilePayActionPresenter presenter) {
      instance.presenter = presenter;
   }
}
