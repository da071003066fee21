package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button;

import config.AppConfig;

/**
 * Static setters that store each dependency directly in a field of the instance.
 */
public final class ButtonActionInjector {
   public static void injectPresenter(MessageActionButtonFragment instance, AppConfig appConfig) {
      instance.appConfig = appConfig;
   }

   public static void injectListener(MessageActionButtonFragment instance, MessageActionButton listener) {
      instance.presenter = listener;
   }
}
