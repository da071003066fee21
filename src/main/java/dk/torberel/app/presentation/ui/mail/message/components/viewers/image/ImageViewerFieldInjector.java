/*
 * Writes a supplied ImageViewPresenter straight into an ImageViewFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.image;

public final class ImageViewerFieldInjector
{
    public static void injectPresenter(ImageViewFragment instance, ImageViewPresenter presenter) {
        instance.presenter = presenter;
    }
}
