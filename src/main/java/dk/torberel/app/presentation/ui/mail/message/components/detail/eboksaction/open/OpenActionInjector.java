/*
 * Assigns the injected presenter directly to a MessageActionOpenFragment field, which must be
 * visible from this package.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open;

public final class OpenActionInjector {
   public static void injectPresenter(MessageActionOpenFragment instance, MessageActionOpenPresenter presenter) {
      instance.presenter = presenter;
   }
}
