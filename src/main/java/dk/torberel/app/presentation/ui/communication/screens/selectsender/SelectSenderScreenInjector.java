package dk.torberel.app.presentation.ui.communication.screens.selectsender;

/**
 * The base activity casts the generatedComponent() result to this type and calls inject at most once.
 */
public interface SelectSenderScreenInjector {
  void inject(SelectSenderActivity activity);
}
