/*
 * Contract through which a component fills a SenderCarouselComponentFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.mail.components.sendercarousel;

public interface SenderCarouselInjector {
  void inject(SenderCarouselComponentFragment fragment);
}
