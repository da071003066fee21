package dk.torberel.app.presentation.ui.mail.message.components.viewers.image;

/**
 * The component in inject() must implement this interface, or the cast fails.
 */
public interface ImageViewerInjector {
  void injectImageViewFragment(ImageViewFragment fragment);
}
