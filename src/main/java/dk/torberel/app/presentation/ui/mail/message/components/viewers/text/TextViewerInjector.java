package dk.torberel.app.presentation.ui.mail.message.components.viewers.text;

/**
 * Component method that TextViewerInjectingFragment.inject() calls to fill a TextViewerFragment.
 */
public interface TextViewerInjector {
  void injectTextViewerFragment(TextViewerFragment fragment);
}
