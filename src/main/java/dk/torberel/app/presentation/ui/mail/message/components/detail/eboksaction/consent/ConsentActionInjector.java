/*
 * Static setters that assign the injected config and presenter directly to
 * MessageActionConsentFragment fields, which must be reachable from this package.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent;

import config.AppConfig;

public final class ConsentActionInjector {
   public static void injectAppConfig(MessageActionConsentFragment instance, AppConfig appConfig) {
      instance.appConfig = appConfig;
   }

   public static void injectPresenter(MessageActionConsentFragment instance, MessageActionConsentPresenter presenter) {
      instance.presenter = presenter;
   }
}
