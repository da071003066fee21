/*
 * Component method that PdfViewerInjectingFragment.inject() calls to fill a
 * PdfViewComponentFragment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf;

public interface PdfViewerInjector {
  void injectPdfViewComponentFragment(PdfViewComponentFragment fragment);
}
