/*
 * Static setters that write a SenderCarouselComponentFragment's appConfig and presenter fields
 * directly, so both must stay visible to this package.
 */
package dk.torberel.app.presentation.ui.mail.components.sendercarousel;

import config.AppConfig;

public final class SenderCarouselFieldInjector {
  public static void injectPreferences(SenderCarouselComponentFragment fragment,
      AppConfig preferences) {
    fragment.appConfig = preferences;
  }

  public static void injectListener(SenderCarouselComponentFragment fragment,
      SenderCarouselPresenter listener) {
    fragment.presenter = listener;
  }
}
