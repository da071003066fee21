/*
 * Static setters that place a Formatter and an ActionButtonComponentPresenter into an
 * ActionButtonComponentFragment's fields, each by direct assignment with no null check.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton;

import dk.torberel.app.domain.managers.Formatter;

public final class ActionButtonFieldInjector {
   public static void setManager(ActionButtonComponentFragment fragment, Formatter formatter) {
      fragment.torberelFormatter = formatter;
   }

   public static void setPresenter(ActionButtonComponentFragment fragment, ActionButtonComponentPresenter presenter) {
      fragment.presenter = presenter;
   }
}
