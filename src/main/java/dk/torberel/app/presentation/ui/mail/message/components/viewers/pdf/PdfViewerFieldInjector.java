/*
 * Writes a supplied PdfViewPresenterContract straight into a PdfViewComponentFragment's presenter
 * field.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf;

public final class PdfViewerFieldInjector
{
    public static void injectPresenter(PdfViewComponentFragment instance, PdfViewPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
