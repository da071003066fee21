/*
 * Writes a supplied HtmlViewPresenter straight into an HtmlViewerFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.html;

public final class HtmlViewerFieldInjector
{
    public static void injectPresenter(HtmlViewerFragment instance, HtmlViewPresenter presenter) {
        instance.presenter = presenter;
    }
}
