/*
 * Static setter that stores a DetailsPresenter in a DetailsComponentFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.details;

public final class DetailsFieldInjector {
   public static void setPresenter(DetailsComponentFragment fragment, DetailsPresenter presenter) {
      fragment.presenter = presenter;
   }
}
