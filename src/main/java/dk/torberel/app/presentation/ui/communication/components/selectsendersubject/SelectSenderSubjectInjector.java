package dk.torberel.app.presentation.ui.communication.components.selectsendersubject;

/**
 * The base fragment casts the generatedComponent() result to this type and calls this at most once.
 */
public interface SelectSenderSubjectInjector {
  void injectFragment(SelectSenderSubjectFragment fragment);
}
