/*
 * Static setter that stores the given router into CarouselHostFragment's router field, unchecked.
 */
package dk.torberel.app.presentation.ui.login.components;

public final class CarouselHostInjector {
  public static void injectRouter(CarouselHostFragment instance, UserCarouselComponent router) {
    instance.router = router;
  }
}
