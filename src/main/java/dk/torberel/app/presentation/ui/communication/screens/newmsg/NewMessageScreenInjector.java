package dk.torberel.app.presentation.ui.communication.screens.newmsg;

/**
 * The base activity casts the generatedComponent() result to this type and calls inject at most once.
 */
public interface NewMessageScreenInjector {
  void inject(CommunicationActivity activity);
}
