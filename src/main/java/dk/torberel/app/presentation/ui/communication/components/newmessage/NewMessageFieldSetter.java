package dk.torberel.app.presentation.ui.communication.components.newmessage;

// Assigns the injected presenter to the fragment.
public final class NewMessageFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setNewMessagePresenter(NewMessageFragment instance,
      NewMessagePresenterContract presenter) {
    instance.presenter = presenter;
  }
}
