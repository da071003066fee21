package dk.torberel.app.presentation.ui.communication.components.newmessage;

/**
 * The base fragment casts the generatedComponent() result to this type and calls this at most once.
 */
public interface NewMessageInjector {
  void injectFragment(NewMessageFragment fragment);
}
