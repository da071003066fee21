package dk.torberel.app.presentation.ui.communication.components.selectsender;

/**
 * The base fragment casts the generatedComponent() result to this type and calls this at most once.
 */
public interface SelectSenderInjector {
  void injectFragment(SelectSenderFragment fragment);
}
