/*
 * Static setters that write injected values straight into MessageActionButtonFragment's fields,
 * which must therefore be visible from this package.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button;

import config.AppConfig;

public final class ButtonActionInjector {
   public static void injectAppConfig(MessageActionButtonFragment instance, AppConfig appConfig) {
      instance.appConfig = appConfig;
   }

   public static void injectPresenter(MessageActionButtonFragment instance, MessageActionButton presenter) {
      instance.presenter = presenter;
   }
}
