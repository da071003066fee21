/*
 * Component method that HtmlViewerInjectingFragment.inject() calls to fill an HtmlViewerFragment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.html;

public interface HtmlViewerInjector {
  void injectHtmlViewerFragment(HtmlViewerFragment fragment);
}
